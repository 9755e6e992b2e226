package app.model

/**
 * Defaults to an ordinary logout; Forced must be passed explicitly.
 */
internal data class LogOutRequest(val type: LogOutType = LogOutType.Default)
