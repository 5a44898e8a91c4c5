package unnamed;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Builds a ConnectivityMonitor that reports to the given listener, using an Android Context.
 */
public interface StatementFactory {
    ConnectivityMonitor create(Context context, ConnectivityMonitor.ConnectivityListener query);
}
