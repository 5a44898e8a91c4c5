package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.PlaceholderDataSource;

/** A {@link DataSource.Factory} for creating {@link PlaceholderDataSource} instances. */
public final class PlaceholderDataSourceFactory implements DataSource.Factory {

  @Override
  public final DataSource createDataSource() {
    // No state is kept here; every call returns the shared instance.
    return PlaceholderDataSource.INSTANCE;
  }
}
