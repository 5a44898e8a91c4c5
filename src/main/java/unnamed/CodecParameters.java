package unnamed;

import android.os.Bundle;

/**
 * Parameters reported by an audio codec, delivered to a Listener by DispatchRunnable kind 4.
 */
public final class CodecParameters {
    public interface Listener {
        void onCodecParametersChanged(CodecParameters parameters);
    }

    public final Bundle values;

    public CodecParameters(Bundle values) {
        this.values = values;
    }
}
