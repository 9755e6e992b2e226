package app.auth

import app.api.model.RequestMetadata
import app.api.model.putMetadata
import app.support.FlavorConfig
import io.grpc.Status as b1_2
import io.grpc.CallCredentials as b_2
import io.grpc.Metadata as q0_2
import io.sentry.ShutdownHookIntegration

class TaskRunnable(
    val owner: Any,
    val listener: Any?,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            // Mode 0 builds per-call gRPC headers from stored credentials; any other mode installs
            // the shutdown hook.
            0 -> {
                val executor = owner as CachedRequestExecutor
                val headers = q0_2()
                val metadata = RequestMetadata(
                    authToken = executor.cache.getAccessToken(),
                    deviceId = executor.cache.getRefreshToken(),
                    deviceModel = executor.cache.getBrand(),
                    deviceName = executor.cache.getEmail(),
                    appIdentity = kotlin.text.x_2.L("com.dorbevan.clearvpn.android", ".debug"),
                    appVersion = FlavorConfig.getAppVersionName(),
                    appMode = executor.cache.getAppMode()
                )
                // Each header is added through putMetadata, including platform, locale and client
                // IP, which come from RequestMetadata's own values.
                putMetadata(headers, "authorization", metadata.authToken)
                putMetadata(headers, "device-uuid", metadata.deviceId)
                putMetadata(headers, "device-name", metadata.deviceName)
                putMetadata(headers, "device-model", metadata.deviceModel)
                putMetadata(headers, "platform", metadata.platform)
                putMetadata(headers, "app-identity", metadata.appIdentity)
                putMetadata(headers, "app-version", metadata.appVersion)
                putMetadata(headers, "user-locale", metadata.userLocale)
                putMetadata(headers, "client_ip_address", metadata.clientIpAddress)
                // Without a listener the headers are built and discarded.
                val headerClientCall = listener as b_2.a_2?
                if (headerClientCall != null) {
                    try {
                        // A failure while passing headers is reported as an error status instead
                        // of being thrown on the executor thread.
                        headerClientCall.a(headers)
                    } catch (error: Throwable) {
                        headerClientCall.b(b1_2.j.f(error))
                    }
                }
            }

            else -> {
                val integration = owner as ShutdownHookIntegration
                val options = listener as io.sentry.b0_2
                // The hook is registered before the log line, so the message means installation
                // happened.
                integration.n.addShutdownHook(integration.o)
                options.getLogger()
                    .c(io.sentry.v_2.DEBUG, "ShutdownHookIntegration installed.")
                io.sentry.util.j_2.a("ShutdownHook")
            }
        }
    }
}
