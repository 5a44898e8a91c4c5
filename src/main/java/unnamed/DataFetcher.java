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

        /** The data source given as its number: 1 for LOCAL, 2 REMOTE, 3 DATA_DISK_CACHE, 4 RESOURCE_DISK_CACHE, 5 MEMORY_CACHE. */
        default void onDataFetcherReady(Key sourceKey, Object data, com.bumptech.glide.load.data.DataFetcher fetcher, int dataSource, Key attemptedKey) {
            onDataFetcherReady(sourceKey, data, fetcher, DataSource.values()[dataSource - 1], attemptedKey);
        }

        default void onDataFetcherFailed(Key attemptedKey, Exception e, com.bumptech.glide.load.data.DataFetcher fetcher, int dataSource) {
            onDataFetcherFailed(attemptedKey, e, fetcher, DataSource.values()[dataSource - 1]);
        }
    }
}
