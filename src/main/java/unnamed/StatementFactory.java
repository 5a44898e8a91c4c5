package unnamed;

import android.content.Context;

/**
 * Builds an oy for the given wv2, using an Android Context.
 */
public interface StatementFactory {
    oy create(Context context, wv2 query);
}
