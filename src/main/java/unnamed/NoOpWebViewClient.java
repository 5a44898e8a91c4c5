package unnamed;

import android.webkit.WebViewClient;

/**
 * A WebViewClient that overrides nothing (android.webkit.WebViewClient), set on a WebView that is being torn down.
 */
public final class NoOpWebViewClient extends WebViewClient {
}
