/*
 * Classifies gRPC errors by status code and description; checked and runtime status exceptions are
 * read alike, and any other throwable never matches.
 */
package app.vpn

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException

object ErrorMatcher {

    /**
     * Matches either of two exact, case-sensitive code and description pairs.
     */
    fun isAccountDeleted(t: Throwable): Boolean =
        hasStatusMessage(t, Status.Code.INVALID_ARGUMENT, "AccountDeleted") ||
                hasStatusMessage(t, Status.Code.PERMISSION_DENIED, "delete account")

    fun hasStatusCode(t: Throwable, codeToHandle: Status.Code): Boolean {
        return when (t) {
            is StatusException -> t.status.code == codeToHandle
            is StatusRuntimeException -> t.status.code == codeToHandle
            else -> false
        }
    }

    /**
     * The code is checked first, so a matching description under a different code still returns
     * false.
     */
    fun hasStatusMessage(t: Throwable, codeToHandle: Status.Code, msgToHandle: String): Boolean {
        if (hasStatusCode(t, codeToHandle).not())
            return false
        return when (t) {
            is StatusException -> t.status.description == msgToHandle
            is StatusRuntimeException -> t.status.description == msgToHandle
            else -> false
        }
    }
}
