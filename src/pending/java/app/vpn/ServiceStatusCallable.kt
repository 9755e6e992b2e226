/*
 * Callable that returns the result of owner.store.load() each call.
 */
package app.vpn

import java.util.concurrent.Callable

class ServiceStatusCallable(val owner: ClusterRepository) : Callable<Any?> {
    override fun call(): Any? {
        return owner.store.load()
    }
}
