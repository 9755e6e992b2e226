/*
 * For each deep-link event, runs the onConfirm callback first and then hands the event and the
 * held activity to the view model.
 */
package app.glue

import android.app.Activity
import app.api.DeepLinkEvent
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ConfirmLambda(private val onConfirm: () -> Unit, private val viewModel: DeepLinkViewModel, private val activity: Activity) : Function1<DeepLinkEvent, Unit> {
    override fun invoke(it: DeepLinkEvent) {
        onConfirm()
        viewModel.onDeepLinkEvent(it, activity)
    }
}
