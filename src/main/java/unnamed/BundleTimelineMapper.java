package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;
import com.google.common.base.Function;

// kind selects which Timeline factory is applied to the bundle.
public final class BundleTimelineMapper implements Function {

  public final int kind;
  public final int i;

  /**
   * Argument order is i first, then kind.
   */
  public BundleTimelineMapper(int i, int kind) {
    this.kind = kind;
    this.i = i;
  }

  @Override
  public final Object apply(Object obj) {
    int kind = this.kind;
    int i = this.i;
    Bundle bundle = (Bundle) obj;
    // Only 0 reads a Timeline.Window; every other value falls through to a Timeline.Period.
    switch (kind) {
      case 0:
        return Timeline.Window.fromBundle(bundle);
      default:
        return Timeline.Period.fromBundle(bundle);
    }
  }
}
