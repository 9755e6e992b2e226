/*
 * Observes one-shot events and, when one yields a PendingConnection, schedules a
 * ShowResultRunnable for it on the view model's handler after a delay of 300.
 */
package app.home

import androidx.lifecycle.Observer
import base.Event
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import model.PendingConnection

class DelayedResultObserver(private val viewModel: HomeViewModel): Observer<Event<*>> {
    override fun onChanged(data: Event<*>) {
        val pending = data.getContentIfNotHandled() as PendingConnection?
        pending?.let {
            viewModel.handler.postDelayed(ShowResultRunnable(viewModel, pending), 300)
        }
    }
}
