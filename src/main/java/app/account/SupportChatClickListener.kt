/*
 * Handles a click by running a no-argument function when kind is 0. Any other kind has the support
 * fragment's view model send an Exited event and then start the support use case with a FAQ list
 * callback.
 */
package app.account

import app.analytics.AppEvent
import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.support.FaqListCallback
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment
import kotlin.jvm.functions.Function0
import app.usecase.addTo
import app.usecase.subscribeWithDefaults

class SupportChatClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // With kind 0 the target must be a Function0; its return value is discarded.
            0 -> (target as Function0<*>).invoke()
            else -> (target as SupportFragment).run {
                viewModel().run {
                    analytics.send(AppEvent.Exited)
                    // The event is sent before the subscription starts, and the subscription is
                    // handed to addTo with disposables.
                    addTo(disposables, supportUseCase.subscribeWithDefaults(FaqListCallback(this@run)))
                }
            }
        }
    }

}
