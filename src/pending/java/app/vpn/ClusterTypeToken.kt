package app.vpn

import app.api.model.ShortcutSettings
import json.JsonTypeToken

/**
 * Type token carrying ShortcutSettings generic type for JSON parsing.
 */
class ClusterTypeToken : JsonTypeToken<ShortcutSettings>()
