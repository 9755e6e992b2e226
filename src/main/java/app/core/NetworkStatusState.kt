/*
 * Holds the current ConnectionState, Online until changed, and replays it on subscribe.
 */
package app.core

import app.model.ConnectionState

class NetworkStatusState {
    val state = io.reactivex.subjects.BehaviorSubject.createDefault(ConnectionState.Online)
}
