package unnamed;

public final class ResultSubscriber extends AbstractSubscriber {
    public final TaskJob source;
    public final Callbacks observer;

    public ResultSubscriber(TaskJob source, Callbacks observer) {
        this.source = source;
        super();
        this.observer = observer;
    }

    /**
     * Reports itself as not cancellable.
     */
    @Override
    public final boolean isCancellable() {
        return false;
    }

    /**
     * The exception is not passed on: the observer receives the source job and Unit.
     */
    @Override
    public final void onError(Throwable exception) {
        TaskJob job = this.source;
        Unit2 unit = Unit2.INSTANCE;
        this.observer.compare(job, unit);
    }
}
