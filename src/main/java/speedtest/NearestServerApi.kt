/*
 * Retrofit call that asks for the nearest ndt7 servers, sending the client name.
 */
package speedtest

import speedtest.result.HostnameResponse as NearestServerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NearestServerApi {
    @GET("v2/nearest/ndt/ndt7")
    suspend fun fetchNearestServers(
        @Query("client_name") clientName: String
    ): NearestServerResponse
}
