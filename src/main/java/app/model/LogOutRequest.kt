/*
 * Log-out request payload; its type defaults to an ordinary log-out.
 */
package app.model

data class LogOutRequest(val type: LogOutType = LogOutType.Default)
