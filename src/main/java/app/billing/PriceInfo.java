package app.billing;

import java.util.Collections;
import java.util.Map;

public final class PriceInfo extends com.google.protobuf.GeneratedMessageLite<PriceInfo, PriceInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int COUPON_DISCOUNT_AMOUNT_FIELD_NUMBER = 10;
    public static final int CTA_FIELD_NUMBER = 3;
    public static final int DISCOUNT_AMOUNT_IN_CURRENCY_FIELD_NUMBER = 9;
    public static final int DISCOUNT_FIELD_NUMBER = 4;
    private static final PriceInfo DEFAULT_INSTANCE;
    public static final int FULL_PRICE_AFTER_DISCOUNT_FIELD_NUMBER = 8;
    public static final int FULL_PRICE_BEFORE_DISCOUNT_FIELD_NUMBER = 7;
    public static final int INITIAL_PRICE_PER_MONTH_FIELD_NUMBER = 15;
    public static final int INITIAL_TOTAL_ORDER_AMOUNT_FIELD_NUMBER = 14;
    private static volatile com.google.protobuf.Parser<PriceInfo> PARSER = null;
    public static final int PRICE_DESCRIPTION_DETAILED_FIELD_NUMBER = 6;
    public static final int PRICE_DESCRIPTION_FIELD_NUMBER = 5;
    public static final int PRICE_PER_MONTH_FIELD_NUMBER = 13;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int TOTAL_ORDER_AMOUNT_FIELD_NUMBER = 12;
    public static final int TOTAL_SAVINGS_FIELD_NUMBER = 11;
    private Price couponDiscountAmount_;
    private com.google.protobuf.MapFieldLite<String, String> cta_;
    private com.google.protobuf.MapFieldLite<String, String> discount_;
    private Price discountAmountInCurrency_;
    private Price fullPriceAfterDiscount_;
    private Price fullPriceBeforeDiscount_;
    private Price initialPricePerMonth_;
    private Price initialTotalOrderAmount_;
    private Price pricePerMonth_;
    private com.google.protobuf.MapFieldLite<String, String> priceDescriptionDetailed_;
    private com.google.protobuf.MapFieldLite<String, String> priceDescription_;
    private com.google.protobuf.MapFieldLite<String, String> subtitle_;
    private Price totalOrderAmount_;
    private Price totalSavings_;
    private com.google.protobuf.MapFieldLite<String, String> title_;

    public static final class SubtitleEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class CtaEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class DiscountEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class PriceDescriptionDetailedEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class PriceDescriptionEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class TitleEntry {
        public static final com.google.protobuf.MapEntryLite<String, String> entry;

        static {
            com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
            com.google.protobuf.MapEntryLite<String, String> mapEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
            entry = mapEntry;
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PriceInfo, PriceInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(PriceInfo.getDefaultInstance());
        }
    }

    static {
        PriceInfo priceInfo = new PriceInfo();
        DEFAULT_INSTANCE = priceInfo;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PriceInfo.class, priceInfo);
    }

    public PriceInfo() {
        super();
        this.title_ = com.google.protobuf.MapFieldLite.emptyMapField();
        this.subtitle_ = this.title_;
        this.cta_ = this.subtitle_;
        this.discount_ = this.cta_;
        this.priceDescription_ = this.discount_;
        this.priceDescriptionDetailed_ = this.priceDescription_;
    }

    // Answers the message runtime's requests by operation ordinal.
    @Override  // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(PriceInfo.DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0006\u0000\u0000\u00012\u00022\u00032\u00042\u00052\u00062\u0007\u0009\u0008\u0009\u0009\u0009\n\u0009\u000b\u0009\u000c\u0009\r\u0009\u000e\u0009\u000f\u0009", new Object[]{"title_", TitleEntry.entry, "subtitle_", SubtitleEntry.entry, "cta_", CtaEntry.entry, "discount_", DiscountEntry.entry, "priceDescription_", PriceDescriptionEntry.entry, "priceDescriptionDetailed_", PriceDescriptionDetailedEntry.entry, "fullPriceBeforeDiscount_", "fullPriceAfterDiscount_", "discountAmountInCurrency_", "couponDiscountAmount_", "totalSavings_", "totalOrderAmount_", "pricePerMonth_", "initialTotalOrderAmount_", "initialPricePerMonth_"});
            }
            case 3: {
                return new PriceInfo();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return PriceInfo.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser parser = PriceInfo.PARSER;
                if(parser == null) {
                    synchronized(PriceInfo.class) {
                        parser = PriceInfo.PARSER;
                        if(parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(PriceInfo.DEFAULT_INSTANCE);
                            PriceInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static PriceInfo getDefaultInstance() {
        return PriceInfo.DEFAULT_INSTANCE;
    }

    public static PriceInfo getInstance() {
        return PriceInfo.DEFAULT_INSTANCE;
    }

    public final Map<String, String> getCta() {
        return Collections.unmodifiableMap(this.cta_);
    }

    public final Map<String, String> getDiscount() {
        return Collections.unmodifiableMap(this.discount_);
    }

    public final Map<String, String> getSubtitle() {
        return Collections.unmodifiableMap(this.subtitle_);
    }

    public final Map<String, String> getTitle() {
        return Collections.unmodifiableMap(this.title_);
    }

    public final Map<String, String> getCtaMap() {
        return getCta();
    }

    public final Map<String, String> getDiscountMap() {
        return getDiscount();
    }

    public final Map<String, String> getSubtitleMap() {
        return getSubtitle();
    }

    public final Map<String, String> getTitleMap() {
        return getTitle();
    }
}
