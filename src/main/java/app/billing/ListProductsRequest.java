package app.billing;

/**
 * GetProducts request: the app whose products are listed.
 */
public final class ListProductsRequest extends
        com.google.protobuf.GeneratedMessageLite<ListProductsRequest, ListProductsRequest.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ListProductsRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ListProductsRequest> PARSER;
    public static final int APP_IDENTITY_FIELD_NUMBER = 1;
    private AppIdentity appIdentity_;

    static {
        DEFAULT_INSTANCE = new ListProductsRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ListProductsRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"appIdentity_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
            }
            case 3:
                return new ListProductsRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ListProductsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ListProductsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ListProductsRequest>(DEFAULT_INSTANCE);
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

    public final AppIdentity getAppIdentity() {
        return appIdentity_ == null ? AppIdentity.getDefaultInstance() : appIdentity_;
    }

    public static ListProductsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ListProductsRequest, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAppIdentity(AppIdentity value) {
            java.util.Objects.requireNonNull(value);
            copyOnWrite();
            instance.appIdentity_ = value;
            return this;
        }
    }
}
