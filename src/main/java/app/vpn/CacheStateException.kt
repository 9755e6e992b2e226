/*
 * An IllegalStateException subtype with no message or cause, so catch sites can tell it apart.
 */
package app.vpn

class CacheStateException : IllegalStateException()
