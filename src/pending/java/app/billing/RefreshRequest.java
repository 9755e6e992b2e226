package app.billing;

public final class RefreshRequest extends lc.w_2<RefreshRequest,RefreshRequest.RefreshRequestBuilder> implements lc.r0_2 {
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 1;
    private static final RefreshRequest DEFAULT_INSTANCE = new RefreshRequest();
    private String refreshToken_;

    public static void setRefreshToken(RefreshRequest request, String value) {
        value.getClass();
        request.refreshToken_ = value;
    }

    public static RefreshRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRequest.RefreshRequestBuilder newBuilder() {
        return (RefreshRequest.RefreshRequestBuilder) DEFAULT_INSTANCE.p();
    }

    public static final class RefreshRequestBuilder extends lc.w_2.a_2<RefreshRequest, RefreshRequest.RefreshRequestBuilder> implements lc.r0_2 {


        public RefreshRequestBuilder() {
            super(RefreshRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"refreshToken_"};
                String info = "";
                return new lc.c1_2(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new RefreshRequest();
            case 4:
                return new RefreshRequest.RefreshRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<RefreshRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(RefreshRequest.class) {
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

    private static volatile lc.y0_2<RefreshRequest> PARSER;

    private RefreshRequest() {
        this.refreshToken_ = "";
    }

    public static RefreshRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        lc.w_2.x(RefreshRequest.class, DEFAULT_INSTANCE);
    }
}
