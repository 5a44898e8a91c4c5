package unnamed;

import androidx.media3.exoplayer.FormatHolder;

/**
 * Told of a renderer's new input format (DispatchRunnable kind 14).
 */
public interface InputFormatListener {
    void onInputFormatChanged(FormatHolder formatHolder);
}
