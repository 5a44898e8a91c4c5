/*
 * Walks a list of source keys and asks the disk cache for a file stored under each key plus the
 * signature. For the first hit, it tries that file's model loaders in order until one gives load
 * data whose data class has a load path, then starts that fetcher with this object as its
 * callback. Key index, loader list and loader index persist between advance() calls, so a later
 * call resumes where the last one stopped. Results go to the outer callback with the current key.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.util.List;

/**
 * Looks up each key's cached file in turn and starts the first model loader that can handle it.
 */
public final class FileCacheFetcher implements DataFetcher, com.bumptech.glide.load.data.DataFetcher.DataCallback {
    public volatile LoadData currentLoadData;
    public Key currentKey;
    public final DataFetcher.DataCallback callback;
    public final List keys;
    public final LoadOptions options;
    public int fileIndex;
    /**
     * Starts at -1 so the first increment in advance() selects key 0.
     */
    public int sourceIndex = -1;
    public List files;
    public File currentFile;

    public FileCacheFetcher(List list, LoadOptions options, DataFetcher.DataCallback callback) {
        this.keys = list;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean advance() {
        boolean loaded;
        List finalFiles = this.files;
        if(finalFiles == null || this.fileIndex >= finalFiles.size()) {
            this.sourceIndex = this.sourceIndex+1;
            if (this.sourceIndex >= this.keys.size()) {
                return false;
            }
            Key sourceKey = (Key) this.keys.get(this.sourceIndex);
            LoadOptions localOptions = this.options;
            File cacheFile = localOptions.diskCacheProvider.getDiskCache().get(new DataCacheKey(sourceKey, localOptions.signature));
            this.currentFile = cacheFile;
            if(cacheFile != null) {
                this.currentKey = sourceKey;
                this.files = this.options.registryHolder.getRegistry().getModelLoaders(cacheFile);
                this.fileIndex = 0;
            }
            // After a cache miss, files is unchanged and still exhausted, so this call moves to
            // the next key; e.g. with keys [A, B] and only B cached, B's loaders are reached on
            // the second recursion.
            return advance();
        }
        this.currentLoadData = null;
        loaded = false;
        while(!loaded && this.fileIndex < this.files.size()) {
            ModelLoader modelLoader = (ModelLoader) this.files.get(this.fileIndex++);
            LoadOptions opts = this.options;
            this.currentLoadData = modelLoader.buildLoadData(this.currentFile, opts.width, opts.height, opts.loadSettings);
            if(this.currentLoadData != null) {
                LoadOptions opts2 = this.options;
                if(opts2.findLoadPath(this.currentLoadData.fetcher.getDataClass()) != null) {
                    // The result comes back through onDataReady or onLoadFailed on this object.
                    this.currentLoadData.fetcher.loadData(this.options.priority, this);
                    loaded = true;
                }
            }
        }
        // A false result here leaves fileIndex at the list end, so the next key is tried only on a
        // later advance() call.
        return loaded;
    }

    @Override
    public final void cancel() {
        // Reading the volatile field once means a concurrent reset to null cannot slip between the
        // check and the call.
        LoadData data = this.currentLoadData;
        if(data != null) {
            data.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.currentKey, e, this.currentLoadData.fetcher, 3);
    }

    @Override
    public final void onDataReady(Object data) {
        this.callback.onDataFetcherReady(this.currentKey, data, this.currentLoadData.fetcher, 3, this.currentKey);
    }
}
