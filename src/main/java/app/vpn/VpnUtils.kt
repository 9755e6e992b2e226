/*
 * Gathers the platform-version branches and socket writes that the tunnel services share. Receiver
 * registration and foreground start pick the newer platform overload where it exists.
 * Unregistering swallows the error raised for a receiver that is not registered. OpenVPN
 * management commands go through sendLine, which writes and flushes one line, and sendCommand,
 * which sends its parts in order and stops silently at the first IOException.
 */
package app.vpn

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.IpPrefix
import android.net.LocalSocket
import android.os.Build
import androidx.annotation.RequiresApi
import io.nekohasekai.libbox.RoutePrefix
import java.io.IOException
import java.net.InetAddress

/** Helpers the tunnel services share. */
object VpnUtils {

    /** Context.RECEIVER_NOT_EXPORTED: only the app itself may send the broadcast. */
    const val RECEIVER_NOT_EXPORTED = 4

    /** Registers the receiver, with [flags] where the platform takes them (Android 13 and later). */
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        // Before Android 13 the flags are dropped, and the receiver is registered without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, flags)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /** Id of the tunnel services' foreground notification. */
    const val NOTIFICATION_ID = 1000

    fun showForegroundNotification(service: Service, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 a type is passed; FOREGROUND_SERVICE_TYPE_MANIFEST takes the types
            // declared for the service in the manifest.
            service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
        } else {
            service.startForeground(NOTIFICATION_ID, notification)
        }
    }

    /** Unregisters the receiver; one that is not registered is ignored. */
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (_: IllegalArgumentException) {
        }
    }

    /** Writes one line to the OpenVPN management socket. */
    @Throws(IOException::class)
    fun sendLine(socket: LocalSocket, line: String) {
        // The string is encoded in the platform default charset, and no line ending is added here.
        socket.outputStream.write(line.toByteArray())
        socket.outputStream.flush()
    }
}

/** Writes the parts, in order, to the OpenVPN management socket; a failed write is dropped. */
fun LocalSocket.sendCommand(vararg parts: String) {
    try {
        for (part in parts) {
            // Parts go out exactly as written; a failed write leaves the remaining parts unsent.
            VpnUtils.sendLine(this, part)
        }
    } catch (_: IOException) {
    }
}

object RouteUtils {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun toIpPrefix(prefix: RoutePrefix): IpPrefix = IpPrefix(InetAddress.getByName(prefix.address()), prefix.prefix())
}

/** Where the OpenVPN configuration is written for the executable to read. */
object ConfigFiles {
    /**
     * The file sits in the cache directory, which the system may clear.
     */
    fun path(context: Context): String = context.cacheDir.absolutePath + "/android.conf"
}

/** Shows the tunnel service's status as its foreground notification. */
fun Service.showNotification(notification: Notification) = VpnUtils.showForegroundNotification(this, notification)
