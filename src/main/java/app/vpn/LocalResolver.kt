/*
 * Answers sing-box DNS requests on the device's default network and blocks the calling thread
 * until Android's resolver replies. Both entry points first get the network, calling
 * defaultNetworkListener.await() when network is null. They then bridge the resolver's callback
 * into a coroutine, which RawAnswerCallback or LookupAnswerCallback resumes after writing the
 * result into the ExchangeContext.
 */
package app.vpn

import android.net.DnsResolver
import android.os.Build
import android.os.CancellationSignal
import io.nekohasekai.libbox.ExchangeContext
import io.nekohasekai.libbox.LocalDNSTransport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import java.net.UnknownHostException
import kotlin.coroutines.suspendCoroutine

/**
 * Resolves DNS queries from sing-box through the current default network.
 */
class LocalResolver(
    val defaultNetworkMonitor: DefaultNetworkMonitor,
) : LocalDNSTransport {

    /**
     * Raw mode is reported only on API 29 and later, the level that provides the
     * DnsResolver.rawQuery used by exchange.
     */
    override fun raw(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }


    override fun exchange(ctx: ExchangeContext, message: ByteArray) = runBlocking {
        val defaultNetwork = defaultNetworkMonitor.network ?: defaultNetworkMonitor.defaultNetworkListener.await()
        val signal = CancellationSignal()
        // The same CancellationSignal goes to the query and, wrapped in CancelOnSignal, to
        // ctx.onCancel.
        ctx.onCancel(CancelOnSignal(signal))
        suspendCoroutine { continuation ->
            DnsResolver.getInstance().rawQuery(
                defaultNetwork, message,
                DnsResolver.FLAG_NO_RETRY,
                Dispatchers.IO.asExecutor(),
                signal,
                RawAnswerCallback(ctx, continuation),
            )
        }
    }

    override fun lookup(ctx: ExchangeContext, network: String, domain: String) = runBlocking {
        val defaultNetwork = defaultNetworkMonitor.network ?: defaultNetworkMonitor.defaultNetworkListener.await()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val signal = CancellationSignal()
            ctx.onCancel(CancelOnSignal(signal))
            // A network name ending in "4" asks only for A records and one ending in "6" only for
            // AAAA. Any other name uses the untyped query.
            val type = when {
                network.endsWith("4") -> DnsResolver.TYPE_A
                network.endsWith("6") -> DnsResolver.TYPE_AAAA
                else -> null
            }
            suspendCoroutine { continuation ->
                val callback = LookupAnswerCallback(ctx, continuation)
                if (type != null) DnsResolver.getInstance().query(defaultNetwork, domain, type, DnsResolver.FLAG_NO_RETRY, Dispatchers.IO.asExecutor(), signal, callback)
                else DnsResolver.getInstance().query(defaultNetwork, domain, DnsResolver.FLAG_NO_RETRY, Dispatchers.IO.asExecutor(), signal, callback)
            }
        } else {
            // Below API 29 the lookup uses Network.getAllByName instead and joins the host
            // addresses one per line.
            try {
                val answers = defaultNetwork.getAllByName(domain)
                ctx.success(answers.mapNotNull { it.hostAddress }.joinToString("\n"))
            } catch (error: UnknownHostException) {
                // NXDOMAIN
                ctx.errorCode(3)
            }
        }
    }

}
