/*
 * Closed set of three tracker states. EmptyState is a plain class, so each of its instances is
 * distinct, while the other two are singletons.
 */
package app.analytics

sealed class TrackerState {
    object ActiveState : TrackerState()

    class EmptyState : TrackerState()

    object IdleState : TrackerState()
}
