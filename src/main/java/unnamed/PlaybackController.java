package unnamed;

import kotlinx.coroutines.Job;

/**
 * The playback controller as the screen starts it: its playback job and start().
 * CachePreloadManager is the controller.
 */
public abstract class PlaybackController {
    public Job job;

    public abstract void start();
}
