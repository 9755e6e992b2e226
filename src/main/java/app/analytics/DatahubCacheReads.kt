/*
 * Each accessor delegates to one AppState or ConnectionType getter, so the tracker's names can
 * differ from the store's without changing either side; only the session id is produced here.
 */
package app.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.auth.ConnectionType
import app.prefs.AppState
import java.util.Locale
import java.util.UUID

/*
 * The reads the Datahub tracker and its event builders make on the store, the connection type and
 * the locale, under the names they use.
 */

/** One id per app process: every Datahub event of a run carries the same session id. */
private val processSessionId: String = UUID.randomUUID().toString()

internal fun AppState.getSessionId(): String = processSessionId
/**
 * Without this JVM name the property's getter would compile to getSessionId(AppState) and clash
 * with the function above, which has the same JVM signature.
 */
@get:JvmName("sessionIdOf")
internal val AppState.sessionId: String get() = getSessionId()
internal val AppState.userId: String get() = getUserId()
internal val AppState.deviceId: String get() = getDeviceId()
/**
 * The anonymous id is the device id itself, so builders that set anonymousId and those that set
 * deviceId send the same value.
 */
internal fun AppState.anonymousId(): String = getDeviceId()
internal val AppState.isSubscribed: Boolean get() = isUserPremium()
internal fun AppState.isTrackingIdEnabled(): Boolean = isAnalyticsOptIn()
internal fun AppState.getTrackingId(): String = getAppsflyerId()

internal fun ConnectionType.planId(): String = typeId.toString()
internal fun ConnectionType.planCode(): String = name
internal val ConnectionType.LocationChoiceSpecific.locationCode: String get() = carrierName

internal fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

internal fun getDefaultLocale(): Locale = Locale.getDefault()

/** The languages the app ships keep their region (pt-BR); every other one becomes en-US. */
internal fun Locale.normalizeLocale(): Locale = when (language) {
    "de", "es", "fr", "pt", "uk" -> this
    else -> Locale.US
}
