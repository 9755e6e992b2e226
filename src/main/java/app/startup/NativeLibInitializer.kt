/*
 * Loads three native libraries at startup, each through a new LibraryLoader with its own
 * LibraryLoadLogger. Once the SingBox library has loaded, it gives Seq the application context and
 * sets the Libbox locale.
 */
package app.startup

import android.app.Application
import app.support.getCurrentLocale
import go.Seq
import io.nekohasekai.libbox.Libbox
import nativeloader.LibraryLoader

class NativeLibInitializer : Initializer {

    /**
     * A HashMap has no defined iteration order, so the loads must not depend on running in the
     * order listed.
     */
    val libraries = hashMapOf(
        "StrongSwan" to "androidbridge",
        "Ovpn" to "opvpnutil",
        "SingBox" to "box",
    )

    override fun initialize(application: Application) {
        libraries.forEach { (name, nativeName) ->
            kotlin.runCatching {
                val helper = LibraryLoadLogger(name)
                LibraryLoader()
                    .apply { logger = helper }
                    .load(application, nativeName)

                if (name == "SingBox") {
                    Seq.setContext(application)
                    // Language tags use hyphens, but the underscore form is passed, so "en-US"
                    // becomes "en_US".
                    Libbox.setLocale(getCurrentLocale().toLanguageTag().replace("-", "_"))
                }
            }
        }
    }
}
