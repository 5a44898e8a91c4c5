package unnamed;

import android.content.res.TypedArray;

/**
 * Reads styled attributes for AttributeReader.
 */
public final class AttributeParsers {
    private AttributeParsers() {
    }

    /**
     * Reads a reference attribute as its resource id; when it is no reference, reads it as an
     * integer (an enum value) instead, with def as the default.
     */
    public static int parseEnum(TypedArray typedArray, int index, int def) {
        int value = typedArray.getResourceId(index, def);
        if (value == -1) {
            value = typedArray.getInt(index, -1);
        }
        return value;
    }
}
