package unnamed;

/**
 * Kotlin's Ref.IntRef as the exit dialog's listener uses it: the exit taps still needed.
 */
public final class TapCounter {
    public int value;
}
