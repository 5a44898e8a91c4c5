/*
 * Reads a fixed set of styled attributes from an AttributeSet into public fields. A static
 * SparseIntArray turns each TypedArray index into a case number from 1 to 10, and readAttributes
 * switches on that number to pick the getter for each attribute. Most reads pass the field's
 * current value as the default, so a value assigned before the call stays when the attribute gives
 * nothing usable. Case 10 fills labelText and resourceId according to the raw value type.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.constraintlayout.motion.utils.Easing;

public final class AttributeReader {
    /**
     * Maps a TypedArray index to a case number. An index with no entry makes get return 0, which
     * falls to the default branch and is ignored.
     */
    public static final SparseIntArray ATTR_INDEX_MAP;
    public float alpha;
    public int cornerRadius;
    public int fillMode;
    public String labelText;
    public int maxLines;
    public int padding;
    public float rotation;
    public float scale;
    public int resourceId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTR_INDEX_MAP = sparseIntArray;
        // The keys are positions in StyleableIds.MOTION and must stay in step with that array's
        // order.
        sparseIntArray.append(3, 1);
        // For example, index 5 maps to case 2, the padding int, and index 6 maps to case 10, the
        // reference or label value.
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.MOTION);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Visits only the attributes actually set in the AttributeSet or style, not every entry in
        // MOTION.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1:
                    // getFloat returns the default only when the attribute has no value, and here
                    // that default is the current scale.
                    this.scale = obtainStyledAttributes.getFloat(index, this.scale);
                    break;
                case 2:
                    this.padding = obtainStyledAttributes.getInt(index, this.padding);
                    break;
                case 3:
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                    // The integer is used as an index into NAMED_EASING, so a value outside that
                    // array throws ArrayIndexOutOfBoundsException.
                    String str = Easing.NAMED_EASING[obtainStyledAttributes.getInteger(index, 0)];
                    break;
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.fillMode = AttributeParsers.parseEnum(obtainStyledAttributes, index, this.fillMode);
                    break;
                case 6:
                    this.maxLines = obtainStyledAttributes.getInteger(index, this.maxLines);
                    break;
                case 7:
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                    break;
                case 8:
                    this.cornerRadius = obtainStyledAttributes.getInteger(index, this.cornerRadius);
                    break;
                case 9:
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE and 3 is TYPE_STRING. A reference sets
                    // resourceId, a string sets labelText, and any other type leaves both fields
                    // as they were.
                    int valueType = obtainStyledAttributes.peekValue(index).type;
                    if (valueType == 1) {
                        // When the value cannot be resolved to a resource id, -1 is stored.
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else if (valueType == 3) {
                        String string = obtainStyledAttributes.getString(index);
                        this.labelText = string;
                        // A slash after the first character marks a resource-style name.
                        // "@id/start" has its slash at position 3, so resourceId is resolved too,
                        // while "start" or "/start" set only labelText.
                        if (string.indexOf("/") > 0) {
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                            break;
                        }
                    } else {
                        obtainStyledAttributes.getInteger(index, this.resourceId);
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        obtainStyledAttributes.recycle();
    }
}
