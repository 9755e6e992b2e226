/*
 * Routes a click by type: 0 for HomeFragment, 1 for ChangeLanguageFragment and any other value for
 * ShortcutExpandedFragment. On home, a connect attempt runs only when the UI state is
 * Disconnected.Ready and an access state is present. The language screen posts the clicked view's
 * tag as a String, and the expanded shortcut screen fires its close event.
 */
package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.settings.app.lang.ChangeLanguageFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment
import domain.AccessStatus
import app.connection.SelectionSource

/*ktlint-disable*/
class TypedClickListener(private val fragment: Fragment, private val type: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (fragment as HomeFragment).viewModel
                .run {
                    // The handler is built before any checks, wrapping the clicked view and the
                    // fragment, and it is what connect receives.
                    val onVpnRequest = HomeFragment.VpnRequestHandler(v, fragment)
                    val state = uiState.value
                    if (state != null && state.connectionState is HomeViewModel.ConnectionState.Disconnected.Ready) {
                        val access = accessState.value
                        if (access != null) {
                            val status = access.status
                            if (status !is AccessStatus.Restricted) {
                                // Each connect path first resets selectionSource to a fresh
                                // SelectionSource, then connects only if contextProvider exists
                                // and returns a value.
                                selectionSource = SelectionSource()
                                contextProvider?.invoke()?.let { connect(it, onVpnRequest) }
                            } else {
                                // Reasons 2 and 3 are handled by dedicated events, the rest start the connection
                                when (status.reason.ordinal) {
                                    0, 1, 4 -> {
                                        selectionSource = SelectionSource()
                                        contextProvider?.invoke()?.let { connect(it, onVpnRequest) }
                                    }
                                    2 -> upgradeEvent.call()
                                    3 -> limitEvent.call()
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }

            // v must be non-null and its tag must be a String.
            1 -> (fragment as ChangeLanguageFragment).viewModel.languageEvent.post(v!!.tag as String)
            else -> (fragment as ShortcutExpandedFragment).viewModel.closeEvent.call()
        }
    }
}
