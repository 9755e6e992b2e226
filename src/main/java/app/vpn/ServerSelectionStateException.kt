/*
 * An IllegalStateException subtype with no members or message of its own.
 */
package app.vpn

class ServerSelectionStateException : IllegalStateException()
