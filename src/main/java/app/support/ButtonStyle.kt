/*
 * Closed set of two singleton button styles, Outlined and Filled.
 */
package app.support

sealed class ButtonStyle {
    object Outlined : ButtonStyle()
    object Filled : ButtonStyle()
}
