package app.billing;

public final class Purchase2 extends
        lc.w_2<
                Purchase2,
                Purchase2.PurchaseBuilder>
        implements lc.r0_2 {
    public static final int APP_IDENTITY_FIELD_NUMBER = 2;
    private static final Purchase2 DEFAULT_INSTANCE;
    private static volatile lc.y0_2<Purchase2> PARSER;
    public static final int SKU_FIELD_NUMBER = 1;
    private String appIdentity_ = "";
    private String sku_ = "";

    static {
        Purchase2 defaultInstance = new Purchase2();
        DEFAULT_INSTANCE = defaultInstance;
        lc.w_2.x(
                Purchase2.class,
                defaultInstance);
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        // operation requested by the message runtime, selected by its ordinal
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "appIdentity_",
                };
                return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Purchase2();
            case 4:
                return new PurchaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<Purchase2> parser = PARSER;
                if (parser == null) {
                    synchronized (Purchase2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<Purchase2>(DEFAULT_INSTANCE);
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
        return (PurchaseBuilder) DEFAULT_INSTANCE.p();
    }

    public static Purchase2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class PurchaseBuilder extends lc.w_2.a_2<
            Purchase2, PurchaseBuilder> implements lc.r0_2 {

        public PurchaseBuilder() {
            super(Purchase2.defaultInstance());
        }
    }

}
