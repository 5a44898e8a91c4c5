/*
 * Captures, at construction, the supplied clock, a ComponentName pointing at SystemJobService
 * built from the application context rather than the caller's context, and an enabled flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Clock;
import androidx.work.SystemClock;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.Logger;

public final class SystemJobInfoConverter {
    /**
     * Logger tag built with the work library's standard prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final Clock delegate;
    public final ComponentName componentName;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, SystemClock clock, boolean enabled) {
        this.delegate = clock;
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
