package app.billing;

public final class ServerInfo extends com.google.protobuf.GeneratedMessageLite<ServerInfo, ServerInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CAPACITY_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IP_FIELD_NUMBER = 3;
    public static final int LOAD_INDEX_FIELD_NUMBER = 7;
    public static final int LOCATION_FIELD_NUMBER = 6;
    private static volatile com.google.protobuf.Parser<ServerInfo> PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 9;
    public static final int PORT_FIELD_NUMBER = 5;
    public static final int PROTOCOL_FIELD_NUMBER = 2;
    public static final int SERVER_ADDRESS_FIELD_NUMBER = 4;
    private static final ServerInfo DEFAULT_INSTANCE = new ServerInfo();
    private long capacity_;
    private String id_ = "";
    private String ip_ = "";
    private long loadIndex_;
    private ServerLocation location_;
    private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> payload_ = com.google.protobuf.MapFieldLite.emptyMapField();
    private long port_;
    private int protocol_;
    private String serverAddress_ = "";

    // Entry description for the string-to-string payload map.
    public static final class PayloadDefaults {
        public static final com.google.protobuf.MapEntryLite<String, String> payloadDefault = com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "", com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ServerInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(ServerInfo.getDefaultInstance());
        }
    }

    public static ServerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0001\u0000\u0000\u0001\u0208\u0002\u000c\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0009\u0007\u0002\u0008\u0002\u00092", new Object[]{"id_", "protocol_", "ip_", "serverAddress_", "port_", "location_", "loadIndex_", "capacity_", "payload_", PayloadDefaults.payloadDefault});
            case 3:
                return new ServerInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<ServerInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ServerInfo.class, DEFAULT_INSTANCE);
    }
}
