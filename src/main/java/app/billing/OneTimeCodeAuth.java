package app.billing;

/**
 * VerifyOneTimeCode request (and the one-time-code variant of AuthRequest): the code and the
 * address it was sent to.
 */
public final class OneTimeCodeAuth extends
        com.google.protobuf.GeneratedMessageLite<OneTimeCodeAuth, OneTimeCodeAuth.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final OneTimeCodeAuth DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<OneTimeCodeAuth> PARSER;
    public static final int ONE_TIME_CODE_FIELD_NUMBER = 1;
    private String oneTimeCode_ = "";
    public static final int RESPOND_TO_FIELD_NUMBER = 2;
    private String respondTo_ = "";

    static {
        DEFAULT_INSTANCE = new OneTimeCodeAuth();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(OneTimeCodeAuth.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"oneTimeCode_", "respondTo_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case 3:
                return new OneTimeCodeAuth();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<OneTimeCodeAuth> parser = PARSER;
                if (parser == null) {
                    synchronized (OneTimeCodeAuth.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<OneTimeCodeAuth>(DEFAULT_INSTANCE);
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

    public final String getOneTimeCode() {
        return oneTimeCode_;
    }

    public final String getRespondTo() {
        return respondTo_;
    }

    public static OneTimeCodeAuth getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<OneTimeCodeAuth, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setOneTimeCode(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.oneTimeCode_ = value;
            return this;
        }

        public Builder setRespondTo(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.respondTo_ = value;
            return this;
        }
    }
}
