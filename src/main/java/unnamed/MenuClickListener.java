/*
 * Adapts menu clicks in two modes chosen by kind: mode 0 invokes a reflected Method on a receiver,
 * mode 1 wraps the item and forwards it to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Parameter list of one MenuItem, matching the single argument mode 0 passes to its method.
     */
    public static final Class<?>[] METHOD_PARAM_TYPES = {MenuItem.class};

    public final int kind;

    public Object target;
    public Object receiver;

    /**
     * Leaves target and receiver null: before a click, target must hold a Method taking one
     * MenuItem and receiver the object to call it on.
     */
    public MenuClickListener() {
        this.kind = 0;
    }

    public MenuClickListener(MenuItemWrapper wrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.kind = 1;
        this.target = wrapper;
        this.receiver = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                boolean handled;
                Object receiver = this.receiver;
                Method method = (Method)this.target;
                try {
                    // Only a primitive boolean return is passed back; any other return type,
                    // including the Boolean wrapper, counts as handled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean)method.invoke(receiver, new Object[]{menuItem});
                    } else {
                        method.invoke(receiver, new Object[]{menuItem});
                        handled = true;
                    }
                }
                catch (Exception exception) {
                    // Invocation failures are rethrown unchecked.
                    throw new RuntimeException(exception);
                }
                return handled;
            }
        }
        MenuItem.OnMenuItemClickListener onMenuItemClickListener = (MenuItem.OnMenuItemClickListener)this.receiver;
        MenuItemWrapper wrapper = (MenuItemWrapper)this.target;
        // The item is wrapped before forwarding, so the delegate sees the wrapper's view of it.
        boolean handled = onMenuItemClickListener.onMenuItemClick(wrapper.wrap(menuItem));
        return handled;
    }
}
