package unnamed;

import androidx.media3.datasource.DataSource;

/**
 * Media3's PlaceholderDataSource, with its shared instance under the name b().
 */
public final class PlaceholderDataSource {
    private PlaceholderDataSource() {
    }

    public static DataSource b() {
        return androidx.media3.datasource.PlaceholderDataSource.INSTANCE;
    }
}
