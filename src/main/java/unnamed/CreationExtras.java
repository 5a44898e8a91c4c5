/*
 * Holds an insertion-ordered map of extra values; two instances are equal when their maps are
 * equal, whatever their subclass, and hashing and text output follow the same map.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base holder for extra creation values; equality and hashing go by the stored map.
 */
public abstract class CreationExtras {
    /**
     * This map is public and mutable, so editing it changes the equals and hashCode results of an
     * instance already stored in a hash-based collection.
     */
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CreationExtras)) {
            return false;
        }
        LinkedHashMap otherMap = ((CreationExtras) other).extras;
        if (!Intrinsics.areEqual(extras, otherMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }
}
