package unnamed;

/**
 * The type of the app's logger object as the compiled code reads it (AppLogger.sink and its other
 * names).
 */
public interface LogSink {
}
