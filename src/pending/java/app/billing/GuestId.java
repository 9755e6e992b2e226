package app.billing;

public final class GuestId extends
        lc.w_2<
                GuestId,
                GuestId.GuestIdBuilder>
        implements lc.r0_2 {
    private static final GuestId DEFAULT_INSTANCE;
    public static final int GUEST_ID_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<GuestId> PARSER;
    private String guestId_ = "";

    static {
        GuestId defaultInstance = new GuestId();
        DEFAULT_INSTANCE = defaultInstance;
        lc.w_2.x(
                GuestId.class,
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
                        "guestId_",
                };
                return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new GuestId();
            case 4:
                return new GuestIdBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<GuestId> parser = PARSER;
                if (parser == null) {
                    synchronized (GuestId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<GuestId>(DEFAULT_INSTANCE);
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

    public static void setGuestId(
            GuestId guestId, String value) {
        value.getClass();
        guestId.guestId_ = value;
    }

    public static GuestId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GuestIdBuilder newBuilder() {
        return (GuestIdBuilder) DEFAULT_INSTANCE.p();
    }

    public static GuestId defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class GuestIdBuilder extends lc.w_2.a_2<
            GuestId, GuestIdBuilder> implements lc.r0_2 {

        public GuestIdBuilder() {
            super(GuestId.defaultInstance());
        }
    }

}
