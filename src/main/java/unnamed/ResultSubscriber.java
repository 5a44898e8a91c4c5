package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.JobSupport;

public final class ResultSubscriber extends AbstractSubscriber {
    public final JobSupport source;
    public final Callbacks observer;

    public ResultSubscriber(JobSupport source, Callbacks observer) {
        this.source = source;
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
        JobSupport job = this.source;
        Unit unit = Unit.INSTANCE;
        this.observer.compare(job, unit);
    }
}
