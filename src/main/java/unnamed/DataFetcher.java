package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

/**
 * Steps through the cached sources of a load, as FileCacheFetcher does, and reports each fetch to
 * its DataCallback. Not Glide's DataFetcher: the fetchers it starts are Glide's.
 */
public interface DataFetcher {
    boolean advance();

    void cancel();

    interface DataCallback {
        void onDataFetcherReady(Key sourceKey, Object data, com.bumptech.glide.load.data.DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, com.bumptech.glide.load.data.DataFetcher fetcher, DataSource dataSource);
    }
}
