/*
 * Holds one Moshi instance, built on first use with a null-safe LocalDateTime adapter, and hands
 * it out through get().
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The app's Moshi, with the LocalDateTime adapter the schedule fields need ("yyyy-MM-dd HH:mm:ss"). */
object JsonProvider {
    private val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private val moshi: Moshi = Moshi.Builder()
        .add(LocalDateTime::class.java, object : JsonAdapter<LocalDateTime>() {
            override fun fromJson(reader: JsonReader): LocalDateTime =
                LocalDateTime.parse(reader.nextString().replace('T', ' '), dateTimeFormat)

            override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
                writer.value(value?.format(dateTimeFormat))
            }
        }.nullSafe())
        .build()

    @JvmStatic
    fun get(): Moshi = moshi
}
