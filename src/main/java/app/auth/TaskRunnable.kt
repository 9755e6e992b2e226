/*
 * Runnable that does its work by mode, and only mode 0 is handled. That mode fills gRPC request
 * headers from the AppState of a CachedRequestExecutor owner and passes them to the metadata
 * applier. Any other mode does nothing.
 */
package app.auth

import app.api.model.RequestMetadata
import app.support.FlavorConfig
import io.grpc.Status
import io.grpc.CallCredentials
import io.grpc.Metadata

class TaskRunnable(
    val owner: Any,
    val listener: Any?,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            // Mode 0 builds per-call gRPC headers from stored credentials.
            0 -> {
                // The owner must be a CachedRequestExecutor, otherwise the cast throws.
                val executor = owner as CachedRequestExecutor
                val headers = Metadata()
                // platform, userLocale and clientIpAddress are not passed here, so they come from
                // RequestMetadata itself. removeSuffix strips a trailing ".debug" from the
                // identity string if one is present.
                val metadata = RequestMetadata(
                    authToken = executor.cache.getAccessToken(),
                    deviceId = executor.cache.getStoredDeviceId(),
                    deviceModel = executor.cache.getDeviceModel(),
                    deviceName = executor.cache.getDeviceName(),
                    appIdentity = "com.dorbevan.clearvpn.android".removeSuffix(".debug"),
                    appVersion = FlavorConfig.getAppVersionName(),
                    appMode = executor.cache.getAppMode()
                )
                putMetadata(headers, "authorization", metadata.authToken)
                putMetadata(headers, "device-uuid", metadata.deviceId)
                putMetadata(headers, "device-name", metadata.deviceName)
                putMetadata(headers, "device-model", metadata.deviceModel)
                putMetadata(headers, "platform", metadata.platform)
                putMetadata(headers, "app-identity", metadata.appIdentity)
                putMetadata(headers, "app-version", metadata.appVersion)
                putMetadata(headers, "user-locale", metadata.userLocale)
                putMetadata(headers, "client_ip_address", metadata.clientIpAddress)
                // With no applier, the headers are built and then dropped.
                val headerClientCall = listener as CallCredentials.MetadataApplier?
                if (headerClientCall != null) {
                    try {
                        headerClientCall.apply(headers)
                    } catch (error: Throwable) {
                        // A throwing apply becomes an UNAVAILABLE failure that carries the cause,
                        // so the call fails instead of the exception escaping into the executor.
                        headerClientCall.fail(Status.UNAVAILABLE.withCause(error))
                    }
                }
            }
        }
    }
}
