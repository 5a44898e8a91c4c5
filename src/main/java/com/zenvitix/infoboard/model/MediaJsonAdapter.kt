/*
 * Converts Media to and from JSON with Moshi, in one pass each way. fromJson matches keys against
 * a twelve-entry options table, decodes each value with one of five shared delegates and clears
 * one bit of a twelve-bit mask per key read. The fields id, name, type, timing and path reject
 * JSON null. With every key present it calls the constructor directly; otherwise a cached
 * reflective constructor fills in defaults. toJson emits the twelve keys in table order.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    /**
     * The when in fromJson switches on the index into this list, so branch 0 is id and branch 11
     * is scheduled_repeat; any reordering must be made in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "timing", "path", "s3key", "size", "mime_type", "display_width", "scheduled_start", "scheduled_end", "scheduled_repeat")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "s3key")
    /**
     * Int::class.javaObjectType asks for a boxed Integer adapter that accepts null, used for size
     * and display_width. id and timing go through the primitive intAdapter and are null-checked
     * after reading.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(),
            "scheduled_start")

    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun fromJson(reader: JsonReader):Media  {
        // The initial 0s and nulls are placeholders: in any slot whose mask bit stays set, the
        // reflective constructor uses the default instead.
        var id: Int? = 0
        var name: String? = null
        var type: String? = null
        var timing: Int? = 0
        var path: String? = null
        var s3key: String? = null
        var size: Int? = null
        var mime_type: String? = null
        var display_width: Int? = null
        var scheduled_start: LocalDateTime? = null
        var scheduled_end: LocalDateTime? = null
        var scheduled_repeat: String? = null
        // Bit n is cleared when the key at options index n is read. For example, reading id and
        // path gives 0xffffffee, with bits 0 and 4 clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping the value as well keeps the reader aligned on the next key, however
              // deeply the unknown value nests.
              reader.skipValue()
            }
            0 -> {
              // A JSON null here makes Util.unexpectedNull build the exception that is thrown;
              // there is no fallback to a default.
              id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              timing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timing", "timing", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              // Nullable fields accept JSON null and the bit is still cleared, so an explicit null
              // overrides any default.
              s3key = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              size = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              mime_type = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              display_width = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
              scheduled_start = nullableLocalDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
            }
            10 -> {
              scheduled_end = nullableLocalDateTimeAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
              scheduled_repeat = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
            }
          }
        }
        reader.endObject()
        // 0xfffff000 has bits 0 through 11 clear and is reached only when all twelve keys
        // appeared. The !! below then cannot fail, because each required read was null-checked.
        if (mask0 == 0xfffff000.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return Media(
                        id!!,
                        name!!,
                        type!!,
                        timing!!,
                        path!!,
                        s3key,
                        size,
                        mime_type,
                        display_width,
                        scheduled_start,
                        scheduled_end,
                        scheduled_repeat)
        }
        // Parameter types must match the defaults-aware constructor exactly: primitive int for id
        // and timing, boxed Integer for the nullable size and display_width, then the Int mask and
        // the marker class. A mismatch throws NoSuchMethodException.
        val localConstructor: Constructor<Media> = this.constructorRef ?:
            Media::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    LocalDateTime::class.java,
                    LocalDateTime::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // For {"id":1} the mask is 0xfffffffe, so every parameter except id gets its default; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
                    id,
                    name,
                    type,
                    timing,
                    path,
                    s3key,
                    size,
                    mime_type,
                    display_width,
                    scheduled_start,
                    scheduled_end,
                    scheduled_repeat,
                    mask0,
                    null)
    }

    /**
     * Writes all twelve names even for null values; with serializeNulls off, Moshi leaves the null
     * ones out of the output.
     */
    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("timing")
        intAdapter.toJson(writer, value_.timing)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("s3key")
        nullableStringAdapter.toJson(writer, value_.s3key)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_.size)
        writer.name("mime_type")
        nullableStringAdapter.toJson(writer, value_.mime_type)
        writer.name("display_width")
        nullableIntAdapter.toJson(writer, value_.display_width)
        writer.name("scheduled_start")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduled_start)
        writer.name("scheduled_end")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduled_end)
        writer.name("scheduled_repeat")
        nullableStringAdapter.toJson(writer, value_.scheduled_repeat)
        writer.endObject()
    }

    /**
     * 27 is the length of the built label: 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Media").append(')')
    }
}
