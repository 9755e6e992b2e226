package app.billing;

public final class ProductResponse extends lc.w_2<ProductResponse,ProductResponse.ProductResponseBuilder> implements lc.r0_2{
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

    public static final class ProductResponseBuilder extends lc.w_2.a_2<ProductResponse, ProductResponseBuilder>
            implements lc.r0_2 {
        public ProductResponseBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @Override
    public final Object q(lc.w_2.f_2 method) {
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
                        "";
                return new lc.c1_2(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ProductResponse();
            case 4:
                return new ProductResponse.ProductResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<ProductResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<ProductResponse>(DEFAULT_INSTANCE);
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
    private static volatile lc.y0_2<ProductResponse> PARSER ;
    public static final int PRODUCT_FIELD_NUMBER = 1;
    public static ProductResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ProductResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        lc.w_2.x(ProductResponse.class,DEFAULT_INSTANCE);
    }
}
