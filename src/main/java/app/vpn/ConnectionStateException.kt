/*
 * An IllegalStateException subtype that adds no message, cause or members.
 */
package app.vpn

internal class ConnectionStateException : IllegalStateException()
