package app.support

/**
 * The build's flavour values that the app sends with its requests.
 */
object FlavorConfig {
    /** The app's version name, as the User-Agent and the request metadata carry it. */
    fun getAppVersionName(): String = "3.3.2"
}
