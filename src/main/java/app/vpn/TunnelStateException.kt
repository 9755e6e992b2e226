/*
 * Message-less IllegalStateException subtype identified only by its class.
 */
package app.vpn

class TunnelStateException : IllegalStateException()
