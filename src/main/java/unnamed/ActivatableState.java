package unnamed;

/**
 * A state that TargetDispatchRunnable case 10 switches on.
 */
public final class ActivatableState {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
