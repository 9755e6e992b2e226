/*
 * Gson type token that keeps the ShortcutSettings type for deserialization.
 */
package app.vpn

import app.api.model.ShortcutSettings
import com.google.gson.reflect.TypeToken

class ClusterTypeToken : TypeToken<ShortcutSettings>()
