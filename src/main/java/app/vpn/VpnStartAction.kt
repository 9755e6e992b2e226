/*
 * Launches OpenVPN for a given config text. It installs a stop handler on the service's connection
 * notifier and opens the management interface. Only if that succeeds does it register the
 * notification receiver, start the management thread, write the config file and start the
 * executable on its own thread. If the interface cannot be opened, the notifier is dismissed with
 * an MGMT_UNABLE_CONNECT failure and nothing else runs. On API 29 and later the executable comes
 * from the native library directory; below that it is a per-ABI copy of an asset in the cache
 * directory.
 */
package app.vpn

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dorbevan.clearvpn.android.data.service.OpenVPNService
import com.dorbevan.clearvpn.android.data.utils.NativeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import app.api.model.AuthResult

/** Starts the OpenVPN executable with the given [config] once the management interface is open. */
class VpnStartAction(private val owner: OpenVPNService) : (String) -> Unit {
    override fun invoke(config: String) {
        with(owner.getConnectionNotifier()) {
            listener = OpenVpnStopHandler(owner)
            if (this@with.management.openManagementInterface(this@with.context)) {
                this@with.notificationsReceiver.attach(this@with.context)
                val notificationsFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    addAction("com.dorbevan.clearvpn.android.service.DISCONNECT_VPN")
                }
                // The receiver listens for screen-on events, connectivity changes and the app's
                // own disconnect action, and is registered as not exported.
                VpnUtils.registerReceiver(
                    context,
                    this@with.notificationsReceiver,
                    notificationsFilter,
                    VpnUtils.RECEIVER_NOT_EXPORTED
                )
                // The management runnable is started before the config file is written and the
                // process is launched below.
                Thread(this@with.management).start()
                val configFile = ConfigFiles.path(this@with.context)
                val writer: Writer = FileWriter(configFile)
                writer.write(config)
                writer.flush()
                writer.close()
                // cacheDirectory holds the native library directory rather than cacheDir, and
                // VpnProcessRunner receives it along with the command.
                val cacheDirectory = context.applicationInfo.nativeLibraryDir
                // Before Android 10 the binary is copied from assets into the cache dir and made executable
                val executable: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    var abis: Array<String> = Build.SUPPORTED_ABIS
                    val jniAbi: String = NativeUtils.getJNIAPI()
                    require(abis.isNotEmpty()) { "Supported ABI's array must not be empty" }
                    // If the JNI ABI differs from the first supported ABI, only the JNI ABI is
                    // tried. For example, supported [arm64-v8a, armeabi-v7a] with JNI ABI
                    // armeabi-v7a tries only armeabi-v7a.
                    if (jniAbi != abis.first()) {
                        abis = arrayOf(jniAbi)
                    }
                    var found: String? = null
                    for (abi in abis) {
                        val file = File(context.cacheDir, "c_pie_openvpn.$abi")
                        // A cached copy that exists and is executable is reused. Otherwise the
                        // asset is copied over it, and an IOException or a failed setExecutable
                        // moves on to the next ABI.
                        if (!(file.exists() && file.canExecute())) {
                            var executableReady = false
                            try {
                                val input = context.assets.open("pie_openvpn.$abi")
                                val output = FileOutputStream(file)
                                val buffer = ByteArray(4096)
                                var read = input.read(buffer)
                                while (read > 0) {
                                    output.write(buffer, 0, read)
                                    read = input.read(buffer)
                                }
                                output.close()
                                executableReady = file.setExecutable(true)
                            } catch (e: IOException) {
                            }
                            if (!executableReady) continue
                        }
                        found = file.path
                        break
                    }
                    // If no ABI yields a usable copy, the start aborts with a RuntimeException
                    // naming the ABIs tried.
                    found ?: throw RuntimeException(
                        "Cannot find any executable in assets for this device's ABIs ${abis.contentToString()}"
                    )
                } else {
                    File(context.applicationInfo.nativeLibraryDir, "libovpnexec.so").path
                }
                val cmd = arrayOf(executable, "--config", ConfigFiles.path(context))
                Thread(VpnProcessRunner(cacheDirectory, cmd)).start()
            } else {
                dismiss(AuthResult.Fail("MGMT_UNABLE_CONNECT"))
            }
        }
    }
}
