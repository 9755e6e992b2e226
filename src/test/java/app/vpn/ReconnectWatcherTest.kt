/*
 * Feeds lines to ReconnectWatcher, whose map routes a line of the form >NAME:text to the handler
 * for NAME. The PASSWORD handler records the text it gets and returns one reply line, which
 * processLine passes back.
 */
package app.vpn

import app.monitor.CommandHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class ReconnectWatcherTest {

    private val received = mutableListOf<String>()
    /**
     * JUnit builds a new instance for each test, so received starts empty every time.
     */
    private val watcher = ReconnectWatcher(
        mapOf("PASSWORD" to object : CommandHandler {
            override fun execute(command: String): Array<String> {
                received.add(command)
                return arrayOf("username 'Auth' user\n")
            }
        }),
        VpnServiceHolder(),
    )

    @Test
    fun realTimeLineGoesToItsHandlerWithTheTextAfterTheName() {
        val replies = watcher.processLine(">PASSWORD:Need 'Auth' username/password")
        assertEquals(listOf("Need 'Auth' username/password"), received)
        assertEquals(listOf("username 'Auth' user\n"), replies)
    }

    @Test
    fun holdIsReleasedAndOtherLinesGetNoReply() {
        // HOLD needs no registered handler, and processLine answers it with hold release.
        assertEquals(listOf("hold release\n"), watcher.processLine(">HOLD:Waiting for hold release:0"))
        assertEquals(emptyList<String>(), watcher.processLine("SUCCESS: bytecount interval changed"))
        // A line with an unregistered name gets no reply and reaches no handler.
        assertEquals(emptyList<String>(), watcher.processLine(">UNKNOWN:x"))
        assertEquals(emptyList<String>(), received)
    }
}
