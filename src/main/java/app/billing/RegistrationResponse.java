package app.billing;

public final class RegistrationResponse extends com.google.protobuf.GeneratedMessageLite<RegistrationResponse, RegistrationResponse.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DEEP_LINK_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<RegistrationResponse> PARSER;
    private static final RegistrationResponse DEFAULT_INSTANCE = new RegistrationResponse();
    private String deepLink_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RegistrationResponse, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(RegistrationResponse.getDefaultInstance());
        }
    }

    public static RegistrationResponse getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static RegistrationResponse getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"deepLink_"});
            case 3:
                return new RegistrationResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<RegistrationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationResponse.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RegistrationResponse.class, DEFAULT_INSTANCE);
    }

    public final String getDeepLink() {
        return this.deepLink_;
    }
}
