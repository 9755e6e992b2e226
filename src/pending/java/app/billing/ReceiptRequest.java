package app.billing;

import java.util.Objects;

public final class ReceiptRequest extends lc.w_2<ReceiptRequest, ReceiptRequest.Builder> implements lc.r0_2 {
    public static final int APP_IDENTITY_FIELD_NUMBER = 1;
    public static final int RECEIPT_FIELD_NUMBER = 2;
    private static volatile lc.y0_2<ReceiptRequest> PARSER;
    private static final ReceiptRequest DEFAULT_INSTANCE = new ReceiptRequest();
    private TermsBundleCallback appIdentity_;
    private String receipt_ = "";

    static {
        lc.w_2.x(ReceiptRequest.class, DEFAULT_INSTANCE);
    }

    public static void setReceipt(ReceiptRequest req, String value) {
        Objects.requireNonNull(req);
        req.receipt_ = Objects.requireNonNull(value);
    }

    public static void setAppIdentity(ReceiptRequest req, TermsBundleCallback value) {
        Objects.requireNonNull(req);
        req.appIdentity_ = value;
    }

    public static ReceiptRequest.Builder newBuilder() {
        return (ReceiptRequest.Builder) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"appIdentity_", "receipt_"});
            case 3:
                return new ReceiptRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<ReceiptRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(ReceiptRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new lc.w_2.b_2<ReceiptRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ReceiptRequest getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public static ReceiptRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            lc.w_2.a_2<ReceiptRequest, Builder> implements
            lc.r0_2 {
        public Builder() {
            super(ReceiptRequest.getDefaultInstanceValue());
        }

    }

}
