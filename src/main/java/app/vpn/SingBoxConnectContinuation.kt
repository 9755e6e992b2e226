/*
 * Coroutine body that brings up the sing-box core for the service. It sets up Libbox once, using
 * the service's files and cache directories, and sends Libbox's stderr to a log file. It then
 * starts a command server and, only if that succeeds, the box service. A failure to start the
 * command server stops the service with an alert.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.SingBoxVPNService
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.SetupOptions
import kotlinx.coroutines.CoroutineScope

class SingBoxConnectContinuation(
    private val service: SingBoxVPNService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Libbox is set up only once per service instance
        if (!service.isLibboxInitialized) {
            val filesDir = service.filesDir
            filesDir.mkdirs()
            val cacheDir = service.cacheDir
            cacheDir.mkdirs()
            val options = SetupOptions()
            options.basePath = filesDir.path
            options.workingPath = filesDir.path
            options.tempPath = cacheDir.path
            options.fixAndroidStack = options.fixAndroidStack
            Libbox.setup(options)
            Libbox.redirectStderr(service.filesDir.absolutePath + "/singbox_stderr.log")
            // The flag is set only after setup finishes, so if setup throws, the next run tries
            // setup again.
            service.isLibboxInitialized = true
        }
        try {
            val server = CommandServer(service, 300)
            service.commandServer = server
            server.start()
        } catch (e: Exception) {
            service.stopAndAlert(e.message)
            return
        }
        service.startBoxService()
    }
}
