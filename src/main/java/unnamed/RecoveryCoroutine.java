package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvitix.infoboard.R;
import com.zenvitix.infoboard.ui.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body serving three jobs chosen by variant. Variant 0 restarts the process when
 * flag is set, variant 1 detaches the WebView for a rebuild, and any other value switches the
 * registration overlay between online and offline.
 */
public final class RecoveryCoroutine extends SuspendLambda implements SuspendBlock {
    public boolean flag;
    public final int variant;
    public final MainActivity activity;

    public RecoveryCoroutine(MainActivity activity, Continuation continuationResumeWith, int variant) {
        super(2, continuationResumeWith);
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Variant 1 takes its flag at construction. Variants 0 and 2 take it from the coroutine
     * argument in create.
     */
    public RecoveryCoroutine(MainActivity activity, boolean flag, Continuation continuationResumeWith) {
        super(2, continuationResumeWith);
        this.variant = 1;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Flag is copied from the Boolean argument, so a null argument throws on unboxing.
                RecoveryCoroutine recoveryCoroutine = new RecoveryCoroutine(this.activity, continuation, 0);
                Boolean bool = (Boolean) value;
                bool.booleanValue();
                recoveryCoroutine.flag = bool.booleanValue();
                return recoveryCoroutine;
            case 1:
                return new RecoveryCoroutine(this.activity, this.flag, continuation);
            default:
                // Same as variant 0: the Boolean argument becomes flag.
                RecoveryCoroutine recoveryCoroutine2 = new RecoveryCoroutine(this.activity, continuation, 2);
                Boolean bool2 = (Boolean) value;
                bool2.booleanValue();
                recoveryCoroutine2.flag = bool2.booleanValue();
                return recoveryCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 2 discard the body's result and always return Unit.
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
                Coroutines.throwOnFailure(result);
                if (this.flag) {
                    Context context = AppRepository.appContext;
                    SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("watchdog_prefs", 0) : null;
                    String strReason = sharedPreferences != null ? sharedPreferences.getString("last_restart_reason", null) : null;
                    if (strReason == null) {
                        strReason = "unknown";
                    }
                    AppLogger.d("EVENT: ".concat("Restart requested - performing full process restart (reason: " + strReason + ")"));
                    // The restart request is reset before the process exits, since nothing runs
                    // after System.exit.
                    AppRepository.restartRequested.setValue(Boolean.FALSE);
                    RestartHelper.prepareRestart(this.activity, null);
                    MathUtils.releaseResources();
                    // System.exit does not return; the throw after it only covers that unreachable
                    // path.
                    System.exit(0);
                    ContinuationGuard.throwIllegalState("System.exit returned normally, while it was supposed to halt JVM.");
                    return null;
                }
                return Unit.INSTANCE;
            case 1:
                // Detach the current WebView so it can be rebuilt
                Coroutines.throwOnFailure(result);
                MainActivity mainActivity = this.activity;
                boolean z = this.flag;
                // A second rebuild is refused while one is running. The flag is set only after a
                // parent ViewGroup is found, so the early null returns leave it false.
                if (mainActivity.shuttingDown) {
                    if (BuildConfig.DEBUG_LOG) {
                        AppLogger.d("WebView: Hard rebuild skipped (already in progress).");
                    }
                    return null;
                }
                WebViewHolder coroutineScopeHolder = mainActivity.webViewHolder;
                if (coroutineScopeHolder == null) {
                    return null;
                }
                WebView webView = (WebView) coroutineScopeHolder.view;
                ViewParent parent = webView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup == null) {
                    return null;
                }
                mainActivity.shuttingDown = true;
                if (z) {
                    AppLogger.d("WebView: Hard rebuild (crash-triggered).");
                }
                mainActivity.removeWebCallbacks(webView);
                // Teardown errors are swallowed so the detach still completes and the position
                // data is returned.
                try {
                    webView.loadUrl("about:blank");
                    webView.onPause();
                    webView.pauseTimers();
                    webView.clearHistory();
                    webView.removeAllViews();
                    webView.setWebChromeClient(null);
                    webView.setWebViewClient(new NoOpWebViewClient());
                } catch (Exception unused) {
                }
                // The caller gets the index and layout params so a replacement can go into the
                // same slot. Missing params default to -1 by -1, which is MATCH_PARENT in both
                // directions.
                int iIndexOfChild = viewGroup.indexOfChild(webView);
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(-1, -1);
                }
                return new WebViewRebuildRequest(webView, viewGroup, iIndexOfChild, layoutParams);
            default:
                // Switch the registration screen between online and offline state
                Coroutines.throwOnFailure(result);
                // Nothing changes when the overlay is absent. Each child lookup is null-checked,
                // so a layout missing any of them is tolerated.
                View view = this.activity.registrationView;
                if (view != null) {
                    boolean z2 = this.flag;
                    // With 0 as VISIBLE and 8 as GONE, i shows the online views only when flag is
                    // true. i2 is the inverse and shows the no-internet container only when flag
                    // is false.
                    int i = z2 ? 0 : 8;
                    int i2 = z2 ? 8 : 0;
                    View viewFindViewById = view.findViewById(R.id.registrationNoInternetContainer);
                    if (viewFindViewById != null) {
                        viewFindViewById.setVisibility(i2);
                    }
                    TextView textView = (TextView) view.findViewById(R.id.registrationInstructionText);
                    if (textView != null) {
                        textView.setText(this.flag ? this.activity.getString(R.string.welcome_register_instruction) : this.activity.getString(R.string.registration_offline_instruction));
                    }
                    TextView textView2 = (TextView) view.findViewById(R.id.registrationCodeText);
                    if (textView2 != null) {
                        textView2.setVisibility(i);
                    }
                    View viewFindViewById2 = view.findViewById(R.id.qrCodePanel);
                    if (viewFindViewById2 != null) {
                        viewFindViewById2.setVisibility(i);
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.qrImageView);
                    if (imageView != null) {
                        imageView.setVisibility(i);
                    }
                    TextView textView3 = (TextView) view.findViewById(R.id.apiUrlText);
                    if (textView3 != null) {
                        textView3.setText(NetworkModule.getBaseUrl());
                        textView3.setVisibility(i);
                    }
                    View viewFindViewById3 = (ProgressBar) view.findViewById(R.id.registrationProgressBar);
                    if (viewFindViewById3 != null) {
                        viewFindViewById3.setVisibility(i);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
