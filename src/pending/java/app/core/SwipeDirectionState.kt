package app.core

/**
 * Holds the swipe direction state, which starts at DOWN before any change.
 */
class SwipeDirectionState {
    val state = rm.a_2.L(ProductMetaEntity.DOWN)
}
