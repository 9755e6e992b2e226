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

/** KEY_IS_FORCED of the work input being built, for input set in a WorkScheduler.enqueueWork block. */
var Data.Builder.isForced: Boolean
    get() = build().getBoolean("KEY_IS_FORCED", false)
    set(value) {
        putBoolean("KEY_IS_FORCED", value)
    }
