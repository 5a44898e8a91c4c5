package unnamed;

/**
 * The type of the app's logger object as the compiled code reads it (AppLogger.INSTANCE).
 */
public interface LogSink {
}
