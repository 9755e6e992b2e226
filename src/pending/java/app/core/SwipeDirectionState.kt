package app.core

/**
 * Holds the swipe direction state, which starts at DOWN before any change.
 */
class SwipeDirectionState {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault(ProductMetaEntity.DOWN)
}
