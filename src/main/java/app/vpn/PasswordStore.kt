/*
 * Holds the shortcut of the running OpenVPN session and builds node credentials from the username
 * and password stored in AppState. Nothing is cached, so each call reads the stored values afresh.
 */
package app.vpn

import app.api.model.NodeCredentialsApiModel
import app.prefs.AppState

/**
 * The node credentials of the account (saved with the profile), handed to the tunnels: the
 * config builders read them, and OpenVPN asks for them over its management socket while
 * connecting to [currentShortcutId].
 */
class PasswordStore(val store: AppState) {

    /** The shortcut the running OpenVPN session belongs to; empty when none runs. */
    var currentShortcutId: String = ""

    /**
     * Returns the same value as currentShortcutId under another name.
     */
    val nodeId: String
        get() = currentShortcutId

    /** The credentials are the account's; the shortcut only names what they are used for. */
    fun getCredentials(shortcutId: () -> String): NodeCredentialsApiModel =
        NodeCredentialsApiModel(store.getNodeUsername(), store.getNodePassword())
}
