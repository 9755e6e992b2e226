package app.billing;

public final class GuestId extends
        com.google.protobuf.GeneratedMessageLite<
                GuestId,
                GuestId.GuestIdBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final GuestId DEFAULT_INSTANCE;
    public static final int GUEST_ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<GuestId> PARSER;
    private String guestId_ = "";

    static {
        GuestId defaultInstance = new GuestId();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GuestId.class,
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
                        "guestId_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new GuestId();
            case 4:
                return new GuestIdBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<GuestId> parser = PARSER;
                if (parser == null) {
                    synchronized (GuestId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<GuestId>(DEFAULT_INSTANCE);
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
        return (GuestIdBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GuestId defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class GuestIdBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<
            GuestId, GuestIdBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

        public GuestIdBuilder() {
            super(GuestId.defaultInstance());
        }

        public GuestIdBuilder setGuestId(String value) {
            copyOnWrite();
            GuestId.setGuestId(instance, value);
            return this;
        }
    }

}
