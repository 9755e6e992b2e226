package app.billing;

public final class ClearRequest extends lc.w_2<ClearRequest, ClearRequest.Builder> implements lc.r0_2 {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int EMAIL_FIELD_NUMBER = 6;
    public static final int FULL_NAME_FIELD_NUMBER = 5;
    public static final int ID_TOKEN_FIELD_NUMBER = 3;
    public static final int OAUTH_TYPE_FIELD_NUMBER = 4;
    private static volatile lc.y0_2<ClearRequest> PARSER;
    public static final int PICTURE_FIELD_NUMBER = 7;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private static final ClearRequest DEFAULT_INSTANCE = new ClearRequest();
    private String accessToken_ = "";
    private String email_ = "";
    private String fullName_ = "";
    private String idToken_ = "";
    private int oauthType_;
    private String picture_ = "";
    private String refreshToken_ = "";

    public static final class Builder extends lc.w_2.a_2<ClearRequest, Builder> implements lc.r0_2 {
        public Builder() {
            super(ClearRequest.getDefaultInstance());
        }
    }

    public static ClearRequest getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static ClearRequest getDefaultInstance() {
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
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"accessToken_", "refreshToken_", "idToken_", "oauthType_", "fullName_", "email_", "picture_"});
            case 3:
                return new ClearRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<ClearRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ClearRequest.class) {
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
        lc.w_2.x(ClearRequest.class, DEFAULT_INSTANCE);
    }

    public static void setAccessToken(ClearRequest clearRequest, String str) {
        clearRequest.accessToken_ = str;
    }

    public static void setEmail(ClearRequest clearRequest, String str) {
        clearRequest.email_ = str;
    }

    public static void setFullName(ClearRequest clearRequest, String str) {
        clearRequest.fullName_ = str;
    }

    public static void setIdToken(ClearRequest clearRequest, String str) {
        clearRequest.idToken_ = str;
    }

    public static void setOauthType(ClearRequest clearRequest, int i) {
        clearRequest.oauthType_ = i;
    }

    public static void setPicture(ClearRequest clearRequest, String str) {
        clearRequest.picture_ = str;
    }

    public static void setRefreshToken(ClearRequest clearRequest, String str) {
        clearRequest.refreshToken_ = str;
    }
}
