/*
 * An IllegalStateException subtype that carries no message or cause of its own.
 */
package app.vpn

class ConnectionStateException2 : IllegalStateException()
