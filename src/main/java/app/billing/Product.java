package app.billing;

import java.util.List;

/**
 * One store product with its benefits and its price texts.
 */
public final class Product extends
        com.google.protobuf.GeneratedMessageLite<Product, Product.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Product DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Product> PARSER;
    public static final int ID_FIELD_NUMBER = 1;
    private String id_ = "";
    public static final int SKU_FIELD_NUMBER = 2;
    private String sku_ = "";
    public static final int TYPE_FIELD_NUMBER = 3;
    private int type_;
    public static final int BENEFITS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<ProductBenefit> benefits_ = emptyProtobufList();
    public static final int DATA_FIELD_NUMBER = 5;
    private PriceInfo data_;
    public static final int BEST_PRICE_FIELD_NUMBER = 6;
    private boolean bestPrice_;

    static {
        DEFAULT_INSTANCE = new Product();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Product.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"id_", "sku_", "type_", "benefits_", ProductBenefit.class, "data_", "bestPrice_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u000c\u0004\u001b\u0005\u0009\u0006\u0007", objects);
            }
            case 3:
                return new Product();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Product> parser = PARSER;
                if (parser == null) {
                    synchronized (Product.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Product>(DEFAULT_INSTANCE);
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

    public final String getId() {
        return id_;
    }

    public final String getSku() {
        return sku_;
    }

    public final ProductType getType() {
        ProductType result = ProductType.forNumber(type_);
        return result == null ? ProductType.UNRECOGNIZED : result;
    }

    public final List<ProductBenefit> getBenefitsList() {
        return benefits_;
    }

    public final PriceInfo getData() {
        return data_ == null ? PriceInfo.getDefaultInstance() : data_;
    }

    public final boolean getBestPrice() {
        return bestPrice_;
    }

    public static Product getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<Product, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
