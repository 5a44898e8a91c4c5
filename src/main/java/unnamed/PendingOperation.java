package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view change waiting for its effects to end: DispatchRunnable kind 9 removes it from the list
 * of running operations and gives its owner's view the final state.
 */
public final class PendingOperation {
    public static final class Owner {
        public final View view;

        public Owner(View view) {
            this.view = view;
        }
    }

    public final int finalState;
    public final Owner owner;

    public PendingOperation(int finalState, Owner owner) {
        this.finalState = finalState;
        this.owner = owner;
    }

    /**
     * State 0 removes the view from its parent; 1, 2 and 3 make it visible, gone and invisible.
     */
    public static void applyState(int state, View view) {
        switch (state) {
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
