/*
 * Provides two callbacks over one held object: recording dropped log events from a query cursor
 * into an EventStore, and applying the top inset to the features header.
 */
package app.bridge

import android.database.Cursor
import android.view.View
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentFeaturesBinding
import events.LogEventDropped
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import app.insets.top

// Holds either the event store or the features binding, depending on the callback in use.
class FeaturesInsetsListener(
    @JvmField val target: Any?,
) : EventStore.Function<Any?, Any?>, InsetsListener {

    override fun apply(input: Any?): Any? {
        val store = target as EventStore
        val cursor = input as Cursor
        // Each row is read as a count in column 0 and a log source in column 1, and the whole
        // count is reported under MESSAGE_TOO_OLD. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: InsetsCompat,
    ): InsetsCompat {
        val binding = target as FragmentFeaturesBinding
        ViewUtils.setTopMargin(binding.tvFeaturesHeader, insets.top)
        return insets
    }
}
