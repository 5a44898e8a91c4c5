package unnamed;

/**
 * The view runnable the registration screen posts (IntDispatchRunnable), under the name
 * RegistrationStateObserver's compiled code uses: run does what IntDispatchRunnable does for the same
 * value, type and target.
 */
public final class ViewTask implements Runnable {
    public final IntDispatchRunnable task;

    public ViewTask(int value, int type, Object target) {
        this.task = new IntDispatchRunnable(value, type, target);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
