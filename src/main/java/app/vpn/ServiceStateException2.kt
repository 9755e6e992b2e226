/*
 * An IllegalStateException subclass that carries no message or cause.
 */
package app.vpn

class ServiceStateException2 : IllegalStateException()
