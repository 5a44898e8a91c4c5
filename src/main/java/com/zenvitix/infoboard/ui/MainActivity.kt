/*
 * Sets up and runs the app's single screen. onCreate binds the layout views, configures the
 * WebView and creates the PlaylistViewModel and a PlaybackController fed by the repository's
 * playlist channel. It then launches lifecycle-scoped collectors for app state, status text,
 * restart requests and WebView rebuild signals, plus a watchdog heartbeat. The activity registers
 * itself on MyApplication so code outside it can reach it. teardown is shared by onDestroy and any
 * other holder of that reference. A render-process loss and a rebuild signal both end in
 * rebuildWebView, which runs under a 15 s limit.
 */
package com.zenvitix.infoboard.ui

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import com.zenvitix.infoboard.MyApplication
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.model.AppState
import com.zenvitix.infoboard.model.Media
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppLogger
import unnamed.AppRepository
import unnamed.CacheHealthTask
import unnamed.PlaybackController
import unnamed.ExitTapListener
import unnamed.OfflineStatus
import unnamed.PlaylistViewModel
import unnamed.RecoveryCoroutine
import unnamed.RegistrationStateObserver
import unnamed.ShowHeartbeatRunnable
import unnamed.TransitionOverlayUpdater
import unnamed.WatchdogCheckSuspend
import unnamed.WebViewHolder
import unnamed.WebViewRebuildRequest
import unnamed.WebViewUpdater
import unnamed.dismissAfterDelay
import unnamed.watchdogHeartbeat

/**
 * The app's one screen: the registration screen for an unknown device, else the full-screen
 * display that the playback controller fills. It also hosts the exit dialog and the WebView
 * rebuild.
 */
class MainActivity : AppCompatActivity() {

    lateinit var displayLayout: FrameLayout
    lateinit var registrationContainer: FrameLayout
    @JvmField var registrationView: View? = null
    @JvmField var registrationJob: Job? = null
    @JvmField var playbackController: PlaybackController? = null
    lateinit var settingsUpdateText: TextView
    lateinit var transitionHeartbeatView: View
    lateinit var transitionDebugOverlayText: TextView
    @JvmField var heartbeatAnimator: AnimatorSet? = null
    @JvmField var transitionState: String? = null
    lateinit var keepAliveView: View
    lateinit var webViewHolder: WebViewHolder
    lateinit var viewModel: PlaylistViewModel

    /** A hard WebView rebuild is in progress. */
    @JvmField var shuttingDown = false
    /** Set after a hard rebuild: the new WebView reloads the page on screen. */
    @JvmField var exitRequested = false
    /**
     * Set by teardown. onPageFinished checks it so that a page finishing after teardown posts no
     * updaters to a destroyed WebView.
     */
    @JvmField var webViewTornDown = false

    /** Run in every page once it has loaded: no scrollbars, media muted. */
    @JvmField var injectedScript = "(function(){var s=document.createElement('style');" +
        "s.textContent='html,body{overflow:hidden!important}::-webkit-scrollbar{display:none}';" +
        "(document.head||document.documentElement).appendChild(s);" +
        "document.querySelectorAll('video,audio').forEach(function(m){m.muted=true;});})();"

    /**
     * Checked by showExitDialog so that repeated Back or Menu presses never stack a second dialog.
     */
    @JvmField var exitDialog: AlertDialog? = null
    @JvmField var autoDismissDialog: AlertDialog? = null
    /**
     * Also used in the button label, for example "Tap 5× to Exit", and copied into the IntRef
     * handed to ExitTapListener.
     */
    @JvmField var maxTapCount = 5
    @JvmField var doubleTapWindowMs = 3_000L

