package app.billing;

public final class RegistrationResponse extends lc.w_2<RegistrationResponse, RegistrationResponse.Builder> implements lc.r0_2 {
    public static final int DEEP_LINK_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<RegistrationResponse> PARSER;
    private static final RegistrationResponse DEFAULT_INSTANCE = new RegistrationResponse();
    private String deepLink_ = "";

    public static final class Builder extends lc.w_2.a_2<RegistrationResponse, Builder> implements lc.r0_2 {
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
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"deepLink_"});
            case 3:
                return new RegistrationResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<RegistrationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationResponse.class) {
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
        lc.w_2.x(RegistrationResponse.class, DEFAULT_INSTANCE);
    }

    public final String getDeepLink() {
        return this.deepLink_;
    }
}
