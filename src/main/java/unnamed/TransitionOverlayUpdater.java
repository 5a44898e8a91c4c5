/*
 * Drives the activity's transition heartbeat and debug overlay. For a transition event it records
 * the transition mode on the activity. It then either shows the heartbeat view, places it low on
 * the display and starts an endless pulse, or stops the pulse and hides the view, depending on
 * whether the transition is accelerating to its peak. With BuildConfig.DEBUG_LOG set and a
 * transition at hand it writes a multi-line status text into the overlay; otherwise it hides the
 * overlay. The running AnimatorSet lives in heartbeatAnimator, so each call can cancel the
 * previous pulse first.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvitix.infoboard.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Two-argument callback whose behaviour is chosen by kind. Kind 0 forwards to a
 * ShowHeartbeatRunnable. Every other kind updates the heartbeat and the debug overlay directly.
 * Always returns Unit.INSTANCE.
 */
public final class TransitionOverlayUpdater implements SuspendBlock {
    public final int kind;
    public final MainActivity activity;

    public TransitionOverlayUpdater(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                // Nothing is touched here directly; the work is posted with runOnUiThread,
                // carrying the flag and the status.
                boolean show = ((Boolean) obj).booleanValue();
                OfflineStatus event = (OfflineStatus) obj2;
                mainActivity.runOnUiThread(new ShowHeartbeatRunnable(show, event, mainActivity));
                break;
            default:
                TransitionInfo info = (TransitionInfo) obj;
                boolean acceleratingToPeak = ((Boolean) obj2).booleanValue();
                // A finishing or destroyed activity is left alone: no state, view or animator is
                // touched, and Unit is still returned.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    // transitionState gets the mode only with DEBUG_LOG set and only for a
                    // non-empty mode other than "normal". Mode "fade" stores "fade", while
                    // "normal", "" or a null info store null.
                    boolean debug = BuildConfig.DEBUG_LOG;
                    if (debug) {
                        String trimmedState = null;
                        String stateName = info != null ? info.mode : null;
                        if (info != null && !stateName.isEmpty() && !stateName.equals("normal")) {
                            trimmedState = stateName;
                        }
                        mainActivity.transitionState = trimmedState;
                    } else {
                        mainActivity.transitionState = null;
                    }
                    
                    // false shows and pulses the heartbeat; true takes the branch below, which
                    // stops the pulse and hides the view.
                    if (!acceleratingToPeak) {
                        View view = mainActivity.transitionHeartbeatView;
                        if (view == null) {
                            // An unset lateinit view throws here; the throw null after each such
                            // call is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                            throw null;
                        }
                        view.setVisibility(View.VISIBLE);
                        View displayLayout = mainActivity.displayLayout;
                        // With no display layout the heartbeat is not repositioned, but it is
                        // still shown and pulsed.
                        if (displayLayout != null) {
                            // The position is computed now only for a display already laid out
                            // with no layout pending. Otherwise a MainLayoutListener is added to
                            // the layout's layout-change listeners instead.
                            if (displayLayout.isLaidOut() && !displayLayout.isLayoutRequested()) {
                                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                                    View dl = mainActivity.displayLayout;
                                    if (dl == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                                        throw null;
                                    }
                                    int displayHeight = dl.getHeight();
                                    // A zero display height leaves the current layout params
                                    // untouched.
                                    if (displayHeight > 0) {
                                        View tv = mainActivity.transitionHeartbeatView;
                                        if (tv == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                                            throw null;
                                        }
                                        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                                        layoutParams.getClass();
                                        // The params must be FrameLayout.LayoutParams or this cast
                                        // throws; gravity 49 is set together with the top margin
                                        // below.
                                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                                        layoutParams2.gravity = 49;
                                        View heartbeat = mainActivity.transitionHeartbeatView;
                                        if (heartbeat == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                                            throw null;
                                        }
                                        // An unmeasured view falls back to 9 dp in pixels, which
                                        // is 18 px at density 2.0. The result is clamped to at
                                        // least 1.
                                        int heartbeatHeightPx = heartbeat.getHeight() > 0 ? heartbeat.getHeight() : (int) (9.0f * mainActivity.getResources().getDisplayMetrics().density);
                                        if (heartbeatHeightPx < 1) {
                                            heartbeatHeightPx = 1;
                                        }
                                        // Centre the heartbeat on 85% of the display height.
                                        layoutParams2.topMargin = ((int) (0.85f * displayHeight)) - (heartbeatHeightPx / 2);
                                        View htv = mainActivity.transitionHeartbeatView;
                                        if (htv == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                                            throw null;
                                        }
                                        // For a 1000 px display and an 18 px heartbeat, the top
                                        // margin is 850 - 9 = 841.
                                        htv.setLayoutParams(layoutParams2);
                                    }
                                }
                            } else {
                                MainLayoutListener listener = new MainLayoutListener(1, mainActivity);
                                displayLayout.addOnLayoutChangeListener(listener);
                            }
                        }
                        // Any earlier pulse is cancelled first, so two animator sets never drive
                        // the same view.
                        AnimatorSet animatorSet = mainActivity.heartbeatAnimator;
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                        AccelerateDecelerateInterpolator heartbeatInterpolator = new AccelerateDecelerateInterpolator();
                        View scaleXTarget = mainActivity.transitionHeartbeatView;
                        if (scaleXTarget == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                            throw null;
                        }
                        // Each axis goes from 1.0 to 1.35 and back over 900 ms. A repeat count of
                        // -1 repeats without end, until a later call cancels it.
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(scaleXTarget, View.SCALE_X, 1.0f, 1.35f, 1.0f);
                        scaleXAnimator.setDuration(900L);
                        scaleXAnimator.setRepeatCount(-1);
                        scaleXAnimator.setInterpolator(heartbeatInterpolator);
                        View scaleYTarget = mainActivity.transitionHeartbeatView;
                        if (scaleYTarget == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                            throw null;
                        }
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(scaleYTarget, View.SCALE_Y, 1.0f, 1.35f, 1.0f);
                        scaleYAnimator.setDuration(900L);
                        scaleYAnimator.setRepeatCount(-1);
                        scaleYAnimator.setInterpolator(heartbeatInterpolator);
                        // Both axes play together, and the set is stored so that a later call can
                        // cancel it.
                        AnimatorSet newAnimatorSet = new AnimatorSet();
                        newAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                        newAnimatorSet.start();
                        mainActivity.heartbeatAnimator = newAnimatorSet;
                    } else {
                        // Cancelling, clearing the reference, hiding the view and resetting scale
                        // to 1 let the next show start from normal size rather than mid-pulse.
                        AnimatorSet animatorSet = mainActivity.heartbeatAnimator;
                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                        mainActivity.heartbeatAnimator = null;
                        View heartbeatView = mainActivity.transitionHeartbeatView;
                        if (heartbeatView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionHeartbeatView");
                            throw null;
                        }
                        heartbeatView.setVisibility(View.GONE);
                        mainActivity.transitionHeartbeatView.setScaleX(1f);
                        mainActivity.transitionHeartbeatView.setScaleY(1f);
                    }
                    // The overlay text is built only with DEBUG_LOG set and a non-null info; any
                    // other case hides the overlay.
                    if (debug && info != null) {
                        TextView textView = mainActivity.transitionDebugOverlayText;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionDebugOverlayText");
                            throw null;
                        }
                        String timestamp = OverlayClock.timestamp();
                        String modelName = Build.MODEL;
                        // The device model is trimmed, and a null model prints as an empty string.
                        String safeModelName = modelName != null ? StringsKt.trim(modelName).toString() : null;
                        if (safeModelName == null) {
                            safeModelName = "";
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        SpannableStringBuilder append = spannableStringBuilder.append("transition-overlay");
                        // The header's 18 characters are exactly "transition-overlay", drawn in
                        // white at alpha 153 of 255.
                        append.setSpan(new ForegroundColorSpan(Color.argb(153, 255, 255, 255)), 0, 18, 33);
                        spannableStringBuilder.append("\n");
                        // The body gives a line with the timestamp and the model in brackets.
                        // Below it comes "◀ " with the previous label and detail, then "▶ " with
                        // the next ones.
                        spannableStringBuilder.append("⟳  ").append(timestamp).append(" [").append(safeModelName).append("]\n");
                        // An empty previous or next label prints as "—"; the detail texts are
                        // appended as they are.
                        spannableStringBuilder.append("◀ ").append(info.previousLabel.length() == 0 ? "—" : info.previousLabel).append("  (").append(info.previousDetail).append(")\n").append("▶ ").append(info.nextLabel.length() == 0 ? "—" : info.nextLabel).append("  (").append(info.nextDetail).append(")");
                        // A mode line is added only for a non-empty mode other than "normal",
                        // dimmed like the header. Its span starts at the line's newline and runs
                        // to the end.
                        if (info.mode.length() > 0 && !info.mode.equals("normal")) {
                            int start = spannableStringBuilder.length();
                            spannableStringBuilder.append("\n").append(info.mode);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.argb(153, 255, 255, 255)), start, spannableStringBuilder.length(), 33);
                        }
                        textView.setText(spannableStringBuilder);
                        View bv = mainActivity.transitionDebugOverlayText;
                        if (bv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionDebugOverlayText");
                            throw null;
                        }
                        bv.setVisibility(View.VISIBLE);
                    } else {
                        View view = mainActivity.transitionDebugOverlayText;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("transitionDebugOverlayText");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                    }
                    break;
                }
                break;
        }
        return unit;
    }
}
