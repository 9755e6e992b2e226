package app.billing;

/**
 * GeneratePermanentTokenFromSession response.
 */
public final class PermanentTokenResponse extends
        com.google.protobuf.GeneratedMessageLite<PermanentTokenResponse, PermanentTokenResponse.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PermanentTokenResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<PermanentTokenResponse> PARSER;
    public static final int PERMANENT_TOKEN_FIELD_NUMBER = 1;
    private String permanentToken_ = "";

    static {
        DEFAULT_INSTANCE = new PermanentTokenResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PermanentTokenResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"permanentToken_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new PermanentTokenResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<PermanentTokenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PermanentTokenResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PermanentTokenResponse>(DEFAULT_INSTANCE);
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

    public final String getPermanentToken() {
        return permanentToken_;
    }

    public static PermanentTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<PermanentTokenResponse, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
