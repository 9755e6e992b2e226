/*
 * At startup this only asks the notification helper to create its channels.
 */
package app.startup

import android.app.Application
import app.vpn.NotificationHelper

class NotificationsInitializer(val notificationsWrapper: NotificationHelper) : Initializer {

    override fun initialize(application: Application) {
        notificationsWrapper.createChannels()
    }
}
