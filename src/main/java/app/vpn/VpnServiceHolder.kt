/*
 * Holds session values: its name, the allowed and disallowed app lists, and the VpnService,
 * LocalSocket and descriptor list, the last three by WeakReference.
 */
package app.vpn

import android.net.LocalSocket
import android.net.VpnService
import java.io.FileDescriptor
import java.lang.ref.WeakReference
import java.util.LinkedList

class VpnServiceHolder {

    var sessionName = ""
    var vpnService: WeakReference<VpnService>? = null
    @JvmField
    var localSocket: WeakReference<LocalSocket>? = null
    var allowedApps: List<String> = emptyList()
    var disallowedApps: List<String> = emptyList()

    var fileDescriptors: WeakReference<LinkedList<FileDescriptor>>? = null

    /**
     * Null when no socket was set or it has been garbage-collected.
     */
    fun getLocalSocket(): LocalSocket? = localSocket?.get()
}
