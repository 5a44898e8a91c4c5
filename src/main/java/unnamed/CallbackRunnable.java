/*
 * Runs a task inside an optional trace section and reports the outcome in two ways: as an
 * Operation state posted to LiveData, and as the result of a CallbackToFutureAdapter completer. On
 * success both receive Operation.SUCCESS. Any Throwable from the task becomes a FAILURE state and
 * an exceptional completion.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Tracer tracer;
    public final String name;
    public final Function0 task;
    public final MutableLiveData callback;
    public final CallbackToFutureAdapter.Completer listener;

    public CallbackRunnable(Tracer tracer, String name, Function0 task, MutableLiveData callback, CallbackToFutureAdapter.Completer listener) {
        this.tracer = tracer;
        this.name = name;
        this.task = task;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String sectionName = this.name;
        Function0 task = this.task;
        MutableLiveData callback = this.callback;
        CallbackToFutureAdapter.Completer listener = this.listener;
        Tracer tracer = this.tracer;
        // Read once, so the endSection in finally matches beginSection even if tracing is switched
        // during the task.
        boolean isTraceEnabled = tracer.isEnabled();

        try {
            if (isTraceEnabled) {
                tracer.beginSection(sectionName);
            }
            try {
                task.invoke();
                Operation.State.SUCCESS successValue = Operation.SUCCESS;
                callback.postValue(successValue);
                listener.set(successValue);
            } catch (Throwable error) {
                callback.postValue(new Operation.State.FAILURE(error));
                listener.setException(error);
            }
        } finally {
            if (isTraceEnabled) {
                tracer.endSection();
            }
        }

    }
}
