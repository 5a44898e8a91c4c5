package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/**
 * appcompat's MenuItemWrapperICS, with its cached item wrapping (BaseMenuWrapper.getMenuItemWrapper, package-private there) as wrap.
 */
public class MenuItemWrapper extends MenuItemWrapperICS {
    public final Context context;
    public SimpleArrayMap<SupportMenuItem, MenuItem> wrappers;

    public MenuItemWrapper(Context context, SupportMenuItem item) {
        super(context, item);
        this.context = context;
    }

    /** Items that are not SupportMenuItem are returned as they are; each other item keeps one wrapper. */
    public MenuItem wrap(MenuItem item) {
        if (!(item instanceof SupportMenuItem)) {
            return item;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) item;
        if (this.wrappers == null) {
            this.wrappers = new SimpleArrayMap<>();
        }
        MenuItem wrapper = this.wrappers.get(supportMenuItem);
        if (wrapper == null) {
            wrapper = new MenuItemWrapper(this.context, supportMenuItem);
            this.wrappers.put(supportMenuItem, wrapper);
        }
        return wrapper;
    }
}
