package app.billing;

public final class AuthTokens3 extends com.google.protobuf.GeneratedMessageLite<AuthTokens3,AuthTokens3.AuthTokensBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private static final AuthTokens3 DEFAULT_INSTANCE = new AuthTokens3();
    private String accessToken_;
    private String refreshToken_;

    public static AuthTokens3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private AuthTokens3() {
        this.accessToken_ = "";
        this.refreshToken_ = "";
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 1:return null;
            case 2:{Object[] objects = {"accessToken_","refreshToken_",};
            return newMessageInfo(DEFAULT_INSTANCE,"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",objects);
        }
            case 3:return new AuthTokens3();
            case 4:return new AuthTokensBuilder();
            case 5:return DEFAULT_INSTANCE;
            case 6:{
                com.google.protobuf.Parser<AuthTokens3> parser = PARSER;
                if (parser == null){
                    synchronized (AuthTokens3.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AuthTokens3>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw new UnsupportedOperationException();
        }
    }

    private static volatile com.google.protobuf.Parser<AuthTokens3> PARSER;



    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AuthTokens3.class, DEFAULT_INSTANCE);
    }

    public static final class AuthTokensBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<AuthTokens3, AuthTokensBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public AuthTokensBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;

    public static AuthTokens3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getRefreshToken() {
        return refreshToken_;
    }

    public final String getAccessToken() {
        return accessToken_;
    }
}
