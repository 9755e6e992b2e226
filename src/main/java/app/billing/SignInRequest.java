package app.billing;

/**
 * SignIn request: the e-mail and password the user typed.
 */
public final class SignInRequest extends
        com.google.protobuf.GeneratedMessageLite<SignInRequest, SignInRequest.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SignInRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SignInRequest> PARSER;
    public static final int EMAIL_FIELD_NUMBER = 1;
    private String email_ = "";
    public static final int PASSWORD_FIELD_NUMBER = 2;
    private String password_ = "";

    static {
        DEFAULT_INSTANCE = new SignInRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SignInRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"email_", "password_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case 3:
                return new SignInRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<SignInRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SignInRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SignInRequest>(DEFAULT_INSTANCE);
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

    public final String getEmail() {
        return email_;
    }

    public final String getPassword() {
        return password_;
    }

    public static SignInRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<SignInRequest, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setEmail(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.email_ = value;
            return this;
        }

        public Builder setPassword(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.password_ = value;
            return this;
        }
    }
}
