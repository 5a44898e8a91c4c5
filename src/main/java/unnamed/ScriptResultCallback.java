package unnamed;

import android.webkit.ValueCallback;

/**
 * A ValueCallback for WebView.evaluateJavascript that ignores the script's result.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
