/*
 * Reads and writes RegistrationResult JSON with Moshi, using a two-entry key table and two
 * nullable delegates. fromJson clears one mask bit for each key found. It builds the result
 * directly when both keys appeared, or through a cached defaults-aware constructor otherwise.
 * toJson writes both keys.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegistrationResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_key", "error")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "device_key")
    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<RegistrationResult>? = null

    override fun fromJson(reader: JsonReader):RegistrationResult  {
        var device_key: String? = null
        var error: Error? = null
        // Bit 0 tracks device_key and bit 1 tracks error; JSON holding only error leaves
        // 0xfffffffd.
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
              device_key = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              // Both fields accept JSON null, and the bit is cleared either way.
              error = nullableErrorAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
          }
        }
        reader.endObject()
        // 0xfffffffc means both bits are clear. Since both defaults are null, the two paths give
        // the same values whether a key is absent or null.
        if (mask0 == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return RegistrationResult(
                        device_key,
                        error)
        }
        // The signature is String, Error, then the mask as a primitive int and the marker; it is
        // cached in constructorRef for later objects that are missing a key.
        val localConstructor: Constructor<RegistrationResult> = this.constructorRef ?:
            RegistrationResult::class.java.getDeclaredConstructor(String::class.java,
                    Error::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                    device_key,
                    error,
                    mask0,
                    null)
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_key")
        nullableStringAdapter.toJson(writer, value_.device_key)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * 40 is the length of the built label: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RegistrationResult").append(')')
    }
}
