package app.billing;

public final class RegistrationRequest extends lc.w_2<RegistrationRequest, RegistrationRequest.Builder> implements lc.r0_2 {
    private static volatile lc.y0_2<RegistrationRequest> PARSER;
    private static final RegistrationRequest DEFAULT_INSTANCE = new RegistrationRequest();

    public static final class Builder extends lc.w_2.a_2<RegistrationRequest, Builder> implements lc.r0_2 {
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
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new RegistrationRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<RegistrationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
        lc.w_2.x(RegistrationRequest.class, DEFAULT_INSTANCE);
    }
}
