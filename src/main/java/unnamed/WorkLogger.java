package unnamed;

import androidx.work.Logger;

/**
 * androidx.work.Logger's tag helper.
 */
public final class WorkLogger {
    private WorkLogger() {
    }

    /** The tag with WorkManager's prefix (Logger.tagWithPrefix). */
    public static String makeTag(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
