/*
 * Three states of a slot, empty, loading or full, with no payload.
 */
package app.model

sealed class Slot {
    object Empty : Slot()
    object Loading : Slot()
    object Full : Slot()
}
