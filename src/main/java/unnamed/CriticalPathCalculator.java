/*
 * Computes time bounds by recursive walks over TimeNode links: one pass goes backwards and takes
 * minimums, the other goes forwards and takes maximums. Each TimeNode belongs to a TaskRun with
 * start and end nodes. Following a link into another run adds the target's offset, and landing on
 * a run's end node (backwards) or start node (forwards) crosses that run by its duration.
 * HelperRun nodes end a path and return the incoming time unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {

    public TaskRun graph;
    public ArrayList nodes;

    /**
     * No visited set is kept, so a node reachable by several paths is walked once per path, and
     * the links must not form a cycle for the recursion to end. Example: an end node with no
     * outside links, lastTime 100, duration 30 and start offset 5 yields min(100, 70, 70 - 5) =
     * 65, where 70 is the start node's own result.
     */
    public static long computeLatestTime(TimeNode currentNode, long lastTime) {
        TaskRun source = currentNode.run;
        ArrayList dependencies = currentNode.targets;

        if (source instanceof HelperRun) return lastTime;

        long calculatedEarliestTime = lastTime;

        for (int i = 0, count = dependencies.size(); i < count; ++i) {
            NodeLink base = (NodeLink) dependencies.get(i);
            if (base instanceof TimeNode) {
                TimeNode depNode = (TimeNode) base;
                // Links into the node's own run are skipped; that run is crossed only through the
                // end-to-start step below.
                if (depNode.run != source) {
                    calculatedEarliestTime = Math.min(
                            calculatedEarliestTime,
                            computeLatestTime(depNode, lastTime + depNode.offset)
                    );
                }
            }
        }

        // Reaching the run's end node: continue backwards from its start node
        if (currentNode == source.end) {
            lastTime = lastTime - source.duration();
            calculatedEarliestTime = Math.min(
                    calculatedEarliestTime,
                    computeLatestTime(source.start, lastTime)
            );

            return Math.min(calculatedEarliestTime, lastTime - source.start.offset);
        } else {
            return calculatedEarliestTime;
        }
    }

    /**
     * Mirror of computeLatestTime, where time moves forwards and the largest value wins. Example:
     * a start node with no outside links, lastTime 10, duration 30 and end offset 5 yields max(10,
     * 40, 40 - 5) = 40.
     */
    public static long computeEarliestTime(TimeNode currentNode, long lastTime) {
        TaskRun source = currentNode.run;
        ArrayList dependencies = currentNode.targets;

        if (source instanceof HelperRun) return lastTime;

        long calculatedLatestCompletion = lastTime;

        for (int i = 0, count = dependencies.size(); i < count; ++i) {
            NodeLink base = (NodeLink) dependencies.get(i);
            if (base instanceof TimeNode) {
                TimeNode rel = (TimeNode) base;
                if (rel.run != source) {
                    calculatedLatestCompletion = Math.max(
                            calculatedLatestCompletion,
                            computeEarliestTime(rel, lastTime + rel.offset)
                    );
                }

            }
        }

        // Reaching the run's start node: continue forwards from its end node
        if (currentNode == source.start) {
            lastTime = lastTime + source.duration();
            calculatedLatestCompletion = Math.max(
                    calculatedLatestCompletion,
                    computeEarliestTime(source.end, lastTime)
            );

            return Math.max(calculatedLatestCompletion, lastTime - source.end.offset);
        } else {
            return calculatedLatestCompletion;
        }
    }
}
