/*
 * Writes only KEY_IS_FORCED into work input, taking the flag given at construction.
 */
package app.work

import androidx.work.Data

class IsForcedSetter(
    private val isForced: Boolean
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putBoolean("KEY_IS_FORCED", isForced)
    }
}
