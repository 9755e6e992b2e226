/*
 * Writes the forced and omit-pinged flags into work input and always marks the input as secondary
 * by setting KEY_IS_SECONDARY to true.
 */
package app.work

import androidx.work.Data

class ForcedOmitPingedSecondarySetter(
    private val isForced: Boolean,
    private val omitPinged: Boolean,
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putBoolean("KEY_IS_FORCED", isForced)
        builder.putBoolean("KEY_OMIT_PINGED", omitPinged)
        builder.putBoolean("KEY_IS_SECONDARY", true)
    }
}
