package app.billing;

public final class SessionTokens extends com.google.protobuf.GeneratedMessageLite<SessionTokens,SessionTokens.SessionTokensBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SessionTokens DEFAULT_INSTANCE = new SessionTokens();
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private String accessToken_;

    public final String getAccessToken() {
        return accessToken_;
    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String refreshToken_;

    public final String getRefreshToken() {
        return refreshToken_;
    }

    public static SessionTokens defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private SessionTokens() {
        this.accessToken_ = "";
        this.refreshToken_ = "";
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"accessToken_", "refreshToken_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new SessionTokens();
            case 4:
                return new SessionTokens.SessionTokensBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<SessionTokens> parser = PARSER;
                if (parser == null) {
                    synchronized(SessionTokens.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile com.google.protobuf.Parser<SessionTokens> PARSER;

    public static SessionTokens getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SessionTokens.class, DEFAULT_INSTANCE);
    }

    public static final class SessionTokensBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SessionTokens, SessionTokens.SessionTokensBuilder> implements com.google.protobuf.MessageLiteOrBuilder {


        public SessionTokensBuilder() {
            super(SessionTokens.DEFAULT_INSTANCE);
        }
    }
}
