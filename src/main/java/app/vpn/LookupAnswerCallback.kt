/*
 * Turns a DnsResolver address answer into an ExchangeContext result and resumes the waiting
 * lookup.
 */
package app.vpn

import android.net.DnsResolver
import android.system.ErrnoException
import io.nekohasekai.libbox.ExchangeContext
import java.net.InetAddress
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LookupAnswerCallback(
    private val context: ExchangeContext,
    private val cont: Continuation<Unit>
) : DnsResolver.Callback<Collection<InetAddress?>> {

    override fun onAnswer(answer: Collection<InetAddress?>, rcode: Int) {
        // Rcode 0 sends the addresses newline-separated, with null entries dropped. Any other
        // rcode is passed on unchanged.
        if (rcode == 0)
            context.success(answer.mapNotNull { it?.hostAddress }.joinToString("\n"))
        else
            context.errorCode(rcode)
        cont.resume(Unit)
    }

    override fun onError(error: DnsResolver.DnsException) {
        val cause = error.cause
        if (cause is ErrnoException) {
            context.errnoCode(cause.errno)
            cont.resume(Unit)
            return
        }
        // Errors without an errno cause resume with the exception. If the continuation was already
        // resumed, the IllegalStateException is swallowed.
        try {
            cont.resumeWithException(error)
        } catch (e: IllegalStateException) {
        }
    }
}
