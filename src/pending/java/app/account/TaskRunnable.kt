/*
 * Runs one of two deferred actions picked by kind: 0 has the settings view model handle the DIIA
 * action, and any other value calls a() on the target cast to a_2.
 */
package app.account

import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel
import io.sentry.android.core.internal.modules.a_2

class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as SettingsViewModel).handleAction(SettingsFragment.Action.DIIA, null)
            else -> (target as a_2).a()
        }
    }
}
