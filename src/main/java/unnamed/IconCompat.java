package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Bundle;

/**
 * androidx.core's IconCompat under its shrunk member names (b = createFromIcon, a = createFromBundle,
 * g = toIcon), holding the real one.
 */
public final class IconCompat {
    public final androidx.core.graphics.drawable.IconCompat icon;

    public IconCompat(androidx.core.graphics.drawable.IconCompat icon) {
        this.icon = icon;
    }

    public static IconCompat b(Icon icon) {
        return new IconCompat(androidx.core.graphics.drawable.IconCompat.createFromIcon(icon));
    }

    /** Null where the bundle holds no valid icon. */
    public static IconCompat a(Bundle bundle) {
        androidx.core.graphics.drawable.IconCompat icon = androidx.core.graphics.drawable.IconCompat.createFromBundle(bundle);
        return icon != null ? new IconCompat(icon) : null;
    }

    public Icon g(Context context) {
        return this.icon.toIcon(context);
    }
}
