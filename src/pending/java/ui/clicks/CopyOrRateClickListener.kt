/*
 * Handles a click chosen by caseIndex: 0 copies the dashboard's stats text to the clipboard, and
 * any other value asks the app rate screen's view model for a rating. Copying happens only when
 * the UI state exists, its stats are a successful result and the text is not empty, and only then
 * is the copied callback run. target must be the fragment type its branch casts to.
 */
package ui.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.Fragment
import app.model.StatsState
import app.rate.RatingRequest
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.rate.AppRateFragment

class CopyOrRateClickListener(
    val target: Fragment,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                val viewModel = fragment.viewModel()
                val context = fragment.requireContext()
                val onCopied = DashboardFragment.CopiedCallback(fragment)
                val state = viewModel.uiState.value
                if (state != null) {
                    val stats = state.stats
                    // Any stats value that is not a Success copies nothing and skips the callback.
                    if (stats is StatsState.Result.Success) {
                        val text = stats.data.text
                        // Nothing is copied while the text is still empty
                        if (text.isNotEmpty()) {
                            // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this looks
                            // up the system ClipboardManager; the clip label is left empty.
                            val clipboard = context.getSystemService("clipboard") as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("", text))
                            // Runs after the clip is set, so it fires only on an actual copy.
                            onCopied()
                        }
                    }
                }
            }
            else -> {
                val fragment = target as AppRateFragment
                val viewModel = fragment.viewModel()
                // The RatingRequest is built over the same view model it is passed to.
                viewModel.requestRating(RatingRequest(viewModel))
            }
        }
    }
}
