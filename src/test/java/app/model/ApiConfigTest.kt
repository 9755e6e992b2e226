/*
 * Converts stored app mode entities with toApiConfig and checks which ApiConfig variant results
 * and which protocols it offers.
 */
package app.model

import app.bundles.toApiConfig
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiConfigTest {

    @Test
    fun storedModeOneIsTheDevConfigWithAllProtocols() {
        // Mode 1 yields DevConfig. With preference type 3 the preference is OpenVPN, and OpenVPN
        // is among the available protocols.
        val dev = AppModeEntity(modeType = 1, envType = 1, protocolPreferenceType = 3).toApiConfig()
        assertTrue(dev is ApiConfig.DevConfig)
        assertEquals(ProtocolPreference.OpenVPN, dev.protocolPreference)
        assertTrue(ProtocolPreference.OpenVPN in dev.availableProtocols)

        // Mode 0 yields UserConfig, and OpenVPN is absent from its available protocols. envType is
        // left at its default.
        val user = AppModeEntity(modeType = 0, protocolPreferenceType = 2).toApiConfig()
        assertTrue(user is ApiConfig.UserConfig)
        assertFalse(ProtocolPreference.OpenVPN in user.availableProtocols)
    }
}
