// Stand-in backend replacement (test sources): reads and writes protobuf wire fields by number,
// so the server can fill the app's own message classes (which have no setters for replies)
// through their own parsers.
package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Wire {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    Wire str(int field, String value) {
        try {
            if (value != null && !value.isEmpty()) out.writeString(field, value);
        } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    /** int32, int64, enum and bool fields (all varints). */
    Wire num(int field, long value) {
        try {
            if (value != 0) out.writeUInt64(field, value);
        } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    Wire bool(int field, boolean value) {
        return num(field, value ? 1 : 0);
    }

    Wire dbl(int field, double value) {
        try {
            // -0.0 equals 0 here and is left out, so it parses back as 0.0; protobuf's own proto3
            // serializers test the raw bits of a double or float and do write a negative zero.
            if (value != 0) out.writeDouble(field, value);
        } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    Wire flt(int field, float value) {
        try {
            if (value != 0) out.writeFloat(field, value);
        } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    Wire msg(int field, Wire value) {
        try {
            if (value != null) out.writeBytes(field, value.toByteString());
        } catch (IOException e) { throw new IllegalStateException(e); }
        return this;
    }

    /** A map<string, string> field: one entry message (key 1, value 2) per pair. */
    Wire map(int field, Map<String, String> value) {
        for (Map.Entry<String, String> e : value.entrySet()) msg(field, new Wire().str(1, e.getKey()).str(2, e.getValue()));
        return this;
    }

    /** A google.protobuf.Timestamp field from epoch milliseconds. */
    Wire time(int field, long millis) {
        return millis == 0 ? this : msg(field, new Wire().num(1, millis / 1000).num(2, (millis % 1000) * 1_000_000));
    }

    ByteString toByteString() {
        try {
            out.flush();
        } catch (IOException e) { throw new IllegalStateException(e); }
        return ByteString.copyFrom(bytes.toByteArray());
    }

    /** Parses the written fields as the given message type. */
    @SuppressWarnings("unchecked")
    <T extends MessageLite> T as(T prototype) {
        try {
            return (T) prototype.getParserForType().parseFrom(toByteString());
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** The fields of a received message, by number: varints as Long, length-delimited as ByteString. */
    static final class Read {
        private final Map<Integer, List<Object>> fields = new HashMap<>();

        Read(MessageLite message) {
            this(message.toByteString());
        }

        Read(ByteString data) {
            try {
                CodedInputStream in = data.newCodedInput();
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    Object value;
                    switch (tag & 7) {
                        case 0: value = in.readUInt64(); break;
                        case 1: value = in.readFixed64(); break;
                        case 2: value = in.readBytes(); break;
                        case 5: value = (long) in.readFixed32(); break;
                        default: in.skipField(tag); continue;
                    }
                    fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
                }
            } catch (IOException e) { throw new IllegalStateException(e); }
        }

        private Object last(int field) {
            List<Object> values = fields.get(field);
            return values == null ? null : values.get(values.size() - 1);
        }

        String str(int field) {
            Object v = last(field);
            return v instanceof ByteString ? ((ByteString) v).toStringUtf8() : "";
        }

        long num(int field) {
            Object v = last(field);
            return v instanceof Long ? (Long) v : 0;
        }

        boolean bool(int field) {
            return num(field) != 0;
        }

        Read msg(int field) {
            // Only the last occurrence is read; a protobuf parser merges every occurrence of an
            // embedded message field, so a message sent in several parts keeps only its last part
            // here.
            Object v = last(field);
            return new Read(v instanceof ByteString ? (ByteString) v : ByteString.EMPTY);
        }

        boolean has(int field) {
            return fields.containsKey(field);
        }

        /** A repeated varint field, packed or not. */
        List<Long> nums(int field) {
            List<Long> result = new ArrayList<>();
            for (Object v : fields.getOrDefault(field, List.of())) {
                if (v instanceof Long) { result.add((Long) v); continue; }
                try {
                    CodedInputStream in = ((ByteString) v).newCodedInput();
                    while (!in.isAtEnd()) result.add(in.readUInt64());
                } catch (IOException e) { throw new IllegalStateException(e); }
            }
            return result;
        }
    }
}
