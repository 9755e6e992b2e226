package app.billing;

public final class TokenPair extends lc.w_2<TokenPair, TokenPair.Builder> implements lc.r0_2 {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<TokenPair> PARSER;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private static final TokenPair DEFAULT_INSTANCE = new TokenPair();
    private String accessToken_ = "";
    private String refreshToken_ = "";

    public static final class Builder extends lc.w_2.a_2<TokenPair, Builder> implements lc.r0_2 {
        public Builder() {
            super(TokenPair.getDefaultInstance());
        }
    }

    public static TokenPair getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static TokenPair getDefaultInstance() {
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
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"accessToken_", "refreshToken_"});
            case 3:
                return new TokenPair();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<TokenPair> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenPair.class) {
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
        lc.w_2.x(TokenPair.class, DEFAULT_INSTANCE);
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }
}
