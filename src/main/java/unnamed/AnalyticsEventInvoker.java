/*
 * Passes an analytics event time, an int and a boolean to each listener of a ListenerSet. The kind
 * field chooses which static DefaultAnalyticsCollector helper receives them, along with the
 * listener cast to AnalyticsListener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
   /**
    * 0 selects onPlayWhenReadyChanged and 1 selects onDeviceVolumeChanged.
    */
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final boolean flag;
   public final int windowIndex;

   /**
    * Parameter order differs from field order: windowIndex comes before kind, so swapping the two
    * ints still compiles but changes the callback.
    */
   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, int kind, boolean flag) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.flag = flag;
      this.windowIndex = windowIndex;
   }

   /**
    * The three-argument constructor always uses kind 1. Any kind other than 0 or 1 goes to onPlayerStateChanged.
    */
   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
      this.kind = 1;
      this.eventTime = eventTime;
      this.windowIndex = windowIndex;
      this.flag = flag;
   }

   /**
    * The same four values go to every listener; a listener that is not an AnalyticsListener throws
    * ClassCastException at the cast.
    */
   @Override
   public void invoke(Object listener) {
      switch(this.kind) {
      case 0:
         DefaultAnalyticsCollector.onPlayWhenReadyChanged(this.eventTime, this.windowIndex, this.flag, (AnalyticsListener)listener);
         break;
      case 1:
         DefaultAnalyticsCollector.onDeviceVolumeChanged(this.eventTime, this.windowIndex, this.flag, (AnalyticsListener)listener);
         break;
      default:
         DefaultAnalyticsCollector.onPlayerStateChanged(this.eventTime, this.windowIndex, this.flag, (AnalyticsListener)listener);
      }

   }
}
