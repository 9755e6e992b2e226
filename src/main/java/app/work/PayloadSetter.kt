/*
 * Writes the payload into work input under KEY_PARAM_PAYLOAD. A null payload is stored as null.
 */
package app.work

import androidx.work.Data

class PayloadSetter(
    private val payload: String?
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putString("KEY_PARAM_PAYLOAD", payload)
    }
}
