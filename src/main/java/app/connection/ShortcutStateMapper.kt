/*
 * Converts the third element of a triple to ConnectionState2 via toStatus, passing the first two
 * elements through unchanged.
 */
package app.connection

import app.model.ConnectionState2
import app.api.model.ConnectionState
import app.api.model.toStatus

object ShortcutStateMapper :
    Function1<Triple<Any?, Any?, ConnectionState>, Triple<Any?, Any?, ConnectionState2>> {
    override fun invoke(
        it: Triple<Any?, Any?, ConnectionState>
    ) = Triple(it.first, it.second, it.third.toStatus())
}
