package app.billing;

public final class RefreshToken extends
        lc.w_2<
                RefreshToken,
                RefreshToken.RefreshTokenBuilder>
        implements lc.r0_2 {
    private static final RefreshToken DEFAULT_INSTANCE;
    private static volatile lc.y0_2<RefreshToken> PARSER;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 1;
    private String refreshToken_ = "";

    static {
        RefreshToken defaultInstance = new RefreshToken();
        DEFAULT_INSTANCE = defaultInstance;
        lc.w_2.x(
                RefreshToken.class,
                defaultInstance);
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "refreshToken_",
                };
                return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new RefreshToken();
            case 4:
                return new RefreshTokenBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<RefreshToken> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<RefreshToken>(DEFAULT_INSTANCE);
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

    public static void setRefreshToken(
            RefreshToken refreshToken, String value) {
        value.getClass();
        refreshToken.refreshToken_ = value;
    }

    public static RefreshToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshTokenBuilder newBuilder() {
        return (RefreshTokenBuilder) DEFAULT_INSTANCE.p();
    }

    public static RefreshToken defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class RefreshTokenBuilder extends lc.w_2.a_2<
            RefreshToken, RefreshTokenBuilder> implements lc.r0_2 {

        public RefreshTokenBuilder() {
            super(RefreshToken.defaultInstance());
        }
    }

}
