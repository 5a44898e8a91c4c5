package unnamed;

/**
 * Kotlin's Ref.LongRef as the exit dialog's listener uses it: the time of the last exit tap, zero
 * before the first.
 */
public final class TapState {
    public long lastTapTime;
}
