/*
 * A Retrofit interface whose postActions posts one AnalyticsEvent as the request body to
 * "actions".
 */
package app.auth

import app.analytics.AnalyticsEvent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's own telemetry (Datahub) API: one analytics event per request, posted by
 * DatahubEventWorker through DatahubEventTracker.
 */
interface ActionsApi {

    @POST("actions")
    fun postActions(@Body event: AnalyticsEvent): Call<Unit>

    /**
     * baseUrl reads the property on each access, and its trailing slash lets Retrofit resolve
     * "actions" beneath it.
     */
    companion object {
        /**
         * The API's base URL, from the system property `datahub.url`; by default the stand-in
         * telemetry endpoint on this machine.
         */
        val baseUrl: String
            get() = System.getProperty("datahub.url", "http://127.0.0.1:8089/")
    }
}
