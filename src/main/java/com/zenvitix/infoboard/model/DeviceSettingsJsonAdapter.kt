/*
 * Converts DeviceSettings to and from JSON for Moshi. fromJson walks the object once, matching
 * each key against a fixed option list and holding values in locals. It then checks that every
 * required key appeared before building the instance. toJson writes all seven keys in a fixed
 * order. Adapters fetched from the Moshi instance at construction are reused for every field of
 * the same type.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceSettings>() {

    /**
     * The order here must match the branch indices in fromJson, because selectName returns the
     * position: "device_key" gives 3 and "error" gives 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "api_version", "device_key", "last_updated",
        "logging_enabled", "error"
    )

    /**
     * Shared by id and logging_enabled.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id"
    )

    /**
     * Shared by name, api_version, device_key and last_updated.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(
        Error::class.java, emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): DeviceSettings {
        var id: Int? = null
        var name: String? = null
        var apiVersion: String? = null
        var deviceKey: String? = null
        var lastUpdated: String? = null
        // Starts at 0, so a missing logging_enabled key yields 0, while an explicit null value
        // still throws in its branch.
        var loggingEnabled: Int = 0
        // Stays null both when the key is absent and when its value is null, since this branch has
        // no null check.
        var error: Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped, so extra
            // fields in the payload are ignored rather than rejected.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A null value throws here instead of
                // being treated as missing.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> apiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api_version", "api_version", reader)
                3 -> deviceKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_key", "device_key", reader)
                4 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_updated", "last_updated", reader)
                5 -> loggingEnabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logging_enabled", "logging_enabled", reader)
                6 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Ensure the required properties are present
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (apiVersion == null) throw Util.missingProperty("api_version", "api_version", reader)
        if (deviceKey == null) throw Util.missingProperty("device_key", "device_key", reader)
        if (lastUpdated == null) throw Util.missingProperty("last_updated", "last_updated", reader)

        // After the checks above, every required local is smart-cast to non-null, so all five can
        // be passed to the non-null constructor parameters.
        return DeviceSettings(id, name, apiVersion, deviceKey, lastUpdated, loggingEnabled, error)
    }

    /**
     * A null value is rejected outright. Otherwise the keys are written in constructor order, and
     * the error key is written even when error is null.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("api_version")
        stringAdapter.toJson(writer, value_.api_version)
        writer.name("device_key")
        stringAdapter.toJson(writer, value_.device_key)
        writer.name("last_updated")
        stringAdapter.toJson(writer, value_.last_updated)
        writer.name("logging_enabled")
        intAdapter.toJson(writer, value_.logging_enabled)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceSettings)"
}
