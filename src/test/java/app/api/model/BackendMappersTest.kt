/*
 * Writes protobuf wire bytes by hand and parses them as Account or ServerConfig, so each test sets
 * only the fields it checks and can pass enum numbers the schema doesn't name. toAccount then maps
 * the account to the app's profile, while hasSupportedProtocol and toVpnProtocol decide which
 * servers and protocols count.
 */
package app.api.model

import app.billing.Account
import app.billing.ServerConfig
import app.billing.VpnProtocol
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Timestamp
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend's messages as the app reads them: the account's profile and the servers it may offer. */
class BackendMappersTest {

    private fun bytes(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // CodedOutputStream buffers its writes, so flush is required before the byte array holds
        // them.
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    private fun account(write: CodedOutputStream.() -> Unit): Account =
        Account.getDefaultInstance().parserForType.parseFrom(bytes(write))

    private fun promo(value: String) = account {
        // The payload is a nested message whose field 1 names promo_by_ip and whose field 2
        // carries the value under test.
        writeByteArray(Account.PAYLOAD_FIELD_NUMBER, bytes { writeString(1, "promo_by_ip"); writeString(2, value) })
    }.toAccount().promoByIp

    private fun server(vararg protocols: Int): ServerConfig = ServerConfig.defaultInstance().parserForType.parseFrom(bytes {
        protocols.forEach { writeByteArray(ServerConfig.PROTOCOLS_FIELD_NUMBER, bytes { writeEnum(ServerConfig.ServerProtocol.PROTOCOL_FIELD_NUMBER, it) }) }
    })

    @Test
    fun numericPromoFlagCountsOnlyWhenOne() {
        assertTrue(promo("1"))
        assertFalse(promo("2"))
        // An account with no payload at all gives false.
        assertFalse(account { }.toAccount().promoByIp)
    }

    @Test
    fun textPromoFlagIsReadAsABoolean() {
        assertTrue(promo("TRUE"))
        // "TRUE" counts despite its case, while "yes" is not read as true.
        assertFalse(promo("yes"))
    }

    @Test
    fun unknownEnumValuesBecomeUnknownAndTheRegistrationDateIsInMillis() {
        val profile = account {
            writeEnum(Account.TYPE_FIELD_NUMBER, 99)
            writeEnum(Account.STATE_FIELD_NUMBER, 99)
            writeEnum(Account.ROLE_FIELD_NUMBER, 99)
            writeMessage(Account.REGISTRATION_DATE_FIELD_NUMBER, Timestamp.newBuilder().setSeconds(1_700_000_000L).setNanos(250_000_000).build())
        }.toAccount()
        assertEquals(AccountType.UNKNOWN, profile.type)
        assertEquals(SubscriptionState.UNKNOWN, profile.state)
        assertEquals(UserRole.UNKNOWN, profile.role)
        // 1_700_000_000 seconds give 1_700_000_000_000 ms, and 250_000_000 nanos add 250 ms,
        // giving 1_700_000_000_250.
        assertEquals(1_700_000_000_250L, profile.registrationDate)
    }

    @Test
    fun aServerCountsOnlyWithAProtocolTheAppOffers() {
        // WireGuard alone doesn't count, adding Hysteria2 does, and a server listing no protocols
        // never counts.
        assertFalse(server(VpnProtocol.Protocol_WireGuard.number).hasSupportedProtocol())
        assertTrue(server(VpnProtocol.Protocol_WireGuard.number, VpnProtocol.Protocol_Hysteria2.number).hasSupportedProtocol())
        assertFalse(server().hasSupportedProtocol())
        // An enum number the schema doesn't name maps to ProtocolType.Unknown.
        assertEquals(ProtocolType.Unknown, server(99).protocolsList.single().protocol.toVpnProtocol())
    }
}
