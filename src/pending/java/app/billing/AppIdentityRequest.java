package app.billing;

import java.util.Objects;

public final class AppIdentityRequest extends lc.w_2<AppIdentityRequest, AppIdentityRequest.Builder> implements lc.r0_2 {
    public static final int APP_IDENTITY_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<AppIdentityRequest> PARSER;
    private static final AppIdentityRequest DEFAULT_INSTANCE = new AppIdentityRequest();
    private String appIdentity_ = "";

    static {
        lc.w_2.x(AppIdentityRequest.class, DEFAULT_INSTANCE);
    }

    public static void setAppIdentity(AppIdentityRequest request, String appIdentity) {
        Objects.requireNonNull(request);
        request.appIdentity_ = Objects.requireNonNull(appIdentity);
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"appIdentity_"});
            case 3:
                return new AppIdentityRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<AppIdentityRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(AppIdentityRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new lc.w_2.b_2<AppIdentityRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AppIdentityRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppIdentityRequest.Builder newBuilder() {
        return (AppIdentityRequest.Builder) DEFAULT_INSTANCE.p();
    }

    public static final class Builder extends lc.w_2.a_2<AppIdentityRequest, AppIdentityRequest.Builder> implements lc.r0_2 {
        public Builder() {
            super(AppIdentityRequest.defaultInstance());
        }
    }

    public static AppIdentityRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
