/*
 * Bridges one object into three callback roles, choosing behaviour by which interface method is
 * called and, for apply, by kind. accept starts an asynchronous gRPC ping through an
 * IpInfoRepository's stub. apply with kind 0 POSTs a gzipped JSON body over HttpURLConnection and
 * folds the response into a JsonBackend.Response of status, redirect URL and wait time; any other
 * kind calls target as a one-argument function. d returns target as a string. No state is shared
 * between calls, but target must match the type each method casts it to, or that cast throws
 * ClassCastException.
 */
package transport.backend

import app.auth.IpInfoRepository
import app.billing.AppsServiceGrpc
import app.billing.EmptyMessage4
import diagnostics.Logging
import encoding.EncodingException
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function as Callable2
import io.sentry.g0_2
import io.sentry.util.l_2
import responses.BackendResponse
import responses.BackendResponseValue
import rpc.CallHelper
import rpc.RequestObserver
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * target is untyped and cast anew in each method; kind is read only by apply, so accept and d
 * ignore it.
 */
class RequestSender(@JvmField val target: Any?, @JvmField val kind: Int) : BiConsumer<Any?, Any?>,
        Callable2<Any, Any?>, l_2.a_2 {
    /**
     * Starts the ping call asynchronously; its result or error reaches responseObserver, not the
     * caller.
     */
    override fun accept(request: Any?, observer: Any?) {
        val repository = target as IpInfoRepository
        val message = request as EmptyMessage4?
        val responseObserver = observer as RequestObserver<EmptyMessage4?>
        val stub = repository.stub
        // The call is built on the stub's channel for the ping method with the stub's call value,
        // then handed with the possibly null message to asyncUnaryCall, which returns before any
        // reply arrives.
        CallHelper.asyncUnaryCall(
                stub.channel.newCall(AppsServiceGrpc.getPingMethod(), stub.call), message, responseObserver)
    }

    /**
     * Kind 0 posts request.body as gzipped JSON; any other kind passes input to target as a
     * function.
     */
    @Throws(IOException::class)
    override fun apply(input: Any): Any? {
        // kind selects the branch; any value but 0 treats target as a one-argument function and
        // returns its result unchanged.
        when (kind) {
            0 -> {
                // Kind 0 requires a JsonBackend target and a JsonBackend.Request input.
                val backend = target as JsonBackend
                val request = input as JsonBackend.Request
                Logging.debugMessage("Making request to: %s", request.url)
                val urlConnection = request.url.openConnection() as HttpURLConnection
                // Connecting may take up to 30 s; the read limit comes from the backend.
                urlConnection.connectTimeout = 30000
                // The value is in milliseconds, and for HttpURLConnection a value of 0 means no
                // read timeout.
                urlConnection.readTimeout = backend.readTimeout
                urlConnection.doOutput = true
                // Redirects are not followed, so 301, 302 and 307 reach the caller with their
                // Location.
                urlConnection.instanceFollowRedirects = false
                urlConnection.requestMethod = "POST"
                urlConnection.setRequestProperty(
                        "User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                urlConnection.setRequestProperty("Content-Encoding", "gzip")
                urlConnection.setRequestProperty("Content-Type", "application/json")
                urlConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The key header is sent only when the request carries a key.
                if (apiKey != null) {
                    urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only failures while opening the connection and writing the body are mapped to status codes.
                try {
                    // The inner use closes the gzip stream first, writing its trailer before the
                    // connection stream closes.
                    urlConnection.outputStream.use { os ->
                        GZIPOutputStream(os).use {
                            backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(it)))
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return JsonBackend.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return JsonBackend.Response(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return JsonBackend.Response(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return JsonBackend.Response(400, null, 0L)
                }
                // The status is read only after the whole body has been sent.
                val responseCode = urlConnection.responseCode
                Logging.debugMessage("Status Code: %d", responseCode)
                Logging.debug(
                        "CctTransportBackend",
                        "Content-Type: %s",
                        urlConnection.getHeaderField("Content-Type"))
                Logging.debug(
                        "CctTransportBackend",
                        "Content-Encoding: %s",
                        urlConnection.getHeaderField("Content-Encoding"))
                if (responseCode == 302 ||
                        responseCode == 301 ||
                        responseCode == 307) {
                    // If the Location header is absent this is null, and building the URL then
                    // throws out of apply.
                    val redirectUrlString = urlConnection.getHeaderField("Location")
                    return JsonBackend.Response(responseCode, URL(redirectUrlString), 0L)
                } else if (responseCode != 200) {
                    // Only a 200 response supplies a wait time; all other results carry 0.
                    return JsonBackend.Response(responseCode, null, 0L)
                } else {
                    urlConnection.inputStream.use { inputStream ->
                        val inputStream2 =
                                if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                                    GZIPInputStream(inputStream)
                                } else {
                                    inputStream
                                }
                        inputStream2.use {
                            val responseReader = BufferedReader(InputStreamReader(it))
                            val nextBackendResponse = BackendResponse.fromJson(responseReader)
                            // This return leaves apply from inside the inline use blocks, which
                            // still close both streams; for example, a 200 whose parsed body has
                            // nextRequestWaitMillis 5000 yields Response(200, null, 5000).
                            return JsonBackend.Response(
                                    responseCode, null, (nextBackendResponse as BackendResponseValue).nextRequestWaitMillis)
                        }
                    }
                }
            }

            else -> return (target as (Any?) -> Any?).invoke(input)
        }
    }

    override fun d(): Any? {
        // d ignores kind and returns target unchanged; a non-null target that is not a String
        // fails the cast.
        val value = target as String?
        g0_2.o
        return value
    }
}
