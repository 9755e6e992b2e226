package com.dorbevan.clearvpn.android.presentation.settings.killswitch

import androidx.navigation.NavArgs
import base.BaseViewModel

/**
 * View model whose state type is Unit, so it holds no screen state of its own.
 */
class KillSwitchViewModel : BaseViewModel<KillSwitchFragment.KillSwitchAction, Unit, NavArgs>()
