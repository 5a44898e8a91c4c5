package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Glide's load.data.DataFetcher types, under the names the fragments use.
 */
public final class ResourceFetcher {
    private ResourceFetcher() {
    }

    /** DataFetcher.DataCallback, whose onDataReady is onSuccess and onLoadFailed is onFailure. */
    public interface FetcherCallback<T> extends DataFetcher.DataCallback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);

        @Override
        default void onDataReady(T data) {
            onSuccess(data);
        }

        @Override
        default void onLoadFailed(Exception e) {
            onFailure(e);
        }
    }
}
