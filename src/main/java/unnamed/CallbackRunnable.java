package unnamed;

public final class CallbackRunnable implements Runnable {
    public final Tracer tracer;
    public final String name;
    public final ValueProvider2 task;
    public final Observable callback;
    public final Listener listener;

    public CallbackRunnable(Tracer tracer, String name, ValueProvider2 task, Observable callback, Listener listener) {
        this.tracer = tracer;
        this.name = name;
        this.task = task;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String sectionName = this.name;
        ValueProvider2 task = this.task;
        Observable callback = this.callback;
        Listener listener = this.listener;
        Tracer tracer = this.tracer;
        boolean isTraceEnabled = tracer.isEnabled();

        try {
            if (isTraceEnabled) {
                tracer.beginSection(sectionName);
            }
            try {
                task.getValue();
                // The task's value is discarded; success is always reported with this fixed value.
                SuccessResult successValue = QualifierConstants.strictNullability;
                callback.setValue(successValue);
                listener.onSuccess(successValue);
            } catch (Throwable error) {
                callback.setValue(new FailureResult(error));
                listener.onFailure(error);
            }
        } finally {
            if (isTraceEnabled) {
                tracer.endSection();
            }
        }

    }
}
