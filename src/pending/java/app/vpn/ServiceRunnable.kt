package app.vpn

import xl.a_2

class ServiceRunnable(val service: AccountRepository) : a_2 {

    /**
     * Clears every cached value held by the account cache.
     */
    override fun run() {
        service.cache.clearAll()
    }
}
