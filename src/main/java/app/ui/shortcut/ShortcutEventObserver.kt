/*
 * Reacts to one-shot view events that carry a connect request. consume() takes the payload, and a
 * non-null request schedules startVpn on the view model's main handler.
 */
package app.ui.shortcut

import androidx.lifecycle.Observer
import app.common.ViewEvent
import app.model.ScIdWithClusterModel as ConnectRequest
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel

class ShortcutEventObserver(val fragment: ShortcutViewModel) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any value that is not a ViewEvent throws ClassCastException here.
        val event = (value as ViewEvent<*>).consume() as ConnectRequest?
        if (event != null) {
            // Delays the start by 100 ms on the handler.
            fragment.mainHandler.postDelayed({ fragment.startVpn(event) }, 100L)
        }
    }
}
