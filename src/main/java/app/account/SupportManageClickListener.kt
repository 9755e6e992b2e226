/*
 * Handles a click by running a no-argument function when kind is 0. Any other kind has the support
 * fragment's view model send a SUPPORT section-opened event and then start the support use case
 * with a support list callback.
 */
package app.account

import app.analytics.AppEvent
import app.analytics.SettingsSection as AppNotification
import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportListCallback
import kotlin.jvm.functions.Function0
import app.usecase.addTo
import app.usecase.subscribeWithDefaults

class SupportManageClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            else -> (target as SupportFragment).run {
                viewModel().run {
                    analytics.send(AppEvent.SectionOpened(AppNotification.SUPPORT))
                    addTo(disposables, supportUseCase.subscribeWithDefaults(SupportListCallback(this@run)))
                }
            }
        }
    }

}
