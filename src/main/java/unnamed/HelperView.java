package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * androidx.constraintlayout.widget.ConstraintHelper, under the name the fragments use.
 */
public abstract class HelperView extends ConstraintHelper {
    public HelperView(Context context) {
        super(context);
    }
}
