package app.billing;

public final class AuthRepository extends lc.w_2<AuthRepository, AuthRepository.Builder> implements lc.r0_2 {
    private static final AuthRepository DEFAULT_INSTANCE = new AuthRepository();
    private static volatile lc.y0_2<AuthRepository> PARSER = null;

    static {
        lc.w_2.x(AuthRepository.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends lc.w_2.a_2<AuthRepository, AuthRepository.Builder> implements lc.r0_2 {
        public Builder() {
            super(AuthRepository.getDefaultInstance());
        }
    }

    // Answers the message runtime's requests by operation ordinal.
    @Override  // lc.w_2
    public final Object q(lc.w_2.f_2 method) {
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new lc.c1_2(AuthRepository.DEFAULT_INSTANCE, "\u0000\u0000", null);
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
                lc.y0_2 parser = AuthRepository.PARSER;
                if(parser == null) {
                    synchronized(AuthRepository.class) {
                        parser = AuthRepository.PARSER;
                        if(parser == null) {
                            parser = new lc.w_2.b_2<>(AuthRepository.DEFAULT_INSTANCE);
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
        return (Builder)AuthRepository.DEFAULT_INSTANCE.p();
    }
}
