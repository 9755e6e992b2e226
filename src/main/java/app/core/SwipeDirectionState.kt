/*
 * Holds a ProductMetaEntity value, DOWN at first, and replays the latest to subscribers.
 */
package app.core

import app.monitor.TunState as ProductMetaEntity

class SwipeDirectionState {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault(ProductMetaEntity.DOWN)
}
