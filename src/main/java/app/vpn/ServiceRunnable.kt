/*
 * When run, resets the token held in the account repository's cache.
 */
package app.vpn

import io.reactivex.functions.Action

class ServiceRunnable(val service: AccountRepository) : Action {

    override fun run() {
        service.cache.resetToken()
    }
}
