package unnamed;

import android.content.Context;

public final class BarrierHelper extends HelperView {
    public int resolvedType;
    public BarrierWidget layoutParams;
    public int barrierType;

    public boolean getAllowsGoneWidget() {
        return layoutParams.allowsGoneWidget;
    }

    public int getMargin() {
        return layoutParams.margin;
    }

    public int getType() {
        return barrierType;
    }

    @Override
    public final void updateVisibility(LayoutWidget parent, boolean light) {
        // Types 5 and 6 map to 0 or 1, reversed when light is set; other types pass through
        // unchanged.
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
        // Only a BarrierWidget parent receives the resolved type.
        if (parent instanceof BarrierWidget) {
            BarrierWidget barrier = (BarrierWidget) parent;
            barrier.barrierType = resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        layoutParams.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels with +0.5 rounding: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px.
        int m = (int) ((margin * getResources().getDisplayMetrics().density) + 0.5f);
        layoutParams.margin = m;
    }

    public void setMargin(int margin) {
        layoutParams.margin = margin;
    }

    public void setType(int type) {
        barrierType = type;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
