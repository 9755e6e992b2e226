package app.vpn

import io.reactivex.functions.Action as a_2

class ServiceRunnable(val service: AccountRepository) : a_2 {

    /**
     * Clears every cached value held by the account cache.
     */
    override fun run() {
        service.cache.resetToken()
    }
}
