package app.core

/**
 * Holds one relay; every Unit pushed through it goes to current subscribers.
 */
class ScreenSignals {
    val relay: rm.d_2<Unit> = androidx.recyclerview.widget.o_2.d("create(...)")
}
