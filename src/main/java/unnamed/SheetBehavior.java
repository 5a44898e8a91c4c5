package unnamed;

/**
 * The sheet state that TargetDispatchRunnable case 4 reads under the names it uses: O is the drag
 * helper (null before layout), N the current state (2 while settling) and C sets the state.
 */
public final class SheetBehavior {
    public BottomSheetState O;
    public int N;

    public final void C(int state) {
        this.N = state;
    }
}
