package unnamed

import com.zenvitix.infoboard.model.DeviceSettings
import org.json.JSONObject

/** What a settings request gave: the parsed settings, the device-removed error, or nothing usable. */
sealed interface SettingsResult

/** The settings with the raw JSON they came from. */
class ParsedSettings(val settings: DeviceSettings, val raw: JSONObject) : SettingsResult

/** API error code 3: the server no longer knows this device. */
object ApiErrorResult : SettingsResult

/** A blank, unparseable or other error response. */
object SettingsUnavailable : SettingsResult
