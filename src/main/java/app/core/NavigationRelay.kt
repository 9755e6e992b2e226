/*
 * Emits SheetState changes to current subscribers; nothing is kept for later ones.
 */
package app.core

class NavigationRelay {
    val relay: io.reactivex.subjects.PublishSubject<SheetState> = io.reactivex.subjects.PublishSubject.create()
}
