package app.vpn

import android.content.Context
import app.api.model.AuthResult

class ConnectionNotifier(
	val context: Context,
	val notificationsReceiver: VpnConnectionController,
	val management: ConnectionController
) {
	var listener: ((AuthResult) -> Unit)? = null

	/**
	 * The receiver is unregistered before the listener runs. Without a listener, only the
	 * unregister happens.
	 */
	fun dismiss(reason: AuthResult) {
		VpnUtils.unregisterReceiver(context, notificationsReceiver)
		listener?.invoke(reason)
	}

	init {
		management.setClosedListener(::dismiss)
	}

	/** Ends the running session; [dismiss] gets [reason] once OpenVPN has stopped. */
	fun setState(reason: AuthResult) {
		val reported = (management as? ReconnectWatcher)?.stop(reason) ?: false
		if (!reported) {
			management.stop()
			dismiss(reason)
		}
	}
}

/** Stops the session without reporting it and stops following the device. */
fun clearTunnel(management: ConnectionController, receiver: VpnConnectionController) {
	management.setClosedListener(null)
	management.stop()
	receiver.detach()
}
