/*
 * Writes a fixed ANDROID_ID into Settings.Secure when Robolectric sets up application state,
 * before the Application is created.
 */
package com.dorbevan.clearvpn.android

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Gives the Robolectric device what every real one has before the app starts: an Android id
 * (DeviceInfoInitializer reads it at launch). Found through META-INF/services.
 */
class DeviceSettingsPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The same value is written every run.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d1e3c7a9b2f4e60")
    }
}
