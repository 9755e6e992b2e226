package app.vpn

import app.api.model.GetGeoIPResponseApiModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Where this connection appears to come from (geo-IP): ServerInfoSync implements it (its
 * syncRemote and fetchServerInfo), the location use cases read it.
 */
interface ProxyStore {
    /** Refreshes the cached location; completes without error when the lookup is skipped. */
    fun refreshLocation(): Completable

    /** The current geo-IP answer; an empty model when offline or on failure. */
    fun getGeoIp(): Single<GetGeoIPResponseApiModel>
}
