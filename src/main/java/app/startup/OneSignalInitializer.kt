/*
 * Silences OneSignal's own logging before initialization, initializes the SDK with the app ID,
 * then registers the handler for notification clicks.
 */
package app.startup

import android.app.Application
import app.vpn.DeepLinkClickListener
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel

class OneSignalInitializer(val notificationOpenedHandler: DeepLinkClickListener) :
    Initializer {

    override fun initialize(application: Application) {
        OneSignal.Debug.logLevel = LogLevel.NONE
        OneSignal.initWithContext(application, "YOUR_ONESIGNAL_APP_ID")
        OneSignal.Notifications.addClickListener(notificationOpenedHandler)
    }
}
