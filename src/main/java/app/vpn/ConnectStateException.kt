/*
 * IllegalStateException subtype with no message, recognised by its class alone.
 */
package app.vpn

class ConnectStateException : IllegalStateException()
