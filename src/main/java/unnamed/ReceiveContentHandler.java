package unnamed;

import androidx.core.view.OnReceiveContentListener;

/**
 * androidx.core's OnReceiveContentListener, under the name the fragments use.
 */
public interface ReceiveContentHandler extends OnReceiveContentListener {
}
