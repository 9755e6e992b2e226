package app.billing;

public final class EmptyMessage5 extends lc.w_2<EmptyMessage5,EmptyMessage5.EmptyMessageBuilder> implements lc.r0_2 {
    private static final EmptyMessage5 DEFAULT_INSTANCE = new EmptyMessage5();

    public static EmptyMessage5.EmptyMessageBuilder newBuilder() {
        return (EmptyMessage5.EmptyMessageBuilder)DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
            case 3:
                return new EmptyMessage5();
            case 4:
                return new EmptyMessage5.EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<EmptyMessage5> parser = PARSER;
                if (parser == null) {
                    synchronized(EmptyMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile lc.y0_2<EmptyMessage5> PARSER;

    private EmptyMessage5() {
    }

    public static EmptyMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage5 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        lc.w_2.x(EmptyMessage5.class, DEFAULT_INSTANCE);
    }

    public static final class EmptyMessageBuilder extends lc.w_2.a_2<EmptyMessage5, EmptyMessage5.EmptyMessageBuilder> implements lc.r0_2 {
        public EmptyMessageBuilder() {
            super(EmptyMessage5.DEFAULT_INSTANCE);
        }
    }
}
