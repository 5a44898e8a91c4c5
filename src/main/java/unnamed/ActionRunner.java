/*
 * Runnable that calls execute on its target when run; mode 0, mode 1 and any other mode all make
 * that same single call, so the stored mode does not change what runs.
 */
package unnamed;

public final class ActionRunner implements Runnable {
    public final int mode;
    public final TaskTarget target;

    public ActionRunner(TaskTarget taskTarget, int i) {
        this.mode = i;
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TaskTarget taskTarget = this.target;
        switch (i) {
            case 0:
                taskTarget.execute();
                return;
            case 1:
                taskTarget.execute();
                return;
            default:
                taskTarget.execute();
                return;
        }
    }
}
