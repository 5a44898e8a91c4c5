package unnamed;

/**
 * Drag state of a sheet: 0 idle, 1 dragging, 2 settling. isReady tells whether a settle is still
 * moving, so another step is needed.
 */
public final class BottomSheetState {
    public int state;

    public final boolean isReady() {
        return this.state == 2;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
