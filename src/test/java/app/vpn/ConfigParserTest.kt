/*
 * Checks the OpenVPN-style config parser in three steps. parseLine splits a line into arguments.
 * readInlineBlock folds the lines of a tagged block into one argument. buildConnections turns
 * remote and http-proxy options into connection entries.
 */
package app.vpn

import java.io.BufferedReader
import java.io.StringReader
import java.util.Vector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConfigParserTest {

    @Test
    fun lineSplitsAtSpacesKeepingQuotesAndEscapesAndDroppingComments() {
        // The quotes keep app 97 as one argument and are dropped, and everything from # onward is
        // discarded.
        assertEquals(listOf("setenv", "IV_GUI_VER", "app 97"), ConfigParser.parseLine("setenv IV_GUI_VER \"app 97\" # version"))
        assertEquals(listOf("auth-user-pass", "a b"), ConfigParser.parseLine("auth-user-pass a\\ b"))
        // A line starting with ; is a comment and yields no arguments.
        assertEquals(emptyList<String>(), ConfigParser.parseLine("; comment"))
    }

    @Test
    fun inlineBlockBecomesOneArgument() {
        val args = ConfigParser.parseLine("<ca>")
        // Reading stops at the closing </ca>. Each kept line keeps its trailing newline, and the
        // remote line after the block is not part of the argument.
        ConfigParser.readInlineBlock(args, BufferedReader(StringReader("line 1\nline 2\n</ca>\nremote x")))
        assertEquals(listOf("ca", "line 1\nline 2\n"), args)
    }

    @Test
    fun remotesBecomeConnectionsWithTheirProxy() {
        val options = mapOf(
            "remote" to Vector(listOf(ConfigParser.parseLine("remote 10.0.0.1 443 tcp-client"), ConfigParser.parseLine("remote 10.0.0.2"))),
            "http-proxy" to Vector(listOf(ConfigParser.parseLine("http-proxy proxy.local 8080 auto"))),
        )
        val connections = ConfigParser.buildConnections(options)
        // The first remote keeps its port 443 and is paired with the http-proxy host and port.
        assertEquals(ProxyServer("10.0.0.1", "443", "proxy.local", "8080", ProxyServer.Type.HTTP, true), connections.server)
        // A remote without a port gets 1194.
        assertEquals("1194", connections.servers!![1].port)
        // With no remote option, there is no server.
        assertNull(ConfigParser.buildConnections(emptyMap()).server)
    }
}
