package unnamed;

import android.os.Handler;

/**
 * Owner of the handler that HandlerCanceller removes its task from.
 */
public final class TimerHost {
    public final Handler handler;

    public TimerHost(Handler handler) {
        this.handler = handler;
    }
}
