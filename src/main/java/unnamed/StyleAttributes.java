/*
 * Holds four values read from a view's attributes. readAttributes visits only the attributes
 * present for StyleableIds.PROPERTY_SET, so each field keeps its current value for anything not
 * set, and indexes such as 2 are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
    public int maxLines;
    public float spacing;
    public int mode = 0;
    public float weight = 0.0f;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.PROPERTY_SET);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex cover only attributes actually given, and the current field
        // values serve as fallbacks for each read.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.weight = typedArrayObtainStyledAttributes.getFloat(index, this.weight);
            } else if (index == 0) {
                // The raw int indexes VisibilityFlags.values and mode ends up holding the mapped value.
                // An out-of-range value throws ArrayIndexOutOfBoundsException.
                int value = typedArrayObtainStyledAttributes.getInt(index, this.mode);
                this.mode = value;
                this.mode = VisibilityFlags.values[value];
            } else if (index == 4) {
                this.maxLines = typedArrayObtainStyledAttributes.getInt(index, this.maxLines);
            } else if (index == 3) {
                this.spacing = typedArrayObtainStyledAttributes.getFloat(index, this.spacing);
            }
        }
        // Recycling hands the TypedArray back to the system, so it must not be read afterwards.
        typedArrayObtainStyledAttributes.recycle();
    }
}
