package unnamed;

/**
 * The sheet state that TargetDispatchRunnable case 4 reads (private in Material's BottomSheetBehavior):
 * the drag helper (null before layout), the current state (2 while settling) and setStateInternal.
 */
public final class SheetBehavior {
    public BottomSheetState viewDragHelper;
    public int state;

    public final void setStateInternal(int state) {
        this.state = state;
    }
}
