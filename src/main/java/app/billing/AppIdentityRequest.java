package app.billing;

import java.util.Objects;

public final class AppIdentityRequest extends com.google.protobuf.GeneratedMessageLite<AppIdentityRequest, AppIdentityRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int APP_IDENTITY_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<AppIdentityRequest> PARSER;
    private static final AppIdentityRequest DEFAULT_INSTANCE = new AppIdentityRequest();
    private String appIdentity_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AppIdentityRequest.class, DEFAULT_INSTANCE);
    }

    public static void setAppIdentity(AppIdentityRequest request, String appIdentity) {
        Objects.requireNonNull(request);
        request.appIdentity_ = Objects.requireNonNull(appIdentity);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"appIdentity_"});
            case 3:
                return new AppIdentityRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<AppIdentityRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(AppIdentityRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AppIdentityRequest>(DEFAULT_INSTANCE);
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
        return (AppIdentityRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AppIdentityRequest, AppIdentityRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(AppIdentityRequest.defaultInstance());
        }

        public Builder setAppIdentity(String value) {
            copyOnWrite();
            AppIdentityRequest.setAppIdentity(instance, value);
            return this;
        }
    }

    public static AppIdentityRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
