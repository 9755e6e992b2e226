package app.monitor

import android.security.KeyChainException
import java.io.IOException

/** Handles a command received from OpenVPN and returns the lines to send back. */
interface CommandHandler {
    /**
     * Implementations may block and may fail on key access or socket I/O.
     */
    @Throws(KeyChainException::class, IOException::class, InterruptedException::class)
    fun execute(command: String): Array<String>
}
