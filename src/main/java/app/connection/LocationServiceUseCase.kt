/*
 * Wraps the proxy store's refreshLocation() Completable as a parameterless use case, unchanged.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.ProxyStore
import io.reactivex.Completable

class LocationServiceUseCase(private val location: ProxyStore) : CompletableSubscriberBase() {
    override fun createCompletable(): Completable {
        return location.refreshLocation()
    }
}
