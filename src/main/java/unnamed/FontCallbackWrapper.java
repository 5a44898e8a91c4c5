/*
 * Records font loading results on a FontState, then passes them to a TextAppearanceFontCallback:
 * either outcome marks the font resolved.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackWrapper extends FontCallback {

    public final TextAppearanceFontCallback delegate;
    public final FontState owner;

    public FontCallbackWrapper(FontState fontState, TextAppearanceFontCallback fontCallback) {
        this.owner = fontState;
        this.delegate = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.owner.fontResolved = true;
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontState fontState = this.owner;
        // The typeface is restyled with the owner's style and stored, and the delegate gets this
        // stored font rather than the raw one; false goes as its second argument.
        fontState.font = Typeface.create(typeface, fontState.style);
        fontState.fontResolved = true;
        this.delegate.onFontRetrieved(fontState.font, false);
    }
}
