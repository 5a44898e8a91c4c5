package unnamed;

/**
 * The view runnable the registration screen posts (DispatchRunnable4), under the name
 * RegistrationStateObserver's compiled code uses: run does what DispatchRunnable4 does for the same
 * value, type and target.
 */
public final class ViewTask implements Runnable {
    public final DispatchRunnable4 task;

    public ViewTask(int value, int type, Object target) {
        this.task = new DispatchRunnable4(value, type, target);
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
