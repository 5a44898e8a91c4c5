/*
 * All state is static and shared. The singleton's monitor serializes day changes in attach and
 * rollOverIfNewDay, and hourlyLock guards the hourly array; code here never takes the monitor
 * while holding hourlyLock. attach must run first to supply the context that summary needs. Each
 * day change writes the finished day through saveAndPrune, zeroes the counters, and then restores
 * any entry already stored for the new day through loadState. recordBytes feeds the hourly
 * buckets, snapshot copies the state for reading, and reset wipes memory without touching storage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.LongAdder;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.text.StringsKt;

// Tracks S3 video and image bytes for the current day (per hour and per key) and persists them in SharedPreferences.
public final class BandwidthMeter {
    /**
     * Its monitor is the lock attach and rollOverIfNewDay hold while comparing and replacing
     * currentDay.
     */
    public static final BandwidthMeter INSTANCE = new BandwidthMeter();
    /**
     * Set by attach; summary returns an empty string while it is still null.
     */
    public static final AtomicReference appContext = new AtomicReference<>(null);
    public static final AtomicLong videoBytes = new AtomicLong(0L);
    public static final AtomicLong imageBytes = new AtomicLong(0L);
    /**
     * Maps an Integer key id to a LongAdder of bytes; entries are created on demand with
     * putIfAbsent, so concurrent writers share one adder.
     */
    public static final ConcurrentHashMap bytesByKey = new ConcurrentHashMap<>();
    /**
     * Maps the same Integer key ids to an AtomicInteger request count; a key can appear here
     * without a bytes entry, and the other way round.
     */
    public static final ConcurrentHashMap countByKey = new ConcurrentHashMap<>();
    /**
     * Index is the hour of day, 0 to 23; every read and write happens under hourlyLock.
     */
    public static final long[] hourlyBytes = new long[24];
    public static final Object hourlyLock = new Object();
    /**
     * Set on each day change and by reset; summary measures runtime from it.
     */
    public static final AtomicLong startTime = new AtomicLong(System.currentTimeMillis());
    /**
     * Holds the video plus image total restored from storage at the last day load; it is 0 during
     * a rollover and after reset.
     */
    public static final AtomicLong carriedOver = new AtomicLong(0L);
    /**
     * Cleared only by reset; a day rollover leaves it untouched.
     */
    public static final ConcurrentHashMap sessionBytes = new ConcurrentHashMap<>();
    public static final BandwidthTransferListener sink = new BandwidthTransferListener();
    /**
     * The day, in MediaIdParser.DAY_FORMAT, that the in-memory counters belong to. It is null
     * before the first load and after reset, so the next attach or rollover loads today.
     */
    public static String currentDay;

    public final void attach(Context context) {
        Context applicationContext = context.getApplicationContext();
        appContext.set(applicationContext);
        synchronized (this) {
            String today = LocalDate.now(ZoneId.systemDefault()).format(MediaIdParser.DAY_FORMAT);
            // Only the first call for a new day loads storage, and later calls just replace the
            // context. Counters are not zeroed first, so if no entry exists for today they keep
            // their values.
            if (!Intrinsics.areEqual(currentDay, today)) {
                loadState(applicationContext, today);
                currentDay = today;
                startTime.set(System.currentTimeMillis());
                carriedOver.set(imageBytes.get() + videoBytes.get());
            }
        }
    }

    /**
     * The date is read before locking. Inside the lock, only the first caller that sees a new date
     * performs the rollover; later callers find currentDay already equal and return.
     */
    public final void rollOverIfNewDay(Context context) {
        String today = LocalDate.now(ZoneId.systemDefault()).format(MediaIdParser.DAY_FORMAT);
        synchronized (this) {
            if (!Intrinsics.areEqual(currentDay, today)) {
                String previousDay = currentDay;
                if (previousDay != null) {
                    // The finished day is written from the still-populated counters, so saving
                    // must come before the zeroing below. A null currentDay skips the save.
                    saveAndPrune(context, previousDay);
                }
                videoBytes.set(0L);
                imageBytes.set(0L);
                synchronized (hourlyLock) {
                    Arrays.fill(hourlyBytes, 0L);
                }
                bytesByKey.clear();
                countByKey.clear();
                carriedOver.set(0L);
                startTime.set(System.currentTimeMillis());
                // loadState changes nothing when no entry exists, so after the zeroing above the
                // new day starts from zero; if an entry exists, counting resumes from its totals.
                loadState(context, today);
                currentDay = today;
                // Set only after the load, so it equals the restored total, or 0 when nothing was
                // stored.
                carriedOver.set(imageBytes.get() + videoBytes.get());
            }
        }
    }

    /**
     * Reads one day's JSON entry from the bandwidth_meter preferences. The entry holds v and i
     * totals, an h array of hourly bytes, and an m object mapping key ids to b bytes and c counts.
     * A missing entry, or text that is not valid JSON, changes nothing, because parsing happens
     * before any counter is touched.
     */
    public static void loadState(Context context, String formattedDay) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("bandwidth_meter", Context.MODE_PRIVATE);
        String storedJson = sharedPreferences.getString("bandwidth_".concat(formattedDay), null);
        if (storedJson != null) {
            try {
                JSONObject jSONObject = new JSONObject(storedJson);
                videoBytes.set(jSONObject.optLong("v", 0L));  // Video bytes
                imageBytes.set(jSONObject.optLong("i", 0L));  // Image bytes
                JSONArray optJSONArray = jSONObject.optJSONArray("h");
                synchronized (hourlyLock) {
                    Arrays.fill(hourlyBytes, 0L);
                    // Hours are restored only from an array of exactly 24 values; a missing or
                    // differently sized array leaves every hour at zero.
                    if (optJSONArray != null && optJSONArray.length() == 24) {
                        for (int i = 0; i < 24; i++) {
                            hourlyBytes[i] = optJSONArray.optLong(i, 0L);
                        }
                    }
                }
                bytesByKey.clear();
                countByKey.clear();
                JSONObject keyStats = jSONObject.optJSONObject("m");
                if (keyStats != null) {
                    Iterator<String> keys = keyStats.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // Keys that are not integers, and values that are not objects, are
                        // skipped; zero or negative b and c values create no map entry.
                        Integer keyId = StringsKt.toIntOrNull(next);
                        if (keyId != null) {
                            JSONObject optJSONObject = keyStats.optJSONObject(next);
                            if (optJSONObject != null) {
                                long bytes = optJSONObject.optLong("b", 0L);
                                int count = optJSONObject.optInt("c", 0);
                                if (bytes > 0) {
                                    LongAdder longAdder = (LongAdder) bytesByKey.get(keyId);
                                    if (longAdder == null) {
                                        longAdder = new LongAdder();
                                        // If another thread inserted an adder first, putIfAbsent
                                        // returns it and that one receives the bytes.
                                        LongAdder existingAdder = (LongAdder) bytesByKey.putIfAbsent(keyId, longAdder);
                                        if (existingAdder != null) {
                                            longAdder = existingAdder;
                                        }
                                    }
                                    longAdder.add(bytes);
                                }
                                if (count > 0) {
                                    AtomicInteger atomicInteger = (AtomicInteger) countByKey.get(keyId);
                                    if (atomicInteger == null) {
                                        atomicInteger = new AtomicInteger(0);
                                        AtomicInteger existingCounter = (AtomicInteger) countByKey.putIfAbsent(keyId, atomicInteger);
                                        if (existingCounter != null) {
                                            atomicInteger = existingCounter;
                                        }
                                    }
                                    atomicInteger.addAndGet(count);
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                // A corrupt entry leaves whatever was restored so far
            }
        }
    }

    // Saves the given day and keeps only the 7 newest daily entries.
    public static void saveAndPrune(Context context, String formattedDay) {
        try {
            JSONObject keyStats = new JSONObject();
            // Iterates a copy of bytesByKey and looks up counts per key, so a key present only in
            // countByKey is not saved; keys with zero bytes and zero count are dropped.
            for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(bytesByKey).entrySet()) {
                int intValue = ((Number) entry.getKey()).intValue();
                long sum = ((LongAdder) entry.getValue()).sum();
                AtomicInteger atomicInteger = (AtomicInteger) countByKey.get(Integer.valueOf(intValue));
                int count = atomicInteger != null ? atomicInteger.get() : 0;
                if (sum != 0 || count != 0) {
                    keyStats.put(String.valueOf(intValue), new JSONObject().put("b", sum).put("c", count));
                }
            }
            JSONArray array = new JSONArray();
            synchronized (hourlyLock) {
                for (int hour = 0; hour < 24; hour++) {
                    array.put(hourlyBytes[hour]);
                }
            }
            JSONObject put = new JSONObject().put("v", videoBytes.get()).put("i", imageBytes.get()).put("h", array).put("m", keyStats);
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // getAll below already includes this day's key.
            context.getSharedPreferences("bandwidth_meter", Context.MODE_PRIVATE).edit().putString("bandwidth_".concat(formattedDay), put.toString()).apply();
            SharedPreferences sharedPreferences = context.getSharedPreferences("bandwidth_meter", Context.MODE_PRIVATE);
            Map<String, ?> all = sharedPreferences.getAll();
            Set<String> keySet = all.keySet();
            ArrayList arrayList = new ArrayList();
            for (Object key : keySet) {
                // Only keys with the bandwidth_ prefix take part in pruning; other preferences are
                // never removed.
                if (StringsKt.startsWith((String) key, "bandwidth_", false)) {
                    arrayList.add(key);
                }
            }
            // Pairs of (day, preference key) for keys whose suffix parses as a day
            ArrayList arrayList2 = new ArrayList();
            for (String key : (ArrayList<String>) arrayList) {
                String day = StringsKt.removePrefix(key, "bandwidth_");
                Object parsed;
                try {
                    parsed = LocalDate.parse(day, MediaIdParser.DAY_FORMAT);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                Pair datedKey = null;
                if (parsed instanceof Failure) {
                    // A suffix that does not parse as a DAY_FORMAT date clears day, so that key is
                    // left out of pruning and stays stored.
                    day = null;
                }
                if (day != null) {
                    LocalDate date = LocalDate.parse(day, MediaIdParser.DAY_FORMAT);
                    datedKey = new Pair(date, key);
                }
                if (datedKey != null) {
                    arrayList2.add(datedKey);
                }
            }
            List sortedRows = CollectionsKt.sortedWith(arrayList2, new PairComparator(2));
            // With more than 7 dated entries, the first size minus 7 rows of the sorted list are
            // removed; for example, 9 entries remove rows 0 and 1.
            if (sortedRows.size() > 7) {
                int pruneCount = sortedRows.size() - 7;
                SharedPreferences.Editor editOnKey = sharedPreferences.edit();
                for (int row = 0; row < pruneCount; row++) {
                    editOnKey.remove((String) ((Pair) sortedRows.get(row)).getSecond());
                }
                editOnKey.apply();
            }
        } catch (Throwable error) {
            // Any failure, including a checked JSONException from put, reaches the caller
            // unchanged; a failure after the write leaves the day saved but unpruned.
            throw rethrow(error);
        }
    }

    /**
     * Calendar field 11 is HOUR_OF_DAY, so at 14:30 recordBytes(500) adds 500 to hourlyBytes[14].
     * The video and image totals are left unchanged.
     */
    public static void recordBytes(long bytes) {
        int hour = RangesKt.coerceIn(Calendar.getInstance().get(11), 0, 23);
        synchronized (hourlyLock) {
            long[] buckets = hourlyBytes;
            buckets[hour] = buckets[hour] + bytes;
        }
    }

    /**
     * Divides by 1,048,576 and keeps one decimal, with Locale.US fixing the dot; 5,242,880 bytes
     * gives 5.0MB.
     */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.US, "%.1fMB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.048576E06)}, 1));
    }

    /**
     * Stored entries and appContext survive. With currentDay null, the next rollover skips saving
     * and loads today's entry.
     */
    public static void reset() {
        videoBytes.set(0L);
        imageBytes.set(0L);
        synchronized (hourlyLock) {
            Arrays.fill(hourlyBytes, 0L);
        }
        bytesByKey.clear();
        countByKey.clear();
        sessionBytes.clear();
        carriedOver.set(0L);
        startTime.set(System.currentTimeMillis());
        currentDay = null;
    }

    /**
     * The video and image totals are read before the hourly copy is taken under hourlyLock, so
     * while other threads count they may not match it exactly.
     */
    public static BandwidthSnapshot snapshot() {
        long video = videoBytes.get();
        long image = imageBytes.get();
        long[] hours = new long[24];
        synchronized (hourlyLock) {
            System.arraycopy(hourlyBytes, 0, hours, 0, 24);
        }
        HashMap map = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(bytesByKey).entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            long sum = ((LongAdder) entry.getValue()).sum();
            AtomicInteger atomicInteger = (AtomicInteger) countByKey.get(intValue);
            int count;
            if (atomicInteger != null) {
                count = atomicInteger.get();
            } else {
                count = 0;
            }
            // Keys with neither positive bytes nor a positive count are left out; each kept value
            // pairs the byte total with the request count.
            if (sum <= 0L && count <= 0) {
                continue;
            }
            Integer keyId = intValue;
            Long bytes = sum;
            Integer requests = count;
            map.put(keyId, new Pair(bytes, requests));
        }
        return new BandwidthSnapshot(video, image, hours, map, startTime.get());
    }

    public final String summary() {
        Context context = (Context) appContext.get();
        if (context == null) {
            return "";
        }
        // Rolling over first makes the figures describe today rather than a day that has already
        // ended.
        rollOverIfNewDay(context);
        BandwidthSnapshot snapshot = snapshot();
        long image = snapshot.imageBytes;
        long video = snapshot.videoBytes;
        long total = video + image;
        int peakHour = 0;
        long peakBytes = 0;
        for (int hour = 0; hour < 24; hour++) {
            long hourBytes = snapshot.hourlyBytes[hour];
            // Strict greater-than keeps the earliest hour on ties; if every hour is zero, the
            // result is 00:00 with 0.0MB.
            if (hourBytes > peakBytes) {
                peakHour = hour;
                peakBytes = hourBytes;
            }
        }
        // Averages over all 24 hours, however many have passed; a 48 MiB total gives
        // avgHourly=2.0MB.
        double avgHourly = total / 24.0;
        // Whole minutes since startTime; 125 minutes gives hours 2 and minutes 5, shown as
        // runtime=2h05m.
        int runtimeMinutes = (int) ((System.currentTimeMillis() - snapshot.startTimeMs) / 60000);
        int hours = runtimeMinutes / 60;
        int minutes = runtimeMinutes % 60;
        Locale locale = Locale.US;
        String peakHourText = String.format(locale, "%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(peakHour)}, 1));
        String runtimeText = "" + hours + "h" + String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)) + "m";
        StringBuilder sb = new StringBuilder("[BandwidthDaily] S3: total=");
        sb.append(formatMegabytes(total));
        sb.append(" video=");
        sb.append(formatMegabytes(video));
        sb.append(" image=");
        sb.append(formatMegabytes(image));
        sb.append(" | peakHour=");
        sb.append(peakHourText);
        sb.append("(");
        sb.append(formatMegabytes(peakBytes));
        sb.append(") avgHourly=");
        sb.append(String.format(locale, "%.1fMB", Arrays.copyOf(new Object[]{Double.valueOf(avgHourly / 1048576.0d)}, 1)));
        sb.append(" | runtime=");
        sb.append(runtimeText);
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is, even when it is
        // checked. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
