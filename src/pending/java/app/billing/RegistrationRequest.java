package app.billing;

public final class RegistrationRequest extends com.google.protobuf.GeneratedMessageLite<RegistrationRequest, RegistrationRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<RegistrationRequest> PARSER;
    private static final RegistrationRequest DEFAULT_INSTANCE = new RegistrationRequest();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.a_2<RegistrationRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(RegistrationRequest.getDefaultInstance());
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static RegistrationRequest getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static RegistrationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    public final Object q(com.google.protobuf.GeneratedMessageLite.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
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
                            parser = new com.google.protobuf.GeneratedMessageLite.b_2<>(DEFAULT_INSTANCE);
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
        com.google.protobuf.GeneratedMessageLite.x(RegistrationRequest.class, DEFAULT_INSTANCE);
    }
}
