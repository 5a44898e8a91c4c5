package unnamed;

import android.graphics.Typeface;

/**
 * The font state of a text appearance that FontCallbackWrapper fills in: the style to apply, the
 * fetched font and whether fetching has finished. The library keeps its own fields private.
 */
public final class FontState {
    public final int style;
    public Typeface font;
    public boolean fontResolved;

    public FontState(int style) {
        this.style = style;
    }
}
