/*
 * Reads and writes Error objects for Moshi. fromJson collects code and message in one pass and
 * skips unknown keys. It throws if either value is null or never appears. toJson writes both keys
 * in order and refuses a null Error.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {

    /**
     * Index 0 is code and index 1 is message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "message"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): Error {
        var code: Int? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value wins.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check for missing properties before creating the instance
        if (code == null) throw Util.missingProperty("code", "code", reader)
        if (message == null) throw Util.missingProperty("message", "message", reader)

        // Both locals are non-null after the checks, so input like {"code":404} alone fails on
        // message before this line is reached.
        return Error(code, message)
    }

    /**
     * Throws on null, so a caller that needs to write a null Error must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Error)"
}
