/*
 * Forwards each reason unchanged to ServiceBinder.setState, on the thread that delivers it.
 */
package app.vpn

import app.api.model.AuthResult
import io.reactivex.functions.Consumer

/** Hands the end-of-session requests posted on the MessageRelay to the running OpenVPN service. */
class StatusHandler(private val binder: ServiceBinder) : Consumer<AuthResult> {
    override fun accept(reason: AuthResult) {
        binder.setState(reason)
    }
}
