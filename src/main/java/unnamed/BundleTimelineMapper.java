package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;

// kind selects which Timeline factory is applied to the bundle.
public final class BundleTimelineMapper implements ObjectFunction {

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
    // Only 0 selects Timeline.a; every other value falls through to Timeline.b.
    switch (kind) {
      case 0:
        return Timeline.a(i, bundle);
      default:
        return Timeline.b(i, bundle);
    }
  }
}
