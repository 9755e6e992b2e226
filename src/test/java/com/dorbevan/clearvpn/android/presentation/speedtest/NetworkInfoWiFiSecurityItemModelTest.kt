/*
 * Inflates the speed test's metric row, binds a NetworkInfoWiFiSecurityItemModel_ built from a
 * NetworkProtection's security, and reads the content text. The test then checks several protocol
 * strings against the labels they produce.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.model.NetworkProtection
import app.model.security
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestNetworkMetricsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The speed test's security row names the Wi-Fi security kind of the protocol the network monitor reports. */
@RunWith(RobolectricTestRunner::class)
class NetworkInfoWiFiSecurityItemModelTest {

    // The Application starts Koin in every test; the next test's Application starts it again.
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun rowText(protocol: String): String {
        // Inflated without a parent, since only the bound text is read.
        val binding = ItemSpeedTestNetworkMetricsBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        // The security value is derived from the protocol string alone; the other
        // NetworkProtection fields keep their defaults.
        val model = NetworkInfoWiFiSecurityItemModel_().protection(NetworkProtection(protocol = protocol).security)
        // bind is an extension on the binding declared inside the model, so it is called within
        // with(model).
        with(model) { binding.bind() }
        return binding.tvSpeedTestNetworkInfoMetricContent.text.toString()
    }

    @Test
    fun securityRowShowsTheProtocolsKind() {
        // psk_sae gives the Personal label.
        assertEquals("WPA Personal", rowText("psk_sae"))
        assertEquals("WPA Enterprise", rowText("wpa3_enterpise"))
        // owe gives the open-network label.
        assertEquals("Open (no password)", rowText("owe"))
        // The protocol name unknown gives the Unknown label.
        assertEquals("Unknown", rowText("unknown"))
    }
}
