/*
 * On error, reloads the source only when it reports no servers.
 */
package app.vpn

class ErrorHandler3(private val connection: ServerListSource) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (!connection.source.hasServers()) {
            connection.source.reload()
        }
    }
}
