/*
 * Adapts a support-library sub-menu to the framework SubMenu interface: each header and icon
 * setter forwards to the wrapped SupportSubMenu and returns this wrapper, so chained calls keep
 * going through the wrapper rather than the inner menu. The ordinary menu operations come from
 * MenuWrapperICS, which is given the same context and sub-menu.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * Wraps a SupportSubMenu as a framework SubMenu; the menu methods come from MenuWrapperICS. The
 * library's own sub-menu wrapper has a package-private constructor.
 */
public final class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    public final Context context;
    /**
     * Held with its SupportSubMenu type so the SubMenu calls below need no cast.
     */
    public final SupportSubMenu subMenu;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.context = context;
        this.subMenu = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        this.subMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        this.subMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        this.subMenu.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // Each call builds a new MenuItemWrapperICS, so repeated calls return distinct objects;
        // the cast expects the sub-menu's item to be a SupportMenuItem.
        return new MenuItemWrapperICS(this.context, (SupportMenuItem) this.subMenu.getItem());
    }
}
