/*
 * Serves as the default input block for enqueued work, so the input holds nothing but the work
 * name.
 */
package app.work

import androidx.work.Data

object EmptyInputSetter : Function1<Data.Builder, Unit> {

    override fun invoke(builder: Data.Builder) {
        // no-op
    }
}
