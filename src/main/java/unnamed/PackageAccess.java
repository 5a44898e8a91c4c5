package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.Private;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities.PrivateToThis;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PackageAccess extends Visibility {
    public static final PackageAccess PACKAGE = new PackageAccess("package", false);

    /**
     * Equal only to itself. It ranks above private and private-to-this, and below any other
     * visibility.
     */
    @Override
    public final Integer compareTo(Visibility visibility) {
        visibility.getClass();
        if (this == visibility) {
            return 0;
        }
        return (visibility == Private.INSTANCE || visibility == PrivateToThis.INSTANCE) ? 1 : -1;
    }

    @Override
    public final String getInternalDisplayName() {
        return "public/*package*/";
    }

    /**
     * The normalized form is protected, not this package visibility.
     */
    @Override
    public final Visibility normalize() {
        Visibility protectedVisibility = Visibilities.Protected.INSTANCE;
        return protectedVisibility;
    }

    public PackageAccess(String str, boolean isPublicApi) {
        super(str, isPublicApi);
    }
}
