package app.billing;

public final class Price extends lc.w_2<Price, Price.Builder> implements lc.r0_2 {
    public static final int AMOUNT_FIELD_NUMBER = 1;
    public static final int CURRENCY_FIELD_NUMBER = 2;
    private static volatile lc.y0_2<Price> PARSER;
    private static final Price DEFAULT_INSTANCE = new Price();
    private long amount_;
    private String currency_ = "";

    public static final class Builder extends lc.w_2.a_2<Price, Builder> implements lc.r0_2 {
        public Builder() {
            super(Price.getDefaultInstance());
        }
    }

    public static Price getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"amount_", "currency_"});
            case 3:
                return new Price();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<Price> parser = PARSER;
                if (parser == null) {
                    synchronized (Price.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        lc.w_2.x(Price.class, DEFAULT_INSTANCE);
    }
}
