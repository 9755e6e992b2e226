package app.di

import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesController
import org.koin.dsl.module

/**
 * Factory for [DevicesController]
 */

val devicesController = module { factory { DevicesController() } }
