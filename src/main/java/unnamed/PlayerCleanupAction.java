/*
 * Callback taking a Throwable that tears down the owner's web overlay. Kind 0 cancels the
 * animation, hides the overlay (GONE, alpha 0) and drops its layer; any other kind only cancels
 * the animation and drops the layer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerCleanupAction implements Function1 {
    public final int kind;
    public final PlaybackController owner;

    public PlayerCleanupAction(PlaybackController playbackController, int kind) {
        this.kind = kind;
        this.owner = playbackController;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (this.kind) {
            case 0:
                Throwable cause = (Throwable) throwable;
                this.owner.webOverlay.animate().cancel();
                this.owner.webOverlay.setVisibility(8);
                this.owner.webOverlay.setAlpha(0.0f);
                this.owner.webOverlay.setLayerType(0, null);
                // The overlay is reset either way; only the gate update is skipped once the owner
                // is released.
                if (!this.owner.released) {
                    this.owner.updateGate.invoke();
                    break;
                }
                break;
            default:
                Throwable error = (Throwable) throwable;
                this.owner.webOverlay.animate().cancel();
                this.owner.webOverlay.setLayerType(0, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
