package app.billing;

public final class AuthRepository extends com.google.protobuf.GeneratedMessageLite<AuthRepository, AuthRepository.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AuthRepository DEFAULT_INSTANCE = new AuthRepository();
    private static volatile com.google.protobuf.Parser<AuthRepository> PARSER = null;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AuthRepository.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AuthRepository, AuthRepository.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(AuthRepository.getDefaultInstance());
        }
    }

    // Answers the message runtime's requests by operation ordinal.
    @Override  // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(AuthRepository.DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new AuthRepository();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return AuthRepository.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser = AuthRepository.PARSER;
                if(parser == null) {
                    synchronized(AuthRepository.class) {
                        parser = AuthRepository.PARSER;
                        if(parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(AuthRepository.DEFAULT_INSTANCE);
                            AuthRepository.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static AuthRepository getDefaultInstance() {
        return AuthRepository.DEFAULT_INSTANCE;
    }

    public static AuthRepository getInstance() {
        return AuthRepository.DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)AuthRepository.DEFAULT_INSTANCE.createBuilder();
    }
}
