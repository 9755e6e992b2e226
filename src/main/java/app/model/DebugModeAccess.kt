/*
 * Two-case sealed result; both cases are objects, so == comparison works.
 */
package app.model

/**
 * Whether debug deep links may switch the app mode: only a dev-config app grants it.
 */
sealed class DebugModeAccess {
    object Granted : DebugModeAccess()
    object Denied : DebugModeAccess()
}
