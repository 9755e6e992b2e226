/*
 * Runs a click action chosen by the numeric id given at construction, which also fixes the type
 * the fragment must have: 1 for SettingsFragment, 0 for EnhancersFragment and any other value for
 * ShortcutDetailFragment. A mismatched or null fragment makes the cast throw on click.
 */
package ui.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AppEvent
import app.support.actionUrlBundle
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersFragment
import com.dorbevan.clearvpn.android.presentation.settings.CompanyNameCallback
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailFragment
import app.usecase.addTo

class FragmentActionClickListener(
    private val fragment: Fragment?,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(id) {
            1 -> {
                with(fragment as SettingsFragment) {
                    with(viewModel) {
                        // The subscription returned by the company URL use case is added to the
                        // view model's disposables, so it is tied to them.
                        addTo(
                            disposables,
                            prepareCompanyUrlUseCase.execute(
                                "https://vendor.example/store",
                                CompanyNameCallback(viewModel)
                            )
                        )

                    }
                }
            }
            0 -> {
                with(fragment as EnhancersFragment) {
                    with(viewModel) {
                        analyticsPipe.send(
                            AppEvent.Clicked(source ?: "dashboard")
                        )
                        dispatch(
                            EnhancersFragment.Action.ADBLOCK_TEST,
                            "https://app.example/adblock-tester/".actionUrlBundle()
                        )
                    }
                }
            }
            else -> {
                with(fragment as ShortcutDetailFragment) {
                    viewModel.disconnectShortcutUseCase.execute()
                }
            }
        }
    }

}
