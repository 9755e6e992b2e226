/*
 * Callback that posts false to the view model's loading event and sets a preferences flag to true.
 */
package app.home

import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel

/*ktlint-disable*/
class ResetStateAction(private val viewModel: HomeViewModel) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        viewModel.loadingEvent.post(false)
        viewModel.settingsRepository.preferences.setFlag(true)
    }
}
