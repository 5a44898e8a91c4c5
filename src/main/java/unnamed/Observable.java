package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value posted from any thread and delivered on the main thread by TargetDispatchRunnable case 11:
 * value holds the latest post (UNSET when none is waiting) and dispatch sets it on the LiveData.
 */
public final class Observable {
    public static final Object UNSET = new Object();
    public final Object lock = new Object();
    public final MutableLiveData<Object> liveData;
    public Object value = UNSET;

    public Observable(MutableLiveData<Object> liveData) {
        this.liveData = liveData;
    }

    public final void dispatch(Object newValue) {
        this.liveData.setValue(newValue);
    }
}
