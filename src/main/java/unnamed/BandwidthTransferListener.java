/*
 * Counts network bytes moved by a media3 DataSource, per media id and in total, and counts
 * finished transfer sessions per media id. onTransferStart parses a media id from the URI fragment
 * and stores a SessionState in BandwidthMeter.sessionBytes, keyed by the source's identity hash.
 * onBytesTransferred adds each chunk to that session and to BandwidthMeter's shared counters.
 * onTransferEnd removes the session and, if it moved any bytes, increments and logs the per-media
 * session count.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.time.format.DateTimeFormatter;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.LongAdder;

public final class BandwidthTransferListener implements TransferListener {
   @Override
   public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
   }

   @Override
   public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      // Only network transfers open a session; without a parsable fragment no session is stored,
      // and later chunks must parse the URI again.
      if (isNetwork) {
         Uri uri = dataSpec.uri;
         DateTimeFormatter formatter = MediaIdParser.DAY_FORMAT;
         // The media id is carried in the URI fragment.
         Integer mediaId = null;
         if (uri != null) {
            String fragment = uri.getFragment();
            if (fragment != null) {
               mediaId = MediaIdParser.parse(fragment);
            }
         }

         if (mediaId != null) {
            int id = mediaId;
            // Keyed by System.identityHashCode so the same source object finds this session again
            // in onBytesTransferred and onTransferEnd; a new start on the same source replaces the
            // old entry.
            BandwidthMeter.sessionBytes.put(System.identityHashCode(source), new SessionState(id));
         }
      }
   }

   @Override
   public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
      if (isNetwork && bytesTransferred > 0) {
         int sourceId = System.identityHashCode(source);
         SessionState session = (SessionState)BandwidthMeter.sessionBytes.get(sourceId);
         int mediaId;
         if (session != null) {
            mediaId = session.mediaId;
         } else {
            // No session was recorded at start; fall back to the URI fragment.
            Uri uri = dataSpec.uri;
            DateTimeFormatter formatter = MediaIdParser.DAY_FORMAT;
            Integer parsed = null;
            if (uri != null) {
               String fragment = uri.getFragment();
               if (fragment != null) {
                  parsed = MediaIdParser.parse(fragment);
               }
            }

            if (parsed == null) {
               return;
            }
            mediaId = parsed;
         }

         // Only a session recorded at start collects per-session bytes; the fallback path still
         // feeds the shared counters below, but its bytes never reach onTransferEnd's log.
         if (session != null) {
            LongAdder bytes = session.bytes;
            if (bytes != null) {
               bytes.add((long)bytesTransferred);
            }
         }

         BandwidthMeter meter = BandwidthMeter.INSTANCE;
         long byteCount = bytesTransferred;
         // Ids of zero or below are skipped, and nothing is counted until appContext holds a
         // Context.
         if (mediaId > 0 && byteCount > 0L) {
            Context context = (Context)BandwidthMeter.appContext.get();
            if (context != null) {
               meter.rollOverIfNewDay(context);
               BandwidthMeter.videoBytes.addAndGet(byteCount);
               ConcurrentHashMap bytesByMediaId = BandwidthMeter.bytesByKey;
               Integer key = mediaId;
               Object counter = bytesByMediaId.get(key);
               if (counter == null) {
                  counter = new LongAdder();
                  // putIfAbsent settles a race where two threads create a counter for the same id:
                  // the loser adopts the winner's LongAdder, so no bytes are lost. For example,
                  // chunks of 4096 and 1024 bytes for id 7 leave bytesByKey[7] at 5120 and raise
                  // videoBytes by 5120.
                  Object existing = bytesByMediaId.putIfAbsent(key, counter);
                  if (existing != null) {
                     counter = existing;
                  }
               }
               ((LongAdder)counter).add(byteCount);
               BandwidthMeter.recordBytes(byteCount);
            }
         }
      }

   }

   @Override
   public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
      if (isNetwork) {
         int sourceId = System.identityHashCode(source);
         // remove rather than get, so each session is counted at most once and finished transfers
         // do not stay in the map.
         SessionState session = (SessionState)BandwidthMeter.sessionBytes.remove(sourceId);
         if (session != null) {
            int mediaId = session.mediaId;
            long networkBytes = session.bytes.sum();
            // A session that never received bytes is dropped without counting, such as a transfer
            // that ended right after opening.
            if (networkBytes > 0L) {
               ConcurrentHashMap countByKey = BandwidthMeter.countByKey;
               Object existing = countByKey.get(mediaId);
               Object counter;
               if (existing == null) {
                  AtomicInteger created = new AtomicInteger(0);
                  // Same putIfAbsent pattern as the byte counters: whichever AtomicInteger ends up
                  // in the map is the one incremented.
                  existing = countByKey.putIfAbsent(mediaId, created);
                  counter = existing;
                  if (existing == null) {
                     counter = created;
                  }
               } else {
                  counter = existing;
               }

               int sessions = ((AtomicInteger)counter).incrementAndGet();
               String message = "[BandwidthUpstream] ib_mid=" + mediaId + " networkBytes=" + networkBytes + " cumulativeSessions=" + sessions;
               // The message is built either way but is logged only when DEBUG_LOG is set.
               if (BuildConfig.DEBUG_LOG) {
                  AppLogger.log(message);
               }
            }
         }
      }

   }
}
