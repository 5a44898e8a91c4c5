/*
 * Job completion handler that offers the source job and Unit to the observer when invoked,
 * ignoring the exception. Because getOnCancelling is false, it runs on completion rather than when
 * cancelling starts.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public final class ResultSubscriber extends JobNode {
    public final JobSupport source;
    public final Callbacks observer;

    public ResultSubscriber(JobSupport source, Callbacks observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable exception) {
        JobSupport job = this.source;
        Unit unit = Unit.INSTANCE;
        this.observer.offer(job, unit);
    }
}
