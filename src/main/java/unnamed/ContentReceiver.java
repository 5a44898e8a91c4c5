/*
 * Handles content received by a TextView with Editable text. A payload whose source is 2 is
 * returned unchanged. Otherwise each clip item is turned into text: plain when flag bit 1 is set,
 * styled otherwise. The first non-null item replaces the current selection, and each later one is
 * added after a newline at the selection end.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // Assumes the view is a TextView holding an Editable; any other view or text type throws
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replacedSelection = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                // Plain-text mode drops any styling
                itemText = itemAt.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = itemAt.coerceToStyledText(context);
            }
            if (itemText != null) {
                if (!replacedSelection) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Puts the selection bounds in order and clamps them at 0. A selection from 8
                    // back to 3 replaces the range 3 to 8, and no selection (-1, -1) becomes 0 to
                    // 0, which inserts at the start.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapses the selection to its end before the replace; later items are
                    // inserted wherever getSelectionEnd then points.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, itemText);
                    replacedSelection = true;
                } else {
                    // Later items are separated by a newline, and both inserts use the current
                    // selection end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // Returning null reports the whole payload as consumed, even if every item was coerced to
        // null.
        return null;
    }
}
