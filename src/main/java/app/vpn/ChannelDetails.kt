package app.vpn

import android.app.NotificationManager

/** A notification channel NotificationHelper registers. */
data class ChannelDetails(
    val nameId: Int,
    val descriptionId: Int,
    val channelId: String,
    val importance: Int,
    val ledColor: Int,
    val enableLights: Boolean,
    val enableSound: Boolean = false,
    val enableVibration: Boolean = false,
    val lockScreenVisibility: Int = NotificationManager.VISIBILITY_NO_OVERRIDE,
)
