package unnamed;

/**
 * A state that DispatchRunnable3 case 10 switches on.
 */
public final class ActivatableState {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
