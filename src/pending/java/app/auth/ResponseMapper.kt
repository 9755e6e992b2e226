/*
 * Rx mapping function that casts mapper's result according to kind: 0 to
 * SignInWithGuestAccountResponseApiModel, 1 to ProfileEntity, any other value to SessionResponse.
 * A mismatched result throws ClassCastException.
 */
package app.auth

import app.bundles.ProfileEntity
import app.api.model.SignInWithGuestAccountResponseApiModel
import session.SessionResponse

class ResponseMapper(val mapper: Function1<Any?, Any?>, val kind: Int): io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = when(kind) {
        0 -> mapper(t) as SignInWithGuestAccountResponseApiModel
        1 -> mapper(t) as ProfileEntity
        else -> mapper(t) as SessionResponse
    }
}
