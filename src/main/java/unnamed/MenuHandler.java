package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Menu callbacks: implementers must build the menu and handle item selection, while prepare and
 * close default to doing nothing.
 */
public interface MenuHandler {

    default void onPrepareMenu(Menu menu) {
    }

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem item);

    default void onMenuClosed(Menu menu) {
    }
}
