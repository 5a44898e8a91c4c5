package unnamed;

import androidx.constraintlayout.widget.R;

/**
 * The ConstraintLayout styleable arrays that AttributeReader (R.styleable.Motion) and StyleAttributes
 * (R.styleable.PropertySet) read.
 */
public final class StyleableIds {
    public static final int[] MOTION = R.styleable.Motion;
    public static final int[] PROPERTY_SET = R.styleable.PropertySet;

    private StyleableIds() {
    }
}
