/*
 * Three user actions a screen can report: dismiss, retry or close.
 */
package app.model

sealed class ScreenAction {
    object Dismiss : ScreenAction()
    object Retry : ScreenAction()
    object Close : ScreenAction()
}
