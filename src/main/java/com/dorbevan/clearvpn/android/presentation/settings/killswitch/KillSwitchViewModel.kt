/*
 * Passes each KillSwitchFragment action straight to the base navigate call; its state type is
 * Unit, so it keeps no screen state.
 */
package com.dorbevan.clearvpn.android.presentation.settings.killswitch

import androidx.navigation.NavArgs
import base.BaseViewModel
import com.dorbevan.clearvpn.android.presentation.killswitch.KillSwitchFragment

class KillSwitchViewModel : BaseViewModel<KillSwitchFragment.KillSwitchAction, Unit, NavArgs>() {
    fun onAction(action: KillSwitchFragment.KillSwitchAction) = navigate(action)
}
