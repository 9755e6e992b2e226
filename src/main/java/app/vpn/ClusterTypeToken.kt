package app.vpn

import app.api.model.ShortcutSettings
import com.google.gson.reflect.TypeToken as JsonTypeToken

/**
 * Type token carrying ShortcutSettings generic type for JSON parsing.
 */
class ClusterTypeToken : JsonTypeToken<ShortcutSettings>()
