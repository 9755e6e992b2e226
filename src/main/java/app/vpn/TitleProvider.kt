/*
 * Supplies the shortcut's id as the string result on each call.
 */
package app.vpn

class TitleProvider(private val shortcut: ShortcutConnectionBundle) : Function0<String> {
    override fun invoke(): String {
        return shortcut.shortcutId
    }
}
