package app.billing;

public final class RegistrationRequest extends com.google.protobuf.GeneratedMessageLite<RegistrationRequest, RegistrationRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<RegistrationRequest> PARSER;
    private static final RegistrationRequest DEFAULT_INSTANCE = new RegistrationRequest();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RegistrationRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(RegistrationRequest.getDefaultInstance());
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RegistrationRequest getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static RegistrationRequest getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new RegistrationRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<RegistrationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationRequest.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RegistrationRequest.class, DEFAULT_INSTANCE);
    }
}
