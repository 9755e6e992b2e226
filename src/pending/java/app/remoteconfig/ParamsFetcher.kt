/*
 * Contract for a suspending fetch of RemoteParams that may return null or throw BackendException.
 */
package app.remoteconfig

import app.backend.BackendException

interface ParamsFetcher {
    @Throws(BackendException::class)
    suspend fun fetchParams(gcmSenderId: String, applicationId: String?): RemoteParams?
}
