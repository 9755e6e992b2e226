package app.vpn

import app.bundles.CountryGroup
import app.model.Settings

/**
 * Adapts a one-argument function to a mapper; [kind] selects the type of the result.
 */
internal class SettingsMapper(private val target: (Any?) -> Any, private val kind: Int) :
    io.reactivex.functions.Function<Any?, Any?> {

    /**
     * Kind 0 expects a CountryGroup; any other kind expects Settings.
     */
    override fun apply(it: Any?): Any? = when (kind) {
        0 -> target(it) as CountryGroup
        else -> target(it) as Settings
    }
}
