package app.billing;

import java.util.List;

/**
 * Products of an app (ListAppProducts, GetAppProducts and GetProducts responses).
 */
public final class AppProductsResponse extends
        com.google.protobuf.GeneratedMessageLite<AppProductsResponse, AppProductsResponse.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AppProductsResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<AppProductsResponse> PARSER;
    public static final int PRODUCTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<Product> products_ = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new AppProductsResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AppProductsResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"products_", Product.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            }
            case 3:
                return new AppProductsResponse();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<AppProductsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AppProductsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AppProductsResponse>(DEFAULT_INSTANCE);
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

    public final List<Product> getProductsList() {
        return products_;
    }

    public static AppProductsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<AppProductsResponse, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
