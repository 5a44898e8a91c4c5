/*
 * Runs one of three recovery actions for MainActivity, chosen by variant. Variant 0 performs a
 * full process restart when flag is true. Variant 1 tears down the current WebView and returns
 * what is needed to put a replacement in the same slot. Variant 2 switches the registration screen
 * between online and offline layouts. invoke builds a fresh instance through create and runs
 * invokeSuspend on it at once; no branch suspends, so each call finishes in one pass. Variant 1
 * shares state with the activity through its shuttingDown flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvitix.infoboard.R;
import com.zenvitix.infoboard.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RecoveryCoroutine extends SuspendLambda implements SuspendBlock {
    /**
     * Input of the action: restart requested for variant 0, crash-triggered logging for variant 1,
     * online state for variant 2.
     */
    public boolean flag;
    public final int variant;
    public final MainActivity activity;

    /**
     * Used for variants 0 and 2, whose flag create fills in afterwards from the Boolean argument;
     * arity 2 matches invoke's two arguments.
     */
    public RecoveryCoroutine(MainActivity activity, Continuation continuationResumeWith, int variant) {
        super(2, continuationResumeWith);
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Variant 1 constructor: the flag is fixed here and carried over by create rather than taken
     * from the invoke argument.
     */
    public RecoveryCoroutine(MainActivity activity, boolean flag, Continuation continuationResumeWith) {
        super(2, continuationResumeWith);
        this.variant = 1;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call yields a new instance, so a running body never shares mutable state with the
        // instance that created it. A value that is not a Boolean makes variants 0 and 2 throw
        // ClassCastException, while variant 1 ignores value.
        switch (this.variant) {
            case 0:
                RecoveryCoroutine recoveryCoroutine = new RecoveryCoroutine(this.activity, continuation, 0);
                Boolean bool = (Boolean) value;
                recoveryCoroutine.flag = bool.booleanValue();
                return recoveryCoroutine;
            case 1:
                return new RecoveryCoroutine(this.activity, this.flag, continuation);
            default:
                RecoveryCoroutine recoveryCoroutine2 = new RecoveryCoroutine(this.activity, continuation, 2);
                Boolean bool2 = (Boolean) value;
                recoveryCoroutine2.flag = bool2.booleanValue();
                return recoveryCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.variant) {
            case 0:
                // For variants 0 and 2 the body's result is thrown away and Unit returned, so
                // callers see only the side effects.
                RecoveryCoroutine recoveryCoroutine = (RecoveryCoroutine) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                recoveryCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                // Variant 1 returns the body's result: null when nothing was detached, otherwise a
                // WebViewRebuildRequest.
                return ((RecoveryCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                RecoveryCoroutine recoveryCoroutine2 = (RecoveryCoroutine) create(Boolean.valueOf(((Boolean) value).booleanValue()), (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                recoveryCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Full process restart when requested
                ResultKt.throwOnFailure(result);
                if (this.flag) {
                    Context context = AppRepository.appContext;
                    // The reason falls back to unknown when there is no app context, no
                    // preferences or no stored value, so the log line always names one.
                    SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("watchdog_prefs", 0) : null;
                    String reason = sharedPreferences != null ? sharedPreferences.getString("last_restart_reason", null) : null;
                    if (reason == null) {
                        reason = "unknown";
                    }
                    AppLogger.log("EVENT: ".concat("Restart requested - performing full process restart (reason: " + reason + ")"));
                    // The request flag is cleared, the restart prepared and the cache released
                    // before exit, since nothing after System.exit runs.
                    AppRepository.restartRequested.setValue(Boolean.FALSE);
                    RestartHelper.prepareRestart(this.activity, null);
                    AppRepository.instance.releaseCache();
                    System.exit(0);
                    // System.exit does not return normally; this throw and the null return only
                    // give the method an ending path.
                    Intrinsics.throwIllegalState("System.exit returned normally, while it was supposed to halt JVM.");
                    return null;
                }
                // Without a restart request this variant has no effect.
                return Unit.INSTANCE;
            case 1:
                // Detach the current WebView so it can be rebuilt
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = this.activity;
                boolean crashTriggered = this.flag;
                // While shuttingDown is set, this call does nothing and returns null; the skip is
                // logged only when DEBUG_LOG is on.
                if (mainActivity.shuttingDown) {
                    if (BuildConfig.DEBUG_LOG) {
                        AppLogger.log("WebView: Hard rebuild skipped (already in progress).");
                    }
                    return null;
                }
                WebViewHolder webViewHolder = mainActivity.webViewHolder;
                // A missing holder, or a WebView whose parent is not a ViewGroup, also returns
                // null, and in those cases shuttingDown is left as it was.
                if (webViewHolder == null) {
                    return null;
                }
                WebView webView = (WebView) webViewHolder.view;
                ViewParent parent = webView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup == null) {
                    return null;
                }
                // Set only after every check passes and before teardown, so a second call arriving
                // meanwhile takes the skip path above.
                mainActivity.shuttingDown = true;
                if (crashTriggered) {
                    AppLogger.log("WebView: Hard rebuild (crash-triggered).");
                }
                mainActivity.removeWebCallbacks(webView);
                try {
                    // Loading a blank page, pausing, stopping timers and clearing history halt the
                    // old content, then the chrome client is dropped and a plain WebViewClient
                    // takes over. An exception ends the remaining steps silently, and the rebuild
                    // request is still returned.
                    webView.loadUrl("about:blank");
                    webView.onPause();
                    webView.pauseTimers();
                    webView.clearHistory();
                    webView.removeAllViews();
                    webView.setWebChromeClient(null);
                    webView.setWebViewClient(new WebViewClient());
                } catch (Exception unused) {
                }
                // The view stays attached here; its index and layout params are captured so a
                // replacement can take the same slot in the parent.
                int index = viewGroup.indexOfChild(webView);
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                if (layoutParams == null) {
                    // -1 is MATCH_PARENT, so a view without params gets params that fill the
                    // parent in both directions.
                    layoutParams = new ViewGroup.LayoutParams(-1, -1);
                }
                return new WebViewRebuildRequest(webView, viewGroup, index, layoutParams);
            default:
                // Switch the registration screen between online and offline state
                ResultKt.throwOnFailure(result);
                // With no registration view this variant does nothing but return Unit.
                View view = this.activity.registrationView;
                if (view != null) {
                    boolean online = this.flag;
                    // onlineVisibility shows the online views only when flag is
                    // true. offlineVisibility is the inverse and shows the no-internet container only when flag
                    // is false.
                    int onlineVisibility = online ? View.VISIBLE : View.GONE;
                    int offlineVisibility = online ? View.GONE : View.VISIBLE;
                    // Each child lookup is null-checked, so a layout lacking any of these views
                    // just skips that update.
                    View noInternetContainer = view.findViewById(R.id.registrationNoInternetContainer);
                    if (noInternetContainer != null) {
                        noInternetContainer.setVisibility(offlineVisibility);
                    }
                    TextView instructionText = (TextView) view.findViewById(R.id.registrationInstructionText);
                    if (instructionText != null) {
                        // Online state shows the registration instruction; offline state shows the
                        // offline instruction.
                        instructionText.setText(this.flag ? this.activity.getString(R.string.welcome_register_instruction) : this.activity.getString(R.string.registration_offline_instruction));
                    }
                    TextView codeText = (TextView) view.findViewById(R.id.registrationCodeText);
                    if (codeText != null) {
                        codeText.setVisibility(onlineVisibility);
                    }
                    View qrCodePanel = view.findViewById(R.id.qrCodePanel);
                    if (qrCodePanel != null) {
                        qrCodePanel.setVisibility(onlineVisibility);
                    }
                    ImageView qrImage = (ImageView) view.findViewById(R.id.qrImageView);
                    if (qrImage != null) {
                        qrImage.setVisibility(onlineVisibility);
                    }
                    TextView apiUrlText = (TextView) view.findViewById(R.id.apiUrlText);
                    if (apiUrlText != null) {
                        // The base URL text is refreshed on every call, even when the view is
                        // about to be hidden.
                        apiUrlText.setText(NetworkModule.getBaseUrl());
                        apiUrlText.setVisibility(onlineVisibility);
                    }
                    View progressBar = (ProgressBar) view.findViewById(R.id.registrationProgressBar);
                    if (progressBar != null) {
                        progressBar.setVisibility(onlineVisibility);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
