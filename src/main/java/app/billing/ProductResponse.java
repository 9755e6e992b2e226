package app.billing;

public final class ProductResponse extends com.google.protobuf.GeneratedMessageLite<ProductResponse,ProductResponse.ProductResponseBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
    ProductResponse() {
    }

    private static final ProductResponse DEFAULT_INSTANCE = new ProductResponse();
    private Product product_;
    /**
     * @return The product, or the default product when it is not set.
     */
    public final Product getProduct() {
        return product_ == null ? Product.getDefaultInstance() : product_;
    }

    public static final class ProductResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ProductResponse, ProductResponseBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public ProductResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"product_",};
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ProductResponse();
            case 4:
                return new ProductResponse.ProductResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ProductResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ProductResponse>(DEFAULT_INSTANCE);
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
    private static volatile com.google.protobuf.Parser<ProductResponse> PARSER ;
    public static final int PRODUCT_FIELD_NUMBER = 1;
    public static ProductResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ProductResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ProductResponse.class,DEFAULT_INSTANCE);
    }
}
