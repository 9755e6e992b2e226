package app.billing;

import java.util.Collections;
import java.util.Map;

/**
 * One benefit line of a product: localized titles and an icon.
 */
public final class ProductBenefit extends
        com.google.protobuf.GeneratedMessageLite<ProductBenefit, ProductBenefit.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ProductBenefit DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ProductBenefit> PARSER;
    public static final int TITLE_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<String, String> title_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int ICON_URL_FIELD_NUMBER = 2;
    private String iconUrl_ = "";

    // Default entry of the string-to-string title map.
    public static final class TitleDefaultEntryHolder {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING, "",
                        com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    static {
        DEFAULT_INSTANCE = new ProductBenefit();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ProductBenefit.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"title_", TitleDefaultEntryHolder.defaultEntry, "iconUrl_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u00012\u0002\u0208", objects);
            }
            case 3:
                return new ProductBenefit();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ProductBenefit> parser = PARSER;
                if (parser == null) {
                    synchronized (ProductBenefit.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ProductBenefit>(DEFAULT_INSTANCE);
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

    public final Map<String, String> getTitleMap() {
        return Collections.unmodifiableMap(title_);
    }

    public final String getIconUrl() {
        return iconUrl_;
    }

    public static ProductBenefit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ProductBenefit, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
