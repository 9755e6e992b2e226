package app.billing;

public final class TokenPair extends com.google.protobuf.GeneratedMessageLite<TokenPair, TokenPair.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<TokenPair> PARSER;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private static final TokenPair DEFAULT_INSTANCE = new TokenPair();
    private String accessToken_ = "";
    private String refreshToken_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TokenPair, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(TokenPair.getDefaultInstance());
        }
    }

    public static TokenPair getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static TokenPair getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"accessToken_", "refreshToken_"});
            case 3:
                return new TokenPair();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<TokenPair> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenPair.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TokenPair.class, DEFAULT_INSTANCE);
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }
}
