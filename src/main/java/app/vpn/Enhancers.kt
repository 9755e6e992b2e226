/*
 * Each level is a parcelable singleton carrying a code and a DNS pair, so it can be passed in
 * intents and bundles. The accessors return the same values in the form each tunnel needs.
 */
package app.vpn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Protection level a connection is made with (see ShortcutEnhancerMapper): none, the web
 * protection (ClearWeb), the ad shield (ClearShield) or both. Each tunnel gets it in its own form:
 * IKEv2 as the code in the remote identity, OpenVPN as two DNS servers, sing-box as the DNS and
 * route parts of its config.
 *
 * The service's own resolvers are not in the tree: the addresses below are public resolvers of
 * the same kind (plain, malware-blocking, ad-blocking, both), standing in for them.
 */
sealed class Enhancers(
    private val code: String,
    private val primaryDns: String,
    private val secondaryDns: String,
) : Parcelable {

    @Parcelize
    object Default : Enhancers("default", "8.8.8.8", "8.8.4.4")

    @Parcelize
    object ClearWeb : Enhancers("clearweb", "9.9.9.9", "149.112.112.112")

    @Parcelize
    object ClearShield : Enhancers("clearshield", "94.140.14.14", "94.140.15.15")

    @Parcelize
    object Full : Enhancers("full", "94.140.14.15", "94.140.15.16")

    /**
     * code and remoteId return the same string.
     */
    fun code(): String = code

    /** The IKEv2 remote identity asks the node for this level. */
    fun remoteId(): String = code

    fun dns1(): String = primaryDns

    fun dns2(): String = secondaryDns

    /** The sing-box "dns" servers entry (JSON). */
    fun dnsConfig(): String =
        "[{\"tag\":\"dns-remote\",\"address\":\"$primaryDns\",\"detour\":\"proxy\"}," +
            "{\"tag\":\"dns-remote-2\",\"address\":\"$secondaryDns\",\"detour\":\"proxy\"}]"

    /** The sing-box "route" rules (JSON): DNS queries go to the DNS outbound. */
    fun routeConfig(): String = "[{\"protocol\":\"dns\",\"outbound\":\"dns-out\"}]"
}
