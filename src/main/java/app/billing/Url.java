package app.billing;

/**
 * Links of a banner action: in-app, web and store.
 */
public final class Url extends
        com.google.protobuf.GeneratedMessageLite<Url, Url.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Url DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Url> PARSER;
    public static final int APP_FIELD_NUMBER = 1;
    private String app_ = "";
    public static final int WEBSITE_FIELD_NUMBER = 2;
    private String website_ = "";
    public static final int STORE_FIELD_NUMBER = 3;
    private String store_ = "";

    static {
        DEFAULT_INSTANCE = new Url();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Url.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"app_", "website_", "store_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            }
            case 3:
                return new Url();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Url> parser = PARSER;
                if (parser == null) {
                    synchronized (Url.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Url>(DEFAULT_INSTANCE);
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

    public final String getApp() {
        return app_;
    }

    public final String getWebsite() {
        return website_;
    }

    public final String getStore() {
        return store_;
    }

    public static Url getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Url, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
