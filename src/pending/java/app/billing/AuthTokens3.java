package app.billing;

public final class AuthTokens3 extends lc.w_2<AuthTokens3,AuthTokens3.AuthTokensBuilder> implements lc.r0_2 {

    private static final AuthTokens3 DEFAULT_INSTANCE = new AuthTokens3();
    private String accessToken_;
    private String refreshToken_;

    public static AuthTokens3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private AuthTokens3() {
        this.accessToken_ = "";
        this.refreshToken_ = "";
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 1:return null;
            case 2:{Object[] objects = {"accessToken_","refreshToken_",};
            return new lc.c1_2(DEFAULT_INSTANCE,"",objects);
        }
            case 3:return new AuthTokens3();
            case 4:return new AuthTokensBuilder();
            case 5:return DEFAULT_INSTANCE;
            case 6:{
                lc.y0_2<AuthTokens3> parser = PARSER;
                if (parser == null){
                    synchronized (AuthTokens3.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new lc.w_2.b_2<AuthTokens3>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw new UnsupportedOperationException();
        }
    }

    private static volatile lc.y0_2<AuthTokens3> PARSER;



    static {
        lc.w_2.x(AuthTokens3.class, DEFAULT_INSTANCE);
    }

    public static final class AuthTokensBuilder extends lc.w_2.a_2<AuthTokens3, AuthTokensBuilder>
            implements lc.r0_2 {
        public AuthTokensBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;

    public static AuthTokens3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getRefreshToken() {
        return refreshToken_;
    }

    public final String getAccessToken() {
        return accessToken_;
    }
}
