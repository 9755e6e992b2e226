/*
 * Two singleton states, Expanded and Collapsed; a when over them needs no else branch.
 */
package app.core

sealed class SheetState {
    object Expanded : SheetState()
    object Collapsed : SheetState()
}
