/*
 * Runnable that does nothing once the activity is destroyed or its web view is torn down.
 * Otherwise modes 0 to 3 inject the activity's script into the WebView, and any other mode makes a
 * visible WebView fully opaque.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.zenvitix.infoboard.ui.MainActivity;

public final class WebViewUpdater implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final WebView webView;

    public WebViewUpdater(MainActivity mainActivity, WebView wv, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.webView = wv;
    }

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: case 1: case 2: case 3:
				// The state is checked when the runnable runs, not when it is built.
				if (activity.isDestroyed() || activity.webViewTornDown) {
					return;
				}
				webView.evaluateJavascript(activity.injectedScript, new ScriptResultCallback());
				break;
			default:
				// Alpha changes only while the view is VISIBLE, so a hidden or gone WebView keeps
				// its current alpha.
				if (!this.activity.isDestroyed() && !this.activity.webViewTornDown && webView.getVisibility() == View.VISIBLE) {
					webView.setAlpha(1f);
				}
		}
	}
}
