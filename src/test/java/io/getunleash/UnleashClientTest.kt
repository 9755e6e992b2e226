/*
 * Serves two fixed toggles from a JDK HttpServer on a free loopback port and records the query of
 * each request. An Unleash client with auto-polling is pointed at that server. The polling
 * listener counts a latch down after an update, so the test waits for the first fetch. It then
 * checks the query that was sent and the client's answers for an enabled flag, an unknown flag and
 * two variants.
 */
package io.getunleash

import com.sun.net.httpserver.HttpServer
import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.polling.PollingModes
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UnleashClientTest {

    @Test
    fun pollsProxyAndAnswersFromItsToggles() {
        val answer = """{"toggles":[{"name":"a","enabled":true,"variant":{"name":"disabled","enabled":false}},
            {"name":"b","enabled":true,"variant":{"name":"v1","enabled":true,"payload":{"type":"json","value":"{\"x\":1}"}}}]}"""
        // Holds the query of the latest request; it stays null until the first poll arrives.
        var query: String? = null
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // proxy URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/frontend") { exchange ->
            query = exchange.requestURI.query
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val updated = CountDownLatch(1)
            val config = UnleashConfig.newBuilder().appName("app").environment("dev").clientKey("key")
                .proxyUrl("http://127.0.0.1:${server.address.port}/api/frontend")
                .pollingMode(PollingModes.autoPoll(300) { updated.countDown() }).build()
            val client = UnleashClient.newBuilder().unleashConfig(config).cache(InMemoryToggleCache())
                .unleashContext(UnleashContext.newBuilder().addProperty("version", "3.3.2").build()).build()

            assertTrue(updated.await(10, TimeUnit.SECONDS))
            // The context property goes out as properties[version]=3.3.2, beside appName and
            // environment.
            assertEquals("appName=app&environment=dev&properties[version]=3.3.2", query)
            assertTrue(client.isEnabled("a"))
            // A toggle missing from the response reads as disabled.
            assertFalse(client.isEnabled("missing"))
            val variant = client.getVariant("b")
            assertEquals("v1", variant.name)
            assertEquals("{\"x\":1}", variant.payload?.valueAsString)
            // Toggle a is enabled, yet its variant is the one named disabled in the response, and
            // getVariant returns it under that name.
            assertEquals("disabled", client.getVariant("a").name)
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0)
        }
    }
}
