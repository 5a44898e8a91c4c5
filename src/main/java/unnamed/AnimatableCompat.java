/*
 * Extends Android's Animatable without adding any members of its own.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public interface AnimatableCompat extends Animatable {
}
