package app.billing;

public final class EmptyRequest2 extends lc.w_2<EmptyRequest2, EmptyRequest2.Builder> implements lc.r0_2 {
    private static volatile lc.y0_2<EmptyRequest2> PARSER;
    private static final EmptyRequest2 DEFAULT_INSTANCE = new EmptyRequest2();

    public static final class Builder extends lc.w_2.a_2<EmptyRequest2, Builder> implements lc.r0_2 {
        public Builder() {
            super(EmptyRequest2.getDefaultInstance());
        }
    }

    public static EmptyRequest2 getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyRequest2 getDefaultInstance() {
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
                return new lc.c1_2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyRequest2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<EmptyRequest2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest2.class) {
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
        lc.w_2.x(EmptyRequest2.class, DEFAULT_INSTANCE);
    }
}
