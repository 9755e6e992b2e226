package app.api.model

/**
 * The platform, appVersion, userLocale (the device's) and clientIpAddress (none) defaults apply
 * unless the caller overrides them.
 */
data class RequestMetadata(
    val authToken: String,
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val platform: String = "android",
    val appIdentity: String,
    val appVersion: String = "3.3.2",
    val userLocale: String = java.util.Locale.getDefault().toLanguageTag(),
    val clientIpAddress: String = "",
    val appMode: String = "",
)
