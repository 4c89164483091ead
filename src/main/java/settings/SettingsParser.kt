package settings

import app.call.util.ChatViewModels
import org.json.JSONObject

/**
 * Builds Settings from a settings JSON, using the clock for the expiry.
 */
interface SettingsParser {
    fun parseSettings(chatViewModels: ChatViewModels, json: JSONObject?): Settings
}
