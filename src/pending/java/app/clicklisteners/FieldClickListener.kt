/*
 * Routes clicks by kind for two screens. Kind 0 clears a RateWebCallback's text field and
 * refreshes its state. Any other kind logs a protocols-section event and opens the protocols
 * settings screen.
 */
package app.clicklisteners

import android.view.View
import app.analytics.AppEvent
import app.analytics.SettingsSection as AppNotification
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

// Shared click listener; `kind` selects which handler runs for `target`.
class FieldClickListener(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The cast throws if target does not match the type that kind implies, so kind and
                // target must be paired when the listener is built.
                val fragment = target as RateWebCallback
                // A missing field ends the click with no effect.
                val editText = fragment.editText ?: return
                editText.text?.clear()
                fragment.refreshState()
            }
            else -> {
            val viewModel = (target as SettingsFragment).getViewModel()
            // The event is tracked before navigating, so it is recorded even if navigation fails.
            viewModel.analyticsPipe.track(AppEvent.SectionOpened(AppNotification.PROTOCOLS))
            viewModel.navigate(SettingsFragment.Screen.SETTINGS_PROTOCOLS, null)
        }
        }
    }
}
