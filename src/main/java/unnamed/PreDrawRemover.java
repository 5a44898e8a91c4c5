/*
 * Runs a Runnable once, just before a view's next draw pass, and then unregisters itself. add
 * registers one instance both as a pre-draw listener and as an attach-state listener. Detaching
 * the view before that draw unregisters the instance without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;

public final class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public static void add(View view, Runnable runnable) {
        if (view != null) {
            PreDrawRemover preDrawRemover = new PreDrawRemover(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawRemover);
            view.addOnAttachStateChangeListener(preDrawRemover);
            return;
        }
        Intrinsics.throwJavaNpe("view == null");
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Re-reads the observer, because the view can hand out a different ViewTreeObserver after
        // it is attached to a window.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // A stored observer that is no longer alive cannot remove listeners, so removal falls back
        // to the view's current observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    public PreDrawRemover(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    /**
     * Unregisters before running the action, so the action fires only once even if it triggers
     * another draw. Returning true lets the current draw continue.
     */
    @Override
    public final boolean onPreDraw() {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        return true;
    }
}
