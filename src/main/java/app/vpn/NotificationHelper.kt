/*
 * Builds and posts the app's Android notifications: the ongoing connection-status notification,
 * the update-progress notification and the three channels they use. createChannels registers the
 * channels on Android O and later. It needs to run first there, because the builders address
 * channels by id, and notifications for a channel that does not exist are not shown.
 * buildNotification only returns a Notification to its caller, whereas showUpdateNotification
 * posts under a fixed id, so each call replaces the previous update notification. Every method
 * reaches the system NotificationManager through one lazily fetched instance.
 */
package app.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import app.onboarding.UpdateState
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import app.ui.shortcut.ShortcutDetailFragmentArgs as ShortcutDetailArgs
import app.api.model.ConnectionState

class NotificationHelper(
    private val context: Context
) {

    /**
     * Channel definitions read by createChannels. The channelId strings must match the ids used by
     * isEnabled and by both builders. The LED colors are ARGB literals that are Long in Kotlin, so
     * toInt() narrows them to the Int that lightColor takes.
     */
    private val channels = listOf(
        ChannelDetails(
            nameId = R.string.channel_name_status,
            descriptionId = R.string.channel_description_status,
            channelId = "vpn_notification_channel",
            importance = NotificationManager.IMPORTANCE_LOW,
            ledColor = 0xff0000ff.toInt(),
            enableLights = false
        ),
        ChannelDetails(
            nameId = R.string.channel_name_communication,
            descriptionId = R.string.channel_description_communication,
            channelId = "user_communication",
            importance = NotificationManager.IMPORTANCE_HIGH,
            ledColor = 0xff00ff00.toInt(),
            enableLights = true,
            enableSound = true,
            enableVibration = true
        ),
        ChannelDetails(
            nameId = R.string.channel_name_update,
            descriptionId = R.string.channel_description_update,
            channelId = "update_notification_channel",
            importance = NotificationManager.IMPORTANCE_HIGH,
            ledColor = 0xffff00ff.toInt(),
            enableLights = true,
            enableVibration = false,
            lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        )
    )

    /**
     * Looked up from the application context on first access through notificationManager, then
     * reused.
     */
    private val manager by lazy {
        context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * On O and later, notifications count as enabled only if app notifications are on and the
     * user_communication channel is not set to IMPORTANCE_NONE. Earlier versions check only the
     * app-wide switch.
     */
    val isEnabled: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = notificationManager.getNotificationChannel("user_communication")

                if (notificationManager.areNotificationsEnabled().not() || channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    false
                } else {
                    true
                }
            } else {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

    /**
     * Builds the ongoing VPN status notification on the low-importance status channel but does not
     * post it. sourceClass is the service that receives the disconnect action.
     */
    fun buildNotification(
        sourceClass: Class<*>,
        connectionStatus: ConnectionState,
        shortcutBundle: ShortcutConnectionBundle?
    ): Notification {
        val builder = NotificationCompat.Builder(context, "vpn_notification_channel")

        // The title is a fixed localized label for the optimal-location group, the shortcut's own
        // title for any other shortcut, and the app name when there is no shortcut.
        val contentText = if (shortcutBundle != null) {
            if (shortcutBundle.groupId == "optimal_location_group_id") {
                context.getString(R.string.main_shortcut_optimal_location)
            } else {
                shortcutBundle.shortcutTitle
            }
        } else {
            context.getString(R.string.app_name)
        }

        builder.setContentTitle(contentText)

        builder.setSmallIcon(R.drawable.ic_quick)

        // Connection states not listed here produce an empty body text.
        val contentDescription =
            when (connectionStatus) {
                is ConnectionState.Connected -> context.getString(R.string.shortcut_detail_cta_status_ok)
                is ConnectionState.NoNetwork -> context.getString(R.string.status_shortcut_no_network)
                is ConnectionState.Disconnected -> context.getString(R.string.status_shortcut_disconnected)
                is ConnectionState.Connecting -> context.getString(R.string.status_shortcut_connecting)
                is ConnectionState.VpnPermissionNotGranted -> context.getString(R.string.status_shortcut_permission)
                is ConnectionState.AuthFailed -> context.getString(R.string.status_shortcut_unauthorized)
                else -> ""
            }

        builder.setContentText(contentDescription)

        // Drives setUsesChronometer below, so elapsed time is shown only while connected.
        val isConnected = connectionStatus is ConnectionState.Connected

        val intent = when (shortcutBundle) {
            null -> {
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vpn-network-service://content")
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

            else -> {
                val args = ShortcutDetailArgs(
                    groupId = shortcutBundle.groupId,
                    groupSlug = shortcutBundle.groupSlug,
                    caller = "active"
                )

                NavDeepLinkBuilder(context)
                    .apply {
                        setGraph(R.xml.nav_graph)
                        setComponentName(MainActivity::class.java)
                        setDestination(R.id.shortcutDetailFragment)
                        setArguments(args.toBundle())
                    }
                    .createPendingIntent()
            }
        }

        // Marked ongoing so the user cannot swipe it away, low priority, and local-only so it is
        // not bridged to other devices such as wearables.
        builder.setContentIntent(intent)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        builder.setOngoing(true)
        builder.setLocalOnly(true)
        builder.setOngoing(true)
        builder.setGroup(null)
        builder.setUsesChronometer(isConnected)

        val closeTitle = context.getString(R.string.notification_disconnect_label)

        // The disconnect button sends an intent with the STOP_SERVICE action to sourceClass
        // through PendingIntent.getService.
        val stopIntent = Intent(context, sourceClass)
        stopIntent.action = "com.dorbevan.clearvpn.android.service.STOP_SERVICE"

        val pendingIntent = PendingIntent.getService(
            context,
            0,
            stopIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        builder.addAction(R.drawable.ic_close_button_light, closeTitle, pendingIntent)

        return builder.build()
    }

    /**
     * Registers every channel in the list. Below O channels do not exist, so the method returns at
     * once. Creating a channel id that already exists does not reset the settings the user
     * changed.
     */
    fun createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationChannels = channels.map { channel ->
            NotificationChannel(
                channel.channelId,
                context.getString(channel.nameId),
                channel.importance
            ).also { value ->
                value.description = context.getString(channel.descriptionId)
                value.enableVibration(channel.enableVibration)
                value.enableLights(channel.enableLights)
                value.lightColor = channel.ledColor
                value.lockscreenVisibility = channel.lockScreenVisibility

                // Only channels with enableSound get a custom sound, addressed as an
                // android.resource URI under this package. The channel's current audioAttributes
                // are passed back so only the sound changes.
                if (channel.enableSound) {
                    val sound = Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority(context.packageName)
                        .appendPath("2131951624")
                        .build()

                    value.setSound(sound, value.audioAttributes)
                }
            }
        }

        notificationChannels.forEach { channel ->
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Opens MainActivity with the INSTALL_UPDATE action. A completed update uses this both for the
     * content tap and for the install button.
     */
    fun createMainIntent(context: Context): PendingIntent {
        val message = Intent(context, MainActivity::class.java)
        message.action = "com.dorbevan.clearvpn.android.service.INSTALL_UPDATE"

        return PendingIntent.getActivity(
            context,
            0,
            message,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Posts or replaces the update notification under id 1001 on the update channel, with title,
     * text, tap target and progress chosen from the state.
     */
    fun showUpdateNotification(updateStatus: UpdateState) {
        val builder = NotificationCompat.Builder(context, "update_notification_channel")

        // Downloaded and Downloading share the progress title, and Completed gets the ready title.
        // Any other state yields null, so title and text stay unset.
        val contentTitle = when {
            updateStatus == UpdateState.Downloaded -> {
                context.getString(R.string.notification_title_update_progress)
            }

            updateStatus is UpdateState.Downloading -> {
                context.getString(R.string.notification_title_update_progress)
            }

            updateStatus == UpdateState.Completed -> {
                context.getString(R.string.notification_title_update_ready)
            }

            else -> {
                null
            }
        }

        if (contentTitle.isNullOrEmpty().not()) {
            builder.setContentTitle(contentTitle)
        }

        builder.setSmallIcon(R.drawable.ic_quick)

        val contentDescription =
            when {
                updateStatus == UpdateState.Downloaded -> {
                    context.getString(R.string.status_update_pending)
                }

                updateStatus is UpdateState.Downloading -> {
                    context.getString(R.string.status_update_downloading)
                }

                updateStatus == UpdateState.Completed -> {
                    context.getString(R.string.status_update_downloaded)
                }

                else -> {
                    null
                }
            }

        if (contentDescription.isNullOrEmpty().not()) {
            builder.setContentText(contentDescription)
        }

        val intent = when {
            updateStatus == UpdateState.Completed -> {
                createMainIntent(context)
            }

            else -> {
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("in-app-update://content")
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }

        builder.setContentIntent(intent)

        // Downloaded shows an indeterminate bar, and Downloading shows a percentage. For example,
        // 2,500,000 of 10,000,000 bytes gives 0.25 * 100 = 25. Dividing in Double keeps the
        // fraction from truncating to 0 before scaling. A bytesTotal of 0 gives NaN or Infinity,
        // which toInt() turns into 0 or Int.MAX_VALUE.
        if (updateStatus == UpdateState.Downloaded) {
            builder.setProgress(0, 0, true)
        } else if (updateStatus is UpdateState.Downloading) {
            val progress = (updateStatus.bytesDownloaded.toDouble() / updateStatus.bytesTotal * 100).toInt()
            builder.setProgress(100, progress, false)
        }

        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setOngoing(updateStatus != UpdateState.Completed)
        builder.setLocalOnly(true)
        builder.setOngoing(true)
        // Auto-cancel removes the notification when its content is tapped.
        builder.setAutoCancel(true)
        builder.setGroup(null)

        // Tints the small icon and accents with the app's primary color.
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))

        // An install action is added only for Completed and reuses the same MainActivity intent as
        // the content tap.
        if (updateStatus == UpdateState.Completed) {
            val title = context.getString(R.string.notification_install_label)

            builder.addAction(
                R.drawable.ic_mark_products_selected,
                title,
                createMainIntent(context)
            )
        }

        val notification = builder.build()

        notificationManager.notify(1001, notification)
    }

    /**
     * Shared accessor for the lazily created manager, used by isEnabled, createChannels and
     * showUpdateNotification.
     */
    val notificationManager: NotificationManager
        get() = manager
}
