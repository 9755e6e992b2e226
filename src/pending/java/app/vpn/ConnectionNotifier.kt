package app.vpn

import android.content.Context
import app.api.model.AuthResult
import util.VpnUtils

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
}
