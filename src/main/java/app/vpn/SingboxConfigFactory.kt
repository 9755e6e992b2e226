/*
 * Builds a sing-box config string by filling a template read via decryptValue with enhancer DNS
 * and route sections, node address and port, and credentials.
 */
package app.vpn

import app.prefs.AppState
import app.vpn.PasswordStore as NodeCredentialsProvider

class SingboxConfigFactory(
    val cache: AppState,
    val nodeCredentialsProvider: NodeCredentialsProvider
) {

    fun buildConfig(shortcut: ShortcutConnectionBundle): String {
        val template = cache.decryptValue("conf_template_singbox")
        val credentials = nodeCredentialsProvider.getCredentials(TitleProvider(shortcut))
        // String.format fills placeholders by position, so the template must expect these eight
        // arguments in this order; nodeAddress appears twice.
        return template.format(
            shortcut.enhancers.dnsConfig(),
            shortcut.enhancers.routeConfig(),
            shortcut.nodeAddress,
            shortcut.nodePort,
            credentials.login + "/" + credentials.password,
            shortcut.nodeAddress,
            "error",
            "singbox_logfile.txt"
        )
    }

}
