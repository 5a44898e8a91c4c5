package unnamed;

import androidx.media3.datasource.DataSource;

/** A {@link DataSource.Factory} for creating {@link PlaceholderDataSource} instances. */
public final class PlaceholderDataSourceFactory implements DataSource.Factory {

  @Override
  public final DataSource createDataSource() {
    // No state is kept here; every call goes to the static method.
    return PlaceholderDataSource.b();
  }
}
