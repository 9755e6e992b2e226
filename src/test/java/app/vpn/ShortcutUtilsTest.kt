/*
 * Checks how a ShortcutConnectionBundle becomes a service intent and a stored entity. toIntent
 * picks the VPN service class by protocol, giving OpenVPN TCP, IKEv2 and Hysteria2 each their own
 * service, and puts the bundle in the extras. An unmapped protocol throws
 * IllegalArgumentException. toEntity stores the enhancer in a form that depends on the protocol.
 */
package app.vpn

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.model.GroupType
import app.api.model.ProtocolType
import com.dorbevan.clearvpn.android.data.service.IKEv2VPNService
import com.dorbevan.clearvpn.android.data.service.OpenVPNService
import com.dorbevan.clearvpn.android.data.service.SingBoxVPNService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutUtilsTest {

    /**
     * Only the protocol varies; every bundle uses the ClearWeb enhancer.
     */
    private fun bundle(protocol: ProtocolType) = ShortcutConnectionBundle(
        "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
        "10.0.0.1", 443L, protocol, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
    )

    @Test
    fun serviceIsChosenByProtocolAndCarriesTheBundle() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(OpenVPNService::class.java.name, bundle(ProtocolType.OpenVpnTCP).toIntent(context).component!!.className)
        assertEquals(IKEv2VPNService::class.java.name, bundle(ProtocolType.IKev2).toIntent(context).component!!.className)
        val intent = bundle(ProtocolType.Hysteria2).toIntent(context)
        assertEquals(SingBoxVPNService::class.java.name, intent.component!!.className)
        // The bundle read back under the KEY_SHORTCUT extra equals the original, so it survives
        // the trip through the intent.
        assertEquals(bundle(ProtocolType.Hysteria2), intent.getParcelableExtra<ShortcutConnectionBundle>("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedProtocolThrows() {
        // WireGuard is not mapped to any service, so toIntent throws.
        bundle(ProtocolType.WireGuard).toIntent(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun storedEntityCarriesTheEnhancerInTheTunnelsForm() {
        // With IKEv2, the ClearWeb enhancer is stored by its name, clearweb.
        assertEquals("clearweb", bundle(ProtocolType.IKev2).toEntity().enhancers)
        // With OpenVPN UDP, the same enhancer is stored as this comma-separated address list.
        assertEquals("9.9.9.9,149.112.112.112", bundle(ProtocolType.OpenVpnUDP).toEntity().enhancers)
    }
}
