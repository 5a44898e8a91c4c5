/*
 * Converts MediaCategory to and from JSON with Moshi. fromJson reads the object once: it matches
 * each key against options, decodes the value through one of the shared delegate adapters and
 * clears one mask bit for each key seen. If all nine keys were present, the mask sends it to the
 * plain constructor; otherwise it uses a cached reflective constructor that fills in defaults.
 * toJson writes all nine keys in a fixed order through the same delegates.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class MediaCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MediaCategory>() {
    /**
     * The position of a key in this list is the index selectName returns, so each when branch and
     * each mask bit is tied to that position; inserting a key mid-list shifts every later one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color", "random_order", "frequency", "media", "scheduled_start", "scheduled_end", "scheduled_repeat")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "media")
    /**
     * Shared by both schedule fields, which may be JSON null. Moshi has no built-in LocalDateTime
     * adapter, so the Moshi passed in must supply one or this line throws.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "scheduled_start")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "scheduled_repeat")

    /**
     * Caches the reflective constructor after the first lookup; a race between threads only
     * repeats the lookup with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<MediaCategory>? = null

    override fun fromJson(reader: JsonReader):MediaCategory  {
        var id: Int? = 0
        var name: String? = null
        var color: String? = null
        var random_order: Int? = 0
        var frequency: Int? = 0
        var media: List<Media>? = null
        var scheduled_start: LocalDateTime? = null
        var scheduled_end: LocalDateTime? = null
        var scheduled_repeat: String? = null
        // -1 has every bit set, and each key read clears its own bit, from id at bit 0 to
        // scheduled_repeat at bit 8. For example, mask0 is 0xfffffffe after reading only id, so a
        // set bit marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // An explicit JSON null for a required field throws instead of using a default, and
              // a repeated key overwrites the earlier value.
              id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              random_order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("random_order", "random_order", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              media = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              // A JSON null still clears the bit, so null is passed rather than the parameter's
              // default.
              scheduled_start = nullableLocalDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              scheduled_end = nullableLocalDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              scheduled_repeat = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
          }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 through 8 are all clear. {"id":1} alone leaves 0xfffffffe and
        // takes the reflective path.
        if (mask0 == 0xfffffe00.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return MediaCategory(
                        id!!,
                        name!!,
                        color!!,
                        random_order!!,
                        frequency!!,
                        media!!,
                        scheduled_start,
                        scheduled_end,
                        scheduled_repeat)
        }
        // Kotlin's defaults-aware constructor takes the nine arguments, then an Int mask whose set
        // bits request defaults, then a marker passed as null. These types must match it exactly
        // or NoSuchMethodException is thrown.
        val localConstructor: Constructor<MediaCategory> = this.constructorRef ?:
            MediaCategory::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    List::class.java,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    String::class.java,

                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {} all nine bits stay set, so the 0 and null placeholders are replaced by defaults.
        return localConstructor.newInstance(
                    id,
                    name,
                    color,
                    random_order,
                    frequency,
                    media,
                    scheduled_start,
                    scheduled_end,
                    scheduled_repeat,
                    mask0,
                    null)
    }

    /**
     * Keys with null values are still named, but Moshi's writer drops them unless serializeNulls
     * is on.
     */
    override fun toJson(writer: JsonWriter, value_: MediaCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("random_order")
        intAdapter.toJson(writer, value_.random_order)
        writer.name("frequency")
        intAdapter.toJson(writer, value_.frequency)
        writer.name("media")
        listOfMediaAdapter.toJson(writer, value_.media)
        writer.name("scheduled_start")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduled_start)
        writer.name("scheduled_end")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduled_end)
        writer.name("scheduled_repeat")
        nullableStringAdapter.toJson(writer, value_.scheduled_repeat)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the built label: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MediaCategory").append(')')
    }
}
