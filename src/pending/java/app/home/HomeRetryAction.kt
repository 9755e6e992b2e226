/*
 * Retry callback for the home screen: invoking it asks the home view model to reload.
 */
package app.home

import com.dorbevan.clearvpn.android.presentation.home.HomeFragment

/*ktlint-disable*/
class HomeRetryAction(private val fragment: HomeFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.viewModel.retryLoading()
    }
}
