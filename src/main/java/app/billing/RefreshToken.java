package app.billing;

public final class RefreshToken extends
        com.google.protobuf.GeneratedMessageLite<
                RefreshToken,
                RefreshToken.RefreshTokenBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RefreshToken DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<RefreshToken> PARSER;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 1;
    private String refreshToken_ = "";

    static {
        RefreshToken defaultInstance = new RefreshToken();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RefreshToken.class,
                defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "refreshToken_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new RefreshToken();
            case 4:
                return new RefreshTokenBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<RefreshToken> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RefreshToken>(DEFAULT_INSTANCE);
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

    public static void setRefreshToken(
            RefreshToken refreshToken, String value) {
        value.getClass();
        refreshToken.refreshToken_ = value;
    }

    public static RefreshToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshTokenBuilder newBuilder() {
        return (RefreshTokenBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RefreshToken defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class RefreshTokenBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<
            RefreshToken, RefreshTokenBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public RefreshTokenBuilder() {
            super(RefreshToken.defaultInstance());
        }

        public RefreshTokenBuilder setRefreshToken(String value) {
            copyOnWrite();
            RefreshToken.setRefreshToken(instance, value);
            return this;
        }
    }

}
