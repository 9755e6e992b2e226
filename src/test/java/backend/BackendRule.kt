/*
 * A JUnit rule that starts BackendServer on port 0, so the system picks a free port, and publishes
 * that port in backend.port while the test runs. Afterwards it closes the client graph, then the
 * server.
 */
package backend

import app.auth.AppClientGraph
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The stand-in backend for a test (@Rule) or, where the Application's start builds its channel, a class
 * (@ClassRule): [server] on a free port with backend.port pointing at it (the earlier value is restored),
 * and the app's client graph over it, built on first use.
 */
class BackendRule : AppClientGraph(), TestRule {
    lateinit var server: BackendServer

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            server = BackendServer(0)
            // setProperty returns the earlier value, or null when none was set.
            val previous = System.setProperty("backend.port", "${server.port()}")
            try {
                base.evaluate()
            } finally {
                close()
                server.close()
                if (previous == null) System.clearProperty("backend.port") else System.setProperty("backend.port", previous)
            }
        }
    }
}
