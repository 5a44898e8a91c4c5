package unnamed;

import java.util.ArrayList;

/**
 * One end of a TaskRun in the graph that CriticalPathCalculator walks: its run, its offset from
 * the node it hangs on, and the links leaving it.
 */
public class TimeNode implements NodeLink {
    public final TaskRun run;
    public int offset;
    public final ArrayList targets = new ArrayList();

    public TimeNode(TaskRun run) {
        this.run = run;
    }
}
