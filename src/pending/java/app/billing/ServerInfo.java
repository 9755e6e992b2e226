package app.billing;

public final class ServerInfo extends lc.w_2<ServerInfo, ServerInfo.Builder> implements lc.r0_2 {
    public static final int CAPACITY_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IP_FIELD_NUMBER = 3;
    public static final int LOAD_INDEX_FIELD_NUMBER = 7;
    public static final int LOCATION_FIELD_NUMBER = 6;
    private static volatile lc.y0_2<ServerInfo> PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 9;
    public static final int PORT_FIELD_NUMBER = 5;
    public static final int PROTOCOL_FIELD_NUMBER = 2;
    public static final int SERVER_ADDRESS_FIELD_NUMBER = 4;
    private static final ServerInfo DEFAULT_INSTANCE = new ServerInfo();
    private long capacity_;
    private String id_ = "";
    private String ip_ = "";
    private long loadIndex_;
    private Location location_;
    private lc.k0_2<java.lang.String, java.lang.String> payload_ = (lc.k0_2<String, String>) lc.k0_2.o;
    private long port_;
    private int protocol_;
    private String serverAddress_ = "";

    // Entry description for the string-to-string payload map.
    public static final class PayloadDefaults {
        public static final lc.j0_2<String, String> payloadDefault = new lc.j0_2<>(lc.r1_2.x, lc.r1_2.x);
    }

    public static final class Builder extends lc.w_2.a_2<ServerInfo, Builder> implements lc.r0_2 {
        public Builder() {
            super(ServerInfo.getDefaultInstance());
        }
    }

    public static ServerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "protocol_", "", "serverAddress_", "port_", "location_", "loadIndex_", "capacity_", "payload_", PayloadDefaults.payloadDefault});
            case 3:
                return new ServerInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<ServerInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ServerInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
        lc.w_2.x(ServerInfo.class, DEFAULT_INSTANCE);
    }
}
