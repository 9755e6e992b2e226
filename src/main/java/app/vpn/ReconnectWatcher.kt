/*
 * Binds a filesystem Unix socket and accepts a single OpenVPN connection. It then turns on version
 * 3, byte counts and state notifications, and dispatches each line until EOF. Call order matters:
 * openManagementInterface must come before run, or run returns at once. run needs its own thread
 * because accept and readLine block, and stop is called from another thread to end the session.
 * However run ends, its finally block clears the socket and reports stopReason, or
 * MGMT_CONNECTION_LOST when nothing asked for the stop.
 */
package app.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.LocalServerSocket
import android.net.LocalSocket
import android.net.LocalSocketAddress
import app.api.model.AuthResult
import app.monitor.CommandHandler
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * OpenVPN's management interface: the socket the OpenVPN process connects to (the configuration
 * names it with `management <path> unix`), and the loop that reads its lines. A real-time line
 * `>NAME:argument` goes to the command handler registered under NAME (BYTECOUNT, STATE, PASSWORD,
 * NEED-OK, ...) and the lines the handler returns are written back; HOLD is released here.
 * When the process closes the socket, the closed listener gets the reason the session ended.
 */
class ReconnectWatcher(
    private val handlers: Map<String, CommandHandler>,
    private val holder: VpnServiceHolder,
) : ConnectionController {

    companion object {
        /** The socket's file, in the app's cache directory. */
        const val SOCKET_NAME = "mgmtsocket"
    }

    /**
     * The bound socket and the server socket built on its descriptor. Both are closed once the
     * client is accepted.
     */
    private var serverSocket: LocalServerSocket? = null
    private var serverSocketBinding: LocalSocket? = null
    /**
     * The accepted connection. It is non-null exactly while a session is served, which is what
     * isRunning reports.
     */
    private var socket: LocalSocket? = null
    private var closedListener: ((AuthResult) -> Unit)? = null
    private var networkAvailability: NetworkAvailability? = null

    /** Why the session is being ended, set by stop(); null when OpenVPN ends on its own. */
    @Volatile
    private var stopReason: AuthResult? = null

    /**
     * While paused, HOLD lines are not released, so OpenVPN stays on hold until resume.
     */
    @Volatile
    private var paused = false

    override fun openManagementInterface(context: Context): Boolean {
        val path = File(context.cacheDir, SOCKET_NAME).absolutePath
        // A socket file left by an earlier run would make bind fail, so it is removed first.
        File(path).delete()
        return try {
            val binding = LocalSocket()
            binding.bind(LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM))
            serverSocketBinding = binding
            serverSocket = LocalServerSocket(binding.fileDescriptor)
            // A new session starts with no stop reason, so a reason set for the last session is
            // not reported again.
            stopReason = null
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun setClosedListener(listener: ((AuthResult) -> Unit)?) {
        closedListener = listener
    }

    /** Accepts the OpenVPN process and serves its lines until the socket closes. */
    override fun run() {
        try {
            val server = serverSocket ?: return
            val connection = server.accept()
            socket = connection
            holder.localSocket = WeakReference(connection)
            // Only one client: the server socket is closed once OpenVPN has connected.
            server.close()
            serverSocketBinding?.close()
            // version 3 selects the newer management protocol. bytecount 2 asks for a BYTECOUNT
            // line every 2 seconds, and state on turns on the real-time STATE lines the handlers
            // consume.
            send("version 3\n")
            send("bytecount 2\n")
            send("state on\n")
            val reader = connection.inputStream.bufferedReader()
            while (true) {
                val line = reader.readLine() ?: break
                processLine(line)
            }
        } catch (_: IOException) {
        } finally {
            socket = null
            holder.localSocket = null
            serverSocket = null
            // The listener runs on this thread after the fields are cleared, so isRunning is
            // already false inside it.
            closedListener?.invoke(stopReason ?: AuthResult.Fail("MGMT_CONNECTION_LOST"))
        }
    }

    /** Handles one line from OpenVPN; returns the lines sent back. */
    fun processLine(line: String): List<String> {
        // Only real-time notifications start with '>'; command replies such as SUCCESS lines are
        // ignored.
        if (!line.startsWith(">")) return emptyList()
        val colon = line.indexOf(':')
        if (colon < 0) return emptyList()
        // For example, '>STATE:1234,CONNECTED,SUCCESS' gives name STATE and argument
        // '1234,CONNECTED,SUCCESS'. Only the first colon splits, so colons inside the argument
        // survive.
        val name = line.substring(1, colon)
        val argument = line.substring(colon + 1)
        val replies = when (name) {
            // OpenVPN waits in hold until released, also after a pause.
            "HOLD" -> if (paused) emptyList() else listOf("hold release\n")
            "INFO" -> emptyList()
            else -> handlers[name]?.execute(argument)?.toList().orEmpty()
        }
        // Replies go back in handler order. With no socket they are not written but are still
        // returned.
        replies.forEach(::send)
        return replies
    }

    private fun send(line: String) {
        socket?.sendCommand(line)
    }

    /** Sends OpenVPN a restart; it reconnects with the same configuration. */
    fun reconnect() {
        send("signal SIGUSR1\n")
    }

    override fun setPaused(paused: Boolean) {
        this.paused = paused
        // Pausing sends hold on and then restarts with SIGUSR1, so OpenVPN comes back into hold.
        // Its HOLD line stays unanswered while paused.
        if (paused) {
            send("hold on\n")
            send("signal SIGUSR1\n")
        } else {
            resume()
        }
    }

    override fun resume() {
        // paused is cleared first so a HOLD arriving meanwhile is released. hold off stops future
        // holds, and hold release frees the current one.
        paused = false
        send("hold off\n")
        send("hold release\n")
    }

    override fun isAvailable(context: Context): Boolean {
        // A bound NetworkAvailability overrides the system check.
        networkAvailability?.let { return it.isAvailable() }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Otherwise, any active network counts as available.
        return connectivityManager.activeNetwork != null
    }

    override fun bindListener(callback: NetworkAvailability) {
        networkAvailability = callback
    }

    override fun isRunning(): Boolean = socket != null

    /** Asks OpenVPN to exit; the closed listener runs once it has. */
    override fun stop() {
        // The closed listener then reports AuthResult.Empty.
        stop(AuthResult.Empty)
    }

    /** Returns whether the closed listener will report the end (a session was open). */
    fun stop(reason: AuthResult): Boolean {
        // Set before signalling so the finally block in run reports this reason instead of the
        // connection-lost default.
        stopReason = reason
        if (socket != null) {
            // SIGINT makes OpenVPN exit; the socket then closes and the loop in run ends.
            send("signal SIGINT\n")
            return true
        }
        // True when openManagementInterface succeeded and run has not yet finished its session.
        val waiting = serverSocket != null
        // Nothing connected yet: stop waiting for the process; the loop reports the end.
        try {
            serverSocketBinding?.close()
            serverSocket?.close()
        } catch (_: IOException) {
        }
        return waiting
    }
}
