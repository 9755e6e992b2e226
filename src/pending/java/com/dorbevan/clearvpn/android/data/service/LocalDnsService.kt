/*
 * Runs a VPN-backed DNS connection as a foreground service, driven by start intents and by a
 * binder returned to bound clients. onStartCommand reads the shortcut from the intent extras and
 * answers control actions by publishing a state or disconnecting. Otherwise it parses the
 * shortcut's JSON config and starts the injected DnsConnection with update and failure handlers
 * built on this service. The state field only changes in applyState, which also refreshes the
 * foreground notification and forwards the state to the binder's listener. Every stop goes through
 * the binder's disconnect, which maps the StopCause to a state, stops the connection and the
 * service, and reports error states.
 */
package com.dorbevan.clearvpn.android.data.service

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import core.ConnectionBinder
import core.ConnectionFailureHandler
import core.ConnectionUpdateHandler
import core.DnsConnection
import core.ServiceNotificationFactory
import core.Shortcut
import core.ShortcutHandler
import mapping.StateMapping
import model.DnsConfig
import model.ServiceState
import model.StopCause
import monitoring.ConnectionTracker
import monitoring.Logger
import org.koin.android.ext.android.inject

class LocalDnsService : VpnService() {

    /**
     * Overwritten on every start command, and set to null when the extra is absent; later
     * disconnects read whichever value was stored last.
     */
    private var shortcut: Shortcut? = null

    private val configType = object : TypeToken<DnsConfig>() {}.type

    private var state: ServiceState = ServiceState.Idle()

    private val binder = ServiceBinder()

    private val parser: Gson by inject()

    private val notificationBuilder: ServiceNotificationFactory by inject()

    private val vpnConnection: DnsConnection by inject()

    private val logger: Logger by inject()

    private val analytics: ConnectionTracker by inject()

    private val shortcutHandler: ShortcutHandler by inject()

    /**
     * Reusing id 1000 replaces the foreground notification in place rather than adding another;
     * the listener is a no-op until a client sets one.
     */
    fun applyState(newState: ServiceState) {
        state = newState
        startForeground(
            1000,
            notificationBuilder.build(LocalDnsService::class.java, state, shortcut)
        )
        binder.stateCallback(state)
    }

    override fun onRevoke() {
        binder.disconnect(StopCause.System("VPN_SERVICE_REVOKE"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Read before the action switch, so control intents also replace the stored shortcut.
        shortcut = intent
            ?.extras
            ?.getParcelable("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT")
        when (intent?.action) {
            "com.dorbevan.clearvpn.android.service.NETWORK_UNAVAILABLE" -> {
                applyState(ServiceState.NoNetwork())
                return START_STICKY
            }
            "com.dorbevan.clearvpn.android.service.RESET_SERVICE" -> {
                binder.disconnect(StopCause.Requested)
                return START_STICKY
            }
            "com.dorbevan.clearvpn.android.service.STOP_SERVICE" -> {
                binder.disconnect(StopCause.Requested)
                return START_STICKY
            }
            // An intent carrying the VpnService interface action is handled as a system stop, not
            // as a connect.
            VpnService.SERVICE_INTERFACE -> {
                binder.disconnect(StopCause.System())
                return START_STICKY
            }
            else -> Unit
        }
        logger.log("DNS Service -> node ${shortcut?.name ?: ""}")
        // A missing shortcut or a missing configJson ends in the same CONFIG_MALFORMED failure as
        // a parse error.
        shortcut
            ?.configJson
            ?.let {
                // Connecting is published before parsing; a parse exception thrown here ends as a
                // CONFIG_MALFORMED failure disconnect.
                applyState(ServiceState.Connecting())
                val parsedConfig: DnsConfig = try {
                    parser.fromJson(it, configType)
                } catch (e: JsonParseException) {
                    binder.disconnect(StopCause.Failure("CONFIG_MALFORMED"))
                    return START_STICKY
                }
                logger.log("DNS Service -> initiate")
                vpnConnection.start(
                    parsedConfig,
                    ConnectionUpdateHandler(this),
                    ConnectionFailureHandler(this),
                )
            } ?: binder.disconnect(StopCause.Failure("CONFIG_MALFORMED"))
        // If the system recreates the sticky service with a null intent, the else branch runs with
        // a null shortcut and disconnects with CONFIG_MALFORMED.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = when (intent?.action) {
        "com.dorbevan.clearvpn.android.service.START_SERVICE" -> binder
        else -> super.onBind(intent)
    }

    // Handed to bound clients: stops the service and forwards state changes to the listener.
    private inner class ServiceBinder : ConnectionBinder() {

        var stateCallback: (ServiceState) -> Unit = {}

        /**
         * Publishes the mapped state before stopForeground(true) removes the notification; failure
         * tracking and the shortcut handler run only for Error states that have a shortcut.
         */
        override fun disconnect(cause: StopCause) {
            val newState = StateMapping.toServiceState(cause)
            applyState(newState)
            vpnConnection.stop()
            stopForeground(true)
            stopSelf()
            if (newState is ServiceState.Disconnected.Error) {
                shortcut?.let {
                    analytics.trackFailure(
                        event = newState.description(),
                        shortcut = it
                    )
                }
                shortcut?.let { shortcutHandler.handle(it) }
            }
        }

        override fun setStateListener(listener: (ServiceState) -> Unit) {
            stateCallback = listener
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
