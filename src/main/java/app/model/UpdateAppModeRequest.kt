/*
 * Carries the app mode to apply, given as an ApiConfig value.
 */
package app.model

data class UpdateAppModeRequest(
    val appMode: ApiConfig
)
