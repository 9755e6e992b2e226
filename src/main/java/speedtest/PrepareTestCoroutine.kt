/*
 * Fetches the nearest servers through the runner's API and passes the first result's urls to
 * onSuccess. Any failure on the way, including a response with no usable urls, goes to onError and
 * ends the run.
 */
package speedtest

import speedtest.result.HostnameResponse as NearestServersResponse
import speedtest.result.ServerUrls as ServerEntry

class PrepareTestCoroutine(
    private val runner: SpeedTestRunner,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (ServerEntry) -> Unit,
) {
    suspend fun run() {
        val urls = try {
            val getNearest: NearestServersResponse = runner.nearestServerApi.fetchNearestServers(TAG)
            // This is null when results is null or empty, when the first entry is null, or when
            // its urls are null; every one of these cases ends in the "Urls are empty" error.
            val variable = getNearest.results?.firstOrNull()?.urls
            if (variable != null) {
                variable
            } else {
                onError(IllegalArgumentException("Urls are empty"))
                return
            }
        } catch (e: Throwable) {
            onError(e)
            return
        }
        try {
            // An exception thrown by onSuccess itself is also routed to onError.
            onSuccess(urls)
        } catch (e: Throwable) {
            onError(e)
        }
    }

    companion object {
        private const val TAG = "ndt7-android"
    }
}

/**
 * Looks up the nearest server for [client] and hands its addresses to [onSuccess], or the
 * failure to [onError].
 */
internal suspend fun runTestSession(
    client: SpeedTestRunner,
    onError: (Throwable) -> Unit,
    onSuccess: (ServerEntry) -> Unit,
) = PrepareTestCoroutine(client, onError, onSuccess).run()
