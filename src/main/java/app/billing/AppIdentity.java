package app.billing;

/**
 * Names the app a product or receipt request is made for.
 */
public final class AppIdentity extends
        com.google.protobuf.GeneratedMessageLite<AppIdentity, AppIdentity.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AppIdentity DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<AppIdentity> PARSER;
    public static final int APP_ID_FIELD_NUMBER = 1;
    private String appId_ = "";

    static {
        DEFAULT_INSTANCE = new AppIdentity();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AppIdentity.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"appId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new AppIdentity();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<AppIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (AppIdentity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AppIdentity>(DEFAULT_INSTANCE);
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

    public final String getAppId() {
        return appId_;
    }

    public static AppIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<AppIdentity, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAppId(String value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.appId_ = value;
            return this;
        }
    }
}
