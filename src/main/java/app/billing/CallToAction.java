package app.billing;

import java.util.Collections;
import java.util.Map;

/**
 * Localized button texts of a shortcut or group for each connection state.
 */
public final class CallToAction extends
        com.google.protobuf.GeneratedMessageLite<CallToAction, CallToAction.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final CallToAction DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<CallToAction> PARSER;
    public static final int CONNECTED_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<String, String> connected_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int CONNECTING_FIELD_NUMBER = 2;
    private com.google.protobuf.MapFieldLite<String, String> connecting_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int DISCONNECTED_FIELD_NUMBER = 3;
    private com.google.protobuf.MapFieldLite<String, String> disconnected_ =
            com.google.protobuf.MapFieldLite.emptyMapField();

    // Default entry of the string-to-string connected map.
    public static final class ConnectedDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    // Default entry of the string-to-string connecting map.
    public static final class ConnectingDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    // Default entry of the string-to-string disconnected map.
    public static final class DisconnectedDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new CallToAction();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(CallToAction.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"connected_", ConnectedDefaultEntryHolder.defaultEntry, "connecting_", ConnectingDefaultEntryHolder.defaultEntry, "disconnected_", DisconnectedDefaultEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0003\u0000\u0000\u00012\u00022\u00032", objects);
            }
            case 3:
                return new CallToAction();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<CallToAction> parser = PARSER;
                if (parser == null) {
                    synchronized (CallToAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CallToAction>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final Map<String, String> getConnectedMap() {
        return Collections.unmodifiableMap(connected_);
    }

    public final Map<String, String> getConnectingMap() {
        return Collections.unmodifiableMap(connecting_);
    }

    public final Map<String, String> getDisconnectedMap() {
        return Collections.unmodifiableMap(disconnected_);
    }

    public static CallToAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<CallToAction, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
