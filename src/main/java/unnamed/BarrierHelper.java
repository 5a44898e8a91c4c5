/*
 * Wraps a solver Barrier in a constraint helper. Margin and gone-widget settings pass straight
 * through to the Barrier held in layoutParams. The type is stored locally and becomes a concrete
 * side only when resolveRtl runs and hands it to a Barrier parent.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class BarrierHelper extends ConstraintHelper {
    public int resolvedType;
    /**
     * Every pass-through getter and setter dereferences this, so it must be non-null before any of
     * them is called.
     */
    public Barrier layoutParams;
    public int barrierType;

    public boolean getAllowsGoneWidget() {
        return layoutParams.allowsGoneWidget();
    }

    public int getMargin() {
        return layoutParams.getMargin();
    }

    public int getType() {
        return barrierType;
    }

    @Override
    public final void resolveRtl(ConstraintWidget parent, boolean light) {
        resolvedType = barrierType;
        if (light) {
            if (barrierType == 5) {
                resolvedType = 1;
            } else if (barrierType == 6) {
                resolvedType = 0;
            }
        } else if (barrierType == 5) {
            resolvedType = 0;
        } else if (barrierType == 6) {
            resolvedType = 1;
        }
        // Only a Barrier parent receives the resolved type.
        if (parent instanceof Barrier) {
            Barrier barrier = (Barrier) parent;
            barrier.setBarrierType(resolvedType);
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        layoutParams.setAllowsGoneWidget(allowsGoneWidget);
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels, rounding to nearest. For example, 8 dp at density 2.75 gives 22.0
        // + 0.5, which truncates to 22.
        int m = (int) ((margin * getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams.setMargin(m);
    }

    public void setMargin(int margin) {
        layoutParams.setMargin(margin);
    }

    public void setType(int type) {
        // Changes only the stored type; resolvedType and the Barrier keep the old value until
        // resolveRtl runs again.
        barrierType = type;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
