/*
 * Collects device identifiers and a readable device name at startup and writes them into AppState.
 * The ANDROID_ID value is stored first, then hashed into a name-based UUID that is stored under
 * two keys. A name is built from Build fields, and a fresh random secret is written whenever no
 * user email is stored.
 */
package app.startup

import android.app.Application
import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import app.prefs.AppState
import java.util.Locale
import java.util.UUID

class DeviceInfoInitializer(val cache: AppState) : Initializer {

    override fun initialize(application: Application) {
        val contentResolver: ContentResolver = application.contentResolver
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            .also { cache.setPrivateKey(it) }

        // The same ANDROID_ID always yields the same UUID, so this value stays stable across
        // launches on one device.
        val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray())
            .toString()
            ?: UUID.randomUUID().toString()

        cache.setUserName(uuid)
        cache.setShortcutName(uuid)

        // MODEL alone is used when it already contains MANUFACTURER (compared in lowercase). For
        // example, "samsung" with "samsung SM-X" gives "Samsung SM-X", while "Google" with "Pixel
        // 7" gives "Google Pixel 7".
        val capitalize: String = when {
            Build.MODEL.lowercase(Locale.US).contains(
                Build.MANUFACTURER.lowercase(Locale.US),
                ignoreCase = false
            ) -> Build.MODEL.capitalize(Locale.US)
            else -> "${Build.MANUFACTURER.capitalize(Locale.US)} ${Build.MODEL}"
        }

        (Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME) ?: "")
            .ifEmpty { capitalize }
            .also { cache.setShortcutId(it) }

        // setShortcutId prefers the user-set device name, but setInstallId always receives the
        // name derived from Build.
        cache.setInstallId(capitalize)

        cache.setNetworkInfo(null)

        // This check runs on every start, so the secret is replaced on each launch until an email
        // is stored.
        if (cache.getUserEmail().isEmpty()) {
            cache.setSecret(UUID.randomUUID().toString())
        }
    }
}
