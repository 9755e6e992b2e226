/*
 * Checks the generated protobuf classes against the wire format. ConnectionReport must survive a
 * serialize-then-parse round trip. Account is parsed from hand-encoded bytes covering a string, a
 * repeated message, an enum, a map and a Timestamp, then re-serialized byte for byte. Encoding
 * with CodedOutputStream checks the field numbers themselves, not only the builder API.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class MessageSchemaTest {

    @Test
    public void reportKeepsItsValuesThroughTheWire() throws Exception {
        ConnectionReport report = ConnectionReport.newBuilder()
                .setUserFeedback("drops every minute")
                .setTimestamp(1700000000123L)
                .setShortcutSlug("streaming")
                .setNodeId("node-7")
                .setAccountId("acc-1")
                .build();

        ConnectionReport parsed = ConnectionReport.getDefaultInstance().getParserForType().parseFrom(report.toByteArray());

        // Message equality compares every field, so any value lost on the wire fails here; the
        // next line rules out both sides being empty.
        assertEquals(report, parsed);
        assertNotEquals(ConnectionReport.getDefaultInstance(), parsed);
    }

    @Test
    public void accountReadsRepeatedAndMapFieldsAndWritesThemBack() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream wire = CodedOutputStream.newInstance(out);
        wire.writeString(Account.EMAIL_FIELD_NUMBER, "user@example.com");
        // A repeated message field goes on the wire as length-delimited bytes, so one Device is
        // written as its own encoded body.
        wire.writeByteArray(Account.DEVICES_FIELD_NUMBER, message(1, "dev-1", 2, "Pixel"));
        wire.writeEnum(Account.TYPE_FIELD_NUMBER, AccountType.AccountType_subscription.getNumber());
        // A protobuf map entry is a nested message with the key as field 1 and the value as field
        // 2, so this adds one payload entry.
        wire.writeByteArray(Account.PAYLOAD_FIELD_NUMBER, message(1, "promo_by_ip", 2, "1"));
        // writeMessage encodes the Timestamp with its own length prefix, the same wire form as the
        // byte arrays above.
        wire.writeMessage(Account.REGISTRATION_DATE_FIELD_NUMBER, Timestamp.newBuilder().setSeconds(1700000000L).build());
        // flush pushes the buffered bytes into out; without it toByteArray could come back short.
        wire.flush();
        byte[] bytes = out.toByteArray();

        Account account = Account.getDefaultInstance().getParserForType().parseFrom(bytes);

        assertEquals("user@example.com", account.getEmail());
        assertEquals("Pixel", account.getDevicesList().get(0).getName());
        assertEquals(AccountType.AccountType_subscription, account.getType());
        assertEquals("1", account.getPayloadMap().get("promo_by_ip"));
        assertEquals(1700000000L, account.getRegistrationDate().getSeconds());
        // Re-serializing must reproduce the input exactly, so the field order and encodings
        // written above must match what the generated code emits.
        assertArrayEquals(bytes, account.toByteArray());
    }

    /**
     * Encodes two string fields as a bare message body, used above for a Device and for a map
     * entry.
     */
    private static byte[] message(int firstField, String first, int secondField, String second) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream wire = CodedOutputStream.newInstance(out);
        wire.writeString(firstField, first);
        wire.writeString(secondField, second);
        wire.flush();
        return out.toByteArray();
    }
}
