/*
 * IllegalStateException subtype without a message, told apart only by its type.
 */
package app.vpn

class SyncStateException : IllegalStateException()