    /**
     * Holds every WebViewUpdater that onPageFinished posts, so removeWebCallbacks can cancel the
     * pending ones. Each finished page adds five entries.
     */
    private val webCallbacks = mutableListOf<Runnable>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag keeps the display awake while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_main)
        displayLayout = requireViewById(R.id.displayLayout)
        registrationContainer = requireViewById(R.id.registrationContainer)
        settingsUpdateText = requireViewById(R.id.settingsUpdateText)
        transitionHeartbeatView = requireViewById(R.id.transitionHeartbeatView)
        transitionDebugOverlayText = requireViewById(R.id.transitionDebugOverlayText)
        keepAliveView = requireViewById(R.id.keepAliveView)
        // The holder wraps the layout's WebView. configureWebView attaches the client whose
        // callbacks drive script runs and render-crash recovery.
        webViewHolder = WebViewHolder(requireViewById(R.id.webView))
        configureWebView(webViewHolder.view)

        // ViewModelProvider returns the same PlaylistViewModel across configuration changes of
        // this activity.
        viewModel = ViewModelProvider(this)[PlaylistViewModel::class.java]
        (application as MyApplication).mainActivity = this

        // The two TransitionOverlayUpdater instances differ only by their selector, 0 and 1, and
        // are cast to the two callback types the constructor takes.
        playbackController = PlaybackController(
            applicationContext,
            requireViewById<ImageView>(R.id.primaryImage),
            requireViewById<ImageView>(R.id.secondaryImage),
            requireViewById<FrameLayout>(R.id.playerContainer),
            requireViewById<PlayerView>(R.id.playerView),
            requireViewById<View>(R.id.webOverlay),
            webViewHolder,
            TransitionOverlayUpdater(this, 0) as (Boolean, OfflineStatus?) -> Unit,
            TransitionOverlayUpdater(this, 1) as (unnamed.TransitionInfo?, Boolean) -> Unit,
            AppRepository.instance.getPlaylistChannel() as ReceiveChannel<List<Media>>,
        )

        // collectLatest cancels an unfinished screen update when a newer AppState arrives. The
        // status text below uses plain collect, so each value is handled in turn.
        val screen = RegistrationStateObserver(this, null, 0) as suspend (AppState) -> Unit
        lifecycleScope.launch { viewModel.state.collectLatest(screen) }
        val statusText = RegistrationStateObserver(this, null, 1) as suspend (String?) -> Unit
        lifecycleScope.launch { viewModel.status.collect { statusText(it) } }
        // Each value of the restart flow is passed to RecoveryCoroutine selector 0.
        val restart = RecoveryCoroutine(this, null, 0) as suspend (Boolean) -> Unit
        lifecycleScope.launch { AppRepository.restartRequestedFlow.collect { restart(it as Boolean) } }
        // rebuildWebView suspends, so the loop finishes one non-crash rebuild before it reads the
        // next signal, and signals are handled one at a time.
        lifecycleScope.launch {
            for (signal in AppRepository.instance.getRebuildChannel()) rebuildWebView(false)
        }
        // The heartbeat runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { watchdogHeartbeat(this@MainActivity) }
        // The launching intent may already carry the nightly extra. Later intents arrive through
        // onNewIntent.
        handleNightlyRestart(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the newest intent rather than the one that launched the activity.
        setIntent(intent)
        handleNightlyRestart(intent)
    }

    private fun handleNightlyRestart(intent: Intent?) {
        // Only an explicit true triggers a restart. The extra is then removed, so handling the
        // same Intent object again requests no second restart.
        if (intent?.getBooleanExtra("nightly_restart_now", false) != true) return
        intent.removeExtra("nightly_restart_now")
        AppLogger.log("EVENT: Nightly restart requested")
        AppRepository.requestWatchdogRestart("nightly_restart")
    }

    override fun onResume() {
        super.onResume()
        // The controller is null after teardown, so this call does nothing then.
        playbackController?.onHostResumed()
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy.
        teardown()
        val app = application as MyApplication
        // The identity check stops an older instance being destroyed from clearing the reference
        // that a newer activity has already set.
        if (app.mainActivity === this) app.mainActivity = null
        super.onDestroy()
    }

    /** The exit dialog opens on Back or Menu; its button needs maxTapCount taps to close the app. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both keys are consumed by returning true, so Back does not finish the activity. Any
        // other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        if (exitDialog?.isShowing == true) return
        val button = Button(this).apply { text = "Tap $maxTapCount× to Exit" }
        val dialog = AlertDialog.Builder(this).setTitle(R.string.app_name).setView(button).create()
        // A fresh LongRef and an IntRef starting at maxTapCount are made for each dialog, so each
        // dialog counts its taps from scratch.
        button.setOnClickListener(ExitTapListener(Ref.LongRef(), this, Ref.IntRef().apply { element = maxTapCount }, button, dialog))
        exitDialog = dialog
        autoDismissDialog = dialog
        dialog.show()
        // dismissAfterDelay runs in lifecycleScope and stops if the activity is destroyed first.
        lifecycleScope.launch { dismissAfterDelay(dialog, this@MainActivity) }
    }

    /** No media assigned: the status overlay says so. */
    fun onNoMedia() {
        // The runnable is run directly on the calling thread, not posted.
        ShowHeartbeatRunnable(true, OfflineStatus.NO_CONTENT, this).run()
    }

    fun onDisplaying() {
        ShowHeartbeatRunnable(false, null, this).run()
    }

    /** Releases the player, the WebView and the screen's jobs before the activity or the process goes. */
    fun teardown() {
        // This is set first so that page-finished callbacks arriving during or after teardown
        // return early.
        webViewTornDown = true
        heartbeatAnimator?.cancel()
        registrationJob?.cancel()
        playbackController?.release()
        // Nulling the controller makes a second teardown, and any later onResume, skip the
        // release.
        playbackController = null
        // The isInitialized check guards a teardown that runs before onCreate has assigned the
        // holder.
        if (::webViewHolder.isInitialized) {
            // Pending updaters are removed before destroy so that none runs against the destroyed
            // view.
            removeWebCallbacks(webViewHolder.view)
            webViewHolder.view.destroy()
        }
    }

    /** Drops the script and fade runnables posted for this WebView. */
    fun removeWebCallbacks(webView: WebView) {
        webCallbacks.forEach { webView.removeCallbacks(it) }
        // Clearing stops the list from growing across page loads. Removing a runnable that has
        // already run has no effect.
        webCallbacks.clear()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        // Until a page paints, the view shows the screen background colour.
        webView.setBackgroundColor(getColor(R.color.screen_background))
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Lets page video start without a tap.
            mediaPlaybackRequiresUserGesture = false
            // Together with useWideViewPort, this scales pages to fit the view's width.
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                // about:blank loads are skipped, so clearing the view does not reset the page
                // start time kept in AppRepository.
                if (url != "about:blank") AppRepository.pageStartTime.set(System.currentTimeMillis())
            }

            override fun onPageFinished(view: WebView, url: String?) {
                if (url == "about:blank" || webViewTornDown) return
                // The script runs again as late content arrives, then the page fades in.
                for ((mode, delay) in listOf(0 to 0L, 1 to 1_000L, 2 to 3_000L, 3 to 6_000L, 4 to 300L)) {
                    val updater = WebViewUpdater(this@MainActivity, view, mode)
                    // The updater is recorded before it is posted, so teardown or a rebuild can
                    // always remove it.
                    webCallbacks += updater
                    view.postDelayed(updater, delay)
                }
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
                AppLogger.log("ERROR: WebView render process gone (crashed=${detail?.didCrash()})")
                // The callback cannot suspend, so the rebuild is launched as a coroutine.
                lifecycleScope.launch { rebuildWebView(true) }
                // Returning true tells WebView that the app has handled the lost renderer, so the
                // app process is not killed.
                return true
            }
        }
    }

    /**
     * Hard WebView rebuild: detach the current view (RecoveryCoroutine 1), then put a new one in
     * its place (CacheHealthTask 7). A rebuild that does not finish within 15 s is reset
     * (WatchdogCheckSuspend 1).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun rebuildWebView(crashTriggered: Boolean) {
        // Detaching and replacing share one 15 000 ms limit. Every path that completes yields
        // true, so null means only that the limit ran out.
        val done = withTimeoutOrNull(15_000L) {
            // When detach returns no request, there is nothing to replace, and the block ends as
            // done.
            val detach = RecoveryCoroutine(this@MainActivity, crashTriggered, null) as suspend CoroutineScope.() -> WebViewRebuildRequest?
            val request = detach(this) ?: return@withTimeoutOrNull true
            (CacheHealthTask(this@MainActivity, request, null, 7) as suspend CoroutineScope.() -> Any?)(this)
            true
        }
        // Only a timeout reaches WatchdogCheckSuspend selector 1, which runs with lifecycleScope
        // as its receiver.
        if (done == null) {
            (WatchdogCheckSuspend(this, null, 1) as suspend CoroutineScope.() -> Any?)(lifecycleScope)
        }
    }
}
