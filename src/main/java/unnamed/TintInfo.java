package unnamed;

import android.content.res.ColorStateList;

import androidx.collection.SparseArrayCompat;

/**
 * The tint lists of one context, by drawable id.
 */
public class TintInfo extends SparseArrayCompat<ColorStateList> {
}
