/*
 * Player listener for one media item that sets the shared firstFrameFlag when the video reports a
 * real size or renders its first frame. Each size change is logged, and a size with both
 * dimensions positive is passed to the owner's main handler as a DispatchRunnable. The first
 * rendered frame posts a RevealRunnable carrying the reveal flag to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.zenvitix.infoboard.model.Media;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoFirstFrameListener implements Player.Listener {
    public final AtomicBoolean firstFrameFlag;
    public final PlaybackController owner;
    public final Media media;
    public final boolean reveal;

    public VideoFirstFrameListener(Media media, AtomicBoolean firstFrameFlag, PlaybackController owner, boolean reveal) {
        this.media = media;
        this.firstFrameFlag = firstFrameFlag;
        this.owner = owner;
        this.reveal = reveal;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize vs) {
        vs.getClass();

        int vid = this.media.getId();
        int width = vs.width;
        int height = vs.height;
        float pixelAspectRatio = vs.pixelWidthHeightRatio;

        Log.d("SignageApp", AppLogger.format(new StringBuilder("[VideoSize] id=").append(vid).append(" ").append(width).append("x").append(height).append(" par=")
                .append(pixelAspectRatio).toString()));

        // A size with a zero or negative side is only logged: nothing is dispatched and the flag
        // is left as it was.
        if (vs.width > 0 && vs.height > 0) {
            PlaybackController owner = this.owner;
            owner.mainHandler.post(new DispatchRunnable(owner, 10, vs));

            firstFrameFlag.set(true);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        String msg2 = "[VIDEO] [FirstFrame] rendered for " + this.media.getName();
        AppLogger.log(msg2);

        firstFrameFlag.set(true);
        // The flag is set before the reveal is posted, so the task that runs later on the main
        // looper already sees it set.
        Looper mainLooper = Looper.getMainLooper();
        Handler onRenderedFirstFrameHandler = new Handler(mainLooper);
        RevealRunnable revealRunnable = new RevealRunnable(this.owner, reveal, 1);
        onRenderedFirstFrameHandler.post(revealRunnable);
    }
}
