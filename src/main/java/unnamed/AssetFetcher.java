/*
 * Adapts asset loading to Glide's DataFetcher. loadData opens the asset through the subclass's
 * openAsset, keeps the result in data and hands it to the callback, or reports the IOException as
 * a load failure. cleanup later passes that kept object to closeData, so a subclass defines both
 * how an asset is opened and how it is released.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * A base class for fetching data from an asset.
 */
public abstract class AssetFetcher implements DataFetcher {
  public final AssetManager assetManager;
  public Object data;
  public final String assetPath;

  public AssetFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
    try {
      data = openAsset(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public final void cleanup() {
    // If loadData failed or never ran, nothing was opened, so there is nothing to close.
    if (data == null) {
      return;
    }

    try {
      closeData(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public final void cancel() {
  }


  @Override
  public final DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract Object openAsset(AssetManager assetManager, String path)
      throws IOException;

  public abstract void closeData(Object data) throws IOException;
}
