/*
 * Drives the registration and display screens of MainActivity as a suspend lambda whose behavior
 * is picked by kind. invoke binds its argument through create to a fresh instance and runs
 * invokeSuspend at once. No branch of invokeSuspend suspends, so each call finishes its view work
 * synchronously and returns Unit. Kind 0 switches between displayLayout and registrationContainer
 * for each AppState, inflates the registration view the first time it is needed and launches a
 * kind 3 instance, which in turn launches RegistrationTask kinds 4, 5 and 6. Kind 1 styles the
 * settings status text and kind 2 updates registration progress, all through fields of the
 * activity such as registrationView, registrationJob and playbackController.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import com.zenvitix.infoboard.model.AppState;
import com.zenvitix.infoboard.ui.MainActivity;

import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwnerKt;

// kind 0 observes the app state, 1 the settings status text, 2 the registration progress, 3 starts the registration jobs
public final class RegistrationStateObserver extends SuspendLambda implements SuspendBlock {
    /**
     * Fixed at construction and passed on unchanged by create. Any value other than 0, 1 or 2
     * takes the default branches, which act as kind 3.
     */
    public final int kind;

    /**
     * The argument bound by create: an AppState, a status String, a progress Pair or a
     * CoroutineScope, depending on kind. An instance built directly, such as the one handed to
     * launch, leaves it null, and the instance that create builds from it receives the value.
     */
    public Object stateValue;
    public final MainActivity activity;

    /**
     * Arity 2 counts the value argument and the continuation that invoke receives.
     */
    public RegistrationStateObserver(MainActivity mainActivity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Each call builds a fresh instance holding value and runs it at once. The caller always gets
     * unit, even when invokeSuspend returns null for an unknown state.
     */
    @Override
    public final Object invoke(final Object value, final Object completion) {
        switch (this.kind) {
            case 0:
                final AppState appState = (AppState) value;
                ((RegistrationStateObserver) create(appState, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                final String status = (String) value;
                ((RegistrationStateObserver) create(status, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                final Pair progressUpdate = (Pair) value;
                ((RegistrationStateObserver) create(progressUpdate, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                final CoroutineScope scope = (CoroutineScope) value;
                ((RegistrationStateObserver) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                RegistrationStateObserver appStateObserver = new RegistrationStateObserver(this.activity, continuation, 0);
                appStateObserver.stateValue = value;
                return appStateObserver;
            case 1:
                RegistrationStateObserver statusObserver = new RegistrationStateObserver(this.activity, continuation, 1);
                statusObserver.stateValue = value;
                return statusObserver;
            case 2:
                RegistrationStateObserver progressObserver = new RegistrationStateObserver(this.activity, continuation, 2);
                progressObserver.stateValue = value;
                return progressObserver;
            default:
                RegistrationStateObserver registrationStarter = new RegistrationStateObserver(this.activity, continuation, 3);
                registrationStarter.stateValue = value;
                return registrationStarter;
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        Object value = this.stateValue;
        switch (kind) {
            case 0: {
                AppState state = (AppState) value;
                // Rethrows the failure if resumeResult carries one, before any view is touched.
                ResultKt.throwOnFailure(resumeResult);
                // Loading hides both the display area and the registration area; 8 is View.GONE
                // and 0 below is View.VISIBLE.
                if (state instanceof AppState.Loading) {
                    View displayLayout = activity.displayLayout;
                    if (displayLayout == null) {
                        // An unassigned view raises UninitializedPropertyAccessException naming
                        // the property, so this branch needs the activity to have set these fields
                        // first. The throw null after the call is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout.setVisibility(8);
                    View registrationContainer = activity.registrationContainer;
                    if (registrationContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                        throw null;
                    }
                    registrationContainer.setVisibility(8);
                } else if (state instanceof AppState.Unregistered) {
                    View displayLayout = activity.displayLayout;
                    if (displayLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout.setVisibility(8);
                    View registrationContainer = activity.registrationContainer;
                    if (registrationContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                        throw null;
                    }
                    registrationContainer.setVisibility(0);
                    // The registration view is inflated and wired only on the first Unregistered
                    // state. Later Unregistered states reuse it and only replace the job below.
                    if (activity.registrationView == null) {
                        // The manufacturer check ignores case, so any capitalization of Amazon
                        // selects the Amazon layout.
                        int layoutId = StringsKt.equals(Build.MANUFACTURER, "Amazon", true)
                                ? com.zenvitix.infoboard.R.layout.activity_registration_amazon
                                : com.zenvitix.infoboard.R.layout.activity_registration;
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        ViewGroup container = activity.registrationContainer;
                        if (container == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                            throw null;
                        }
                        // Inflated without attaching, then added below with MATCH_PARENT (-1) for
                        // both width and height.
                        View inflated = layoutInflater.inflate(layoutId, container, false);
                        activity.registrationView = inflated;
                        if (inflated != null) {
                            TextView apiUrlText = (TextView) inflated.findViewById(com.zenvitix.infoboard.R.id.apiUrlText);
                            // The layout may lack apiUrlText. When it is present, it is made
                            // visible and shows NetworkModule.getBaseUrl().
                            if (apiUrlText != null) {
                                apiUrlText.setText(NetworkModule.getBaseUrl());
                                apiUrlText.setVisibility(0);
                            }
                        }
                        ViewGroup container1 = activity.registrationContainer;
                        if (container1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                            throw null;
                        }
                        container1.addView(activity.registrationView, new FrameLayout.LayoutParams(-1, -1));
                        View registrationView = activity.registrationView;
                        if (registrationView != null) {
                            LinearLayout mainColumn = (LinearLayout) registrationView.findViewById(com.zenvitix.infoboard.R.id.registrationMainColumn);
                            ImageView watermark = (ImageView) registrationView.findViewById(com.zenvitix.infoboard.R.id.registrationWatermark);
                            ProgressBar progressBar = (ProgressBar) registrationView.findViewById(com.zenvitix.infoboard.R.id.registrationProgressBar);
                            // The column's padding is read once, before any insets listener runs,
                            // and handed to the listener. A layout without the column gives 0 for
                            // both values.
                            int paddingTop = mainColumn != null ? mainColumn.getPaddingTop() : 0;
                            int paddingBottom = mainColumn != null ? mainColumn.getPaddingBottom() : 0;
                            float density = activity.getResources().getDisplayMetrics().density;
                            // Dp values are scaled to pixels and truncated. At density 2.0 they
                            // become 48, 32 and 1200 pixels; at 1.5 they become 36, 24 and 900.
                            int largeSpacing = (int) (24.0F * density);
                            int smallSpacing = (int) (16.0F * density);
                            int maxWidth = (int) (600.0F * density);
                            View card = registrationView.findViewById(com.zenvitix.infoboard.R.id.registrationCard);
                            if (card != null) {
                                // post queues IntDispatchRunnable with the max width and the card
                                // on the card's message queue, so it runs on a later pass of the
                                // main loop rather than inside this call.
                                card.post(new IntDispatchRunnable(maxWidth, 1, card));
                            }
                            RegistrationInsetsListener listener = new RegistrationInsetsListener(mainColumn, paddingTop, paddingBottom, watermark, progressBar, largeSpacing, smallSpacing);
                            WeakHashMap views = ViewCompatRegistry.views;
                            ViewCompat.setOnApplyWindowInsetsListener(registrationView, listener);
                            // Requests a new insets dispatch so the listener just set receives the
                            // current insets without waiting for them to change.
                            registrationView.requestApplyInsets();
                        }
                    }
                    // Only one registration job is kept. The earlier one is cancelled before
                    // it is replaced, so repeated Unregistered states never leave two sets of
                    // registration tasks.
                    Job previousJob = activity.registrationJob;
                    if (previousJob != null) {
                        // Passing null cancels with the default CancellationException.
                        previousJob.cancel((CancellationException) null);
                    }
                    activity.registrationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationStateObserver(activity, null, 3));
                } else if (state instanceof AppState.PlaylistSyncPending) {
                    // PlaylistSyncPending, NoMedia and Displaying share the same view switch: hide
                    // registration, show the display area and move focus to it.
                    View registrationContainer = activity.registrationContainer;
                    if (registrationContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                        throw null;
                    }
                    registrationContainer.setVisibility(8);
                    View displayLayout = activity.displayLayout;
                    if (displayLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout.setVisibility(0);
                    View displayLayout1 = activity.displayLayout;
                    if (displayLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout1.requestFocus();
                    // Unlike Displaying, this state also launches RegistrationTask kind 0.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationTask(activity, null, 0));
                    PlaybackController controller = activity.playbackController;
                    if (controller != null) {
                        Job job = controller.job;
                        // Playback starts only when the controller has no job or its job is no
                        // longer active, so repeated states leave running playback alone. With no
                        // controller, nothing starts.
                        if (job == null || !job.isActive()) {
                            PlaybackController current = activity.playbackController;
                            if (current != null) {
                                current.start();
                            }
                        }
                    }
                } else if (state instanceof AppState.NoMedia) {
                    View registrationContainer = activity.registrationContainer;
                    if (registrationContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                        throw null;
                    }
                    registrationContainer.setVisibility(8);
                    View displayLayout = activity.displayLayout;
                    if (displayLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout.setVisibility(0);
                    View displayLayout1 = activity.displayLayout;
                    if (displayLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout1.requestFocus();
                    // onNoMedia runs before RegistrationTask kind 1 is launched.
                    activity.onNoMedia();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationTask(activity, null, 1));
                    PlaybackController controller = activity.playbackController;
                    if (controller != null) {
                        Job job = controller.job;
                        if (job == null || !job.isActive()) {
                            PlaybackController current = activity.playbackController;
                            if (current != null) {
                                current.start();
                            }
                        }
                    }
                } else if (state instanceof AppState.Displaying) {
                    View registrationContainer = activity.registrationContainer;
                    if (registrationContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("registrationContainer");
                        throw null;
                    }
                    registrationContainer.setVisibility(8);
                    View displayLayout = activity.displayLayout;
                    if (displayLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout.setVisibility(0);
                    View displayLayout1 = activity.displayLayout;
                    if (displayLayout1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("displayLayout");
                        throw null;
                    }
                    displayLayout1.requestFocus();
                    // Displaying launches no RegistrationTask; it only notifies the activity and makes
                    // sure playback is running.
                    activity.onDisplaying();
                    PlaybackController controller = activity.playbackController;
                    if (controller != null) {
                        Job job = controller.job;
                        if (job == null || !job.isActive()) {
                            PlaybackController current = activity.playbackController;
                            if (current != null) {
                                current.start();
                            }
                        }
                    }
                } else {
                    // AppState is sealed, so any other state cannot occur: the exhaustive when throws.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 1: {
                // status may be null here. It is still set as the text, and the final visibility
                // step then hides the view.
                String status = (String) value;
                ResultKt.throwOnFailure(resumeResult);
                TextView statusText = activity.settingsUpdateText;
                if (statusText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsUpdateText");
                    throw null;
                }
                statusText.setText(status);
                String lowerStatus;
                if (status != null) {
                    // Locale.ROOT keeps lowercasing independent of the device language, so the
                    // keyword checks below match the same way on every device.
                    lowerStatus = status.toLowerCase(Locale.ROOT);
                } else {
                    lowerStatus = null;
                }
                TextView statusText1 = activity.settingsUpdateText;
                if (statusText1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsUpdateText");
                    throw null;
                }
                // The checks run in order, so text containing both words gets the first color.
                // "Settings updated and synced" takes the first color, "Playlist synced" the
                // second, and anything else, including null, the white resource color.
                statusText1.setTextColor(lowerStatus != null && StringsKt.contains(lowerStatus, "updated", false) ? Color.parseColor("#22C55E")
                        : lowerStatus != null && StringsKt.contains(lowerStatus, "synced", false) ? Color.parseColor("#06B6D4")
                        : activity.getColor(com.zenvitix.infoboard.R.color.white));
                View statusText2 = activity.settingsUpdateText;
                if (statusText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsUpdateText");
                    throw null;
                }
                // A null status hides the view; any other text, even an empty one, shows it.
                statusText2.setVisibility(status != null ? 0 : 8);
                return unit;
            }
            case 2: {
                Pair update = (Pair) value;
                ResultKt.throwOnFailure(resumeResult);
                // first must be a Number and second a Boolean; a null second throws
                // NullPointerException when unboxed.
                int progress = ((Number) update.getFirst()).intValue();
                boolean connecting = (Boolean) update.getSecond();
                View registrationView = activity.registrationView;
                // Until the registration view exists, progress updates change nothing.
                if (registrationView != null) {
                    ProgressBar progressBar = (ProgressBar) registrationView.findViewById(com.zenvitix.infoboard.R.id.registrationProgressBar);
                    if (progressBar != null) {
                        // The bar is fixed to a 0 to 40 scale and leaves indeterminate mode. clamp
                        // turns 55 into 40 and -3 into 0.
                        progressBar.setMax(40);
                        progressBar.setIndeterminate(false);
                        progressBar.setProgress(MathUtils.clamp(progress, 0, 40));
                    }
                    // If the layout has no internetStatusText, only the bar changes.
                    TextView internetStatusText = (TextView) registrationView.findViewById(com.zenvitix.infoboard.R.id.internetStatusText);
                    if (internetStatusText != null) {
                        // The connecting message shows only while connecting with no progress yet.
                        // (0, true) and (-2, true) show it, while (5, true) and any (n, false)
                        // hide it and clear the text.
                        if (!connecting) {
                            internetStatusText.setVisibility(8);
                            internetStatusText.setText("");
                        } else if (progress <= 0) {
                            internetStatusText.setVisibility(0);
                            internetStatusText.setText(activity.getString(com.zenvitix.infoboard.R.string.registration_connecting));
                        } else {
                            internetStatusText.setVisibility(8);
                            internetStatusText.setText("");
                        }
                    }
                }
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) value;
                ResultKt.throwOnFailure(resumeResult);
                // The three tasks are launched as children of this coroutine's scope. When this
                // instance runs as registrationJob, cancelling that job cancels them too.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationTask(activity, null, 4));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationTask(activity, null, 5));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationTask(activity, null, 6));
                return unit;
            }
        }
    }
}
