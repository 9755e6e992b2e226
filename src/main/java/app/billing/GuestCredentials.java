package app.billing;

public final class GuestCredentials extends com.google.protobuf.GeneratedMessageLite<GuestCredentials, GuestCredentials.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
    public static final int GUEST_ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<GuestCredentials> PARSER;
    private static final GuestCredentials DEFAULT_INSTANCE = new GuestCredentials();
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
    private String accessToken_ = "";
    private String guestId_ = "";
    private String refreshToken_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GuestCredentials, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(GuestCredentials.getDefaultInstance());
        }
    }

    public static GuestCredentials getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static GuestCredentials getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"guestId_", "accessToken_", "refreshToken_"});
            case 3:
                return new GuestCredentials();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<GuestCredentials> parser = PARSER;
                if (parser == null) {
                    synchronized (GuestCredentials.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(GuestCredentials.class, DEFAULT_INSTANCE);
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final String getGuestId() {
        return this.guestId_;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }
}
