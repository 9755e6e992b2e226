/*
 * Two tunnel kinds, with no explicit id, only names and ordinals.
 */
package app.api.model

/** The tunnel a configuration template is for. */
enum class ServerType {
    OVPN,
    IKEV
}
