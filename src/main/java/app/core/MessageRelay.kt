/*
 * Emits AuthResult values to subscribers present at emission time, with no replay.
 */
package app.core

import app.api.model.AuthResult

class MessageRelay {
    val relay: io.reactivex.subjects.PublishSubject<AuthResult> = io.reactivex.subjects.PublishSubject.create()
}
