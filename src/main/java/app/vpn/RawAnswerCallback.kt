/*
 * Raw-query counterpart of LookupAnswerCallback: it hands the wire-format answer bytes or the
 * rcode to the ExchangeContext and resumes the waiting exchange.
 */
package app.vpn

import android.net.DnsResolver
import android.system.ErrnoException
import io.nekohasekai.libbox.ExchangeContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RawAnswerCallback(
    private val context: ExchangeContext,
    private val cont: Continuation<Unit>,
) : DnsResolver.Callback<ByteArray> {

    override fun onAnswer(answer: ByteArray, rcode: Int) {
        if (rcode == 0) context.rawSuccess(answer)
        else context.errorCode(rcode)
        cont.resume(Unit)
    }

    override fun onError(error: DnsResolver.DnsException) {
        val cause = error.cause
        // An errno cause is reported as an errno code and resumes normally, so only other errors
        // reach resumeWithException.
        if (cause is ErrnoException) {
            context.errnoCode(cause.errno)
            cont.resume(Unit)
            return
        }
        try {
            cont.resumeWithException(error)
        } catch (e: IllegalStateException) {
        }
    }
}
