package unnamed;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The app's clock helper: the current time as shown on the debug overlay.
 */
public final class OverlayClock {
    private OverlayClock() {
    }

    /** The local time as HH:mm:ss. */
    public static String timestamp() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }
}
