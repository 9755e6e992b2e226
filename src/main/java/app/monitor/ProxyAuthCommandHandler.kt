package app.monitor

import app.vpn.ConnectionStatusDispatcher
import app.vpn.PasswordStore

/** Answers OpenVPN password requests with the credentials of the node. */
class ProxyAuthCommandHandler(val nodeCredentialsProvider: PasswordStore) : CommandHandler {

    /** Returns the lines to send back for a password request. */
    override fun execute(command: String): Array<String> {
        // The type needed is the text between the first two single quotes; with no quotes,
        // substring throws.
        val idx = command.indexOf('\'') + 1
        val needed = command.substring(idx, command.indexOf('\'', idx))
        // A failed verification or a request for HTTP proxy credentials reports AuthFailed and
        // sends nothing.
        if (command.startsWith("Verification Failed") || needed == "HTTP Proxy") {
            ConnectionStatusDispatcher.dispatchStatus(app.api.model.ConnectionState.AuthFailed())
        } else if (command.startsWith("Auth-Token:")) {
            // Auth-Token requests are not answered.
        } else if (needed == "Private Key") {
            // Do nothing.
        } else if (needed == "Auth") {
            // The login is looked up per node id; either value may be null and is then sent as the
            // text "null".
            val username = nodeCredentialsProvider.getCredentials { nodeCredentialsProvider.nodeId }.login
            val password = nodeCredentialsProvider.store.getNodePassword()

            val quotedUsername = quoteValue(username)
            val quotedPassword = quoteValue(password)

            // Both lines name the 'Auth' type and end with a newline, as the management interface
            // reads line by line.
            val retval = arrayOf(
                "username 'Auth' $quotedUsername\n",
                "password 'Auth' $quotedPassword\n"
            )

            return retval
        }

        return emptyArray()
    }

    /** Escapes a value and quotes it when needed for the OpenVPN management interface. */
    fun quoteValue(value: String?): String? {
        if (value == null) {
            return null
        }

        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled.
        val result = value
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")

        // Quoting is needed when escaping changed the value, or it has a space, '#' or ';', or is
        // empty, e.g. a b -> "a b".
        return if (
            result != value
            || result.contains(" ")
            || result.contains("#")
            || result.contains(";")
            || result == ""
        ) {
            "\"$result\""
        } else {
            value
        }
    }
}
