/*
 * Calls one of two gates on a PlaybackController. Index 0 invokes updateGate and swallows any
 * Exception. Every other index invokes loaderGate, with no catch.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final PlaybackController target;

    public IndexedRunnable(PlaybackController target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int declared = this.index;
        PlaybackController owner = this.target;
        switch (declared) {
            case 0: {
                try {
                    owner.updateGate.invoke();
                } catch (Exception ignored) {}
                return;
            }
            default: {
                owner.loaderGate.invoke();
                return;
            }
        }
    }
}
