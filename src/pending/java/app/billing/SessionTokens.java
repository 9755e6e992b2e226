package app.billing;

public final class SessionTokens extends lc.w_2<SessionTokens,SessionTokens.SessionTokensBuilder> implements lc.r0_2 {
    private static final SessionTokens DEFAULT_INSTANCE = new SessionTokens();
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private String accessToken_;

    public final String getAccessToken() {
        return accessToken_;
    }

    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String refreshToken_;

    public final String getRefreshToken() {
        return refreshToken_;
    }

    public static SessionTokens defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private SessionTokens() {
        this.accessToken_ = "";
        this.refreshToken_ = "";
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"accessToken_", "refreshToken_"};
                String info = "";
                return new lc.c1_2(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new SessionTokens();
            case 4:
                return new SessionTokens.SessionTokensBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<SessionTokens> parser = PARSER;
                if (parser == null) {
                    synchronized(SessionTokens.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile lc.y0_2<SessionTokens> PARSER;

    public static SessionTokens getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        lc.w_2.x(SessionTokens.class, DEFAULT_INSTANCE);
    }

    public static final class SessionTokensBuilder extends lc.w_2.a_2<SessionTokens, SessionTokens.SessionTokensBuilder> implements lc.r0_2 {


        public SessionTokensBuilder() {
            super(SessionTokens.DEFAULT_INSTANCE);
        }
    }
}
