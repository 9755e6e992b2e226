package app.billing;

/**
 * Ping response; carries no fields.
 */
public final class PingResponse extends
        com.google.protobuf.GeneratedMessageLite<PingResponse, PingResponse.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PingResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<PingResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new PingResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PingResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", objects);
            }
            case 3:
                return new PingResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<PingResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PingResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PingResponse>(DEFAULT_INSTANCE);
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

    public static PingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<PingResponse, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
