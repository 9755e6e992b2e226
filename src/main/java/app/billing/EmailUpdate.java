package app.billing;

public final class EmailUpdate extends com.google.protobuf.GeneratedMessageLite<EmailUpdate, EmailUpdate.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<EmailUpdate> PARSER;
    private static final EmailUpdate DEFAULT_INSTANCE = new EmailUpdate();
    private String email_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EmailUpdate, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(EmailUpdate.getDefaultInstance());
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            EmailUpdate.setEmail(instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EmailUpdate getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static EmailUpdate getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"email_"});
            case 3:
                return new EmailUpdate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<EmailUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (EmailUpdate.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmailUpdate.class, DEFAULT_INSTANCE);
    }

    public static void setEmail(EmailUpdate emailUpdate, String str) {
        if (str != null) {
            emailUpdate.email_ = str;
            return;
        }
        throw new NullPointerException();
    }
}
