package app.billing;

public final class Purchase2 extends
        com.google.protobuf.GeneratedMessageLite<
                Purchase2,
                Purchase2.PurchaseBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int APP_IDENTITY_FIELD_NUMBER = 2;
    private static final Purchase2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<Purchase2> PARSER;
    public static final int SKU_FIELD_NUMBER = 1;
    private String appIdentity_ = "";
    private String sku_ = "";

    static {
        Purchase2 defaultInstance = new Purchase2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Purchase2.class,
                defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "sku_",
                        "appIdentity_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case 3:
                return new Purchase2();
            case 4:
                return new PurchaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Purchase2> parser = PARSER;
                if (parser == null) {
                    synchronized (Purchase2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Purchase2>(DEFAULT_INSTANCE);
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

    public static void setAppIdentity(
            Purchase2 purchase, String value) {
        value.getClass();
        purchase.appIdentity_ = value;
    }

    public static void setSku(
            Purchase2 purchase, String value) {
        value.getClass();
        purchase.sku_ = value;
    }

    public static Purchase2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PurchaseBuilder newBuilder() {
        return (PurchaseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Purchase2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class PurchaseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<
            Purchase2, PurchaseBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public PurchaseBuilder() {
            super(Purchase2.defaultInstance());
        }

        public PurchaseBuilder setAppIdentity(String value) {
            copyOnWrite();
            Purchase2.setAppIdentity(instance, value);
            return this;
        }

        public PurchaseBuilder setSku(String value) {
            copyOnWrite();
            Purchase2.setSku(instance, value);
            return this;
        }
    }

}
