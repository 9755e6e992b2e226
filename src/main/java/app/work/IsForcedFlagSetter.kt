package app.work

import androidx.work.Data

/**
 * Writes just KEY_IS_FORCED; it produces the same input data as IsForcedSetter.
 */
class IsForcedFlagSetter(
    private val isForced: Boolean
) : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        builder.putBoolean("KEY_IS_FORCED", isForced)
    }
}
