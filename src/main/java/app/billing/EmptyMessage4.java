package app.billing;

/**
 * GetGeoIp request; carries no fields.
 */
public final class EmptyMessage4 extends
        com.google.protobuf.GeneratedMessageLite<EmptyMessage4, EmptyMessage4.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EmptyMessage4 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<EmptyMessage4> PARSER;

    static {
        DEFAULT_INSTANCE = new EmptyMessage4();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", objects);
            }
            case 3:
                return new EmptyMessage4();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<EmptyMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessage4>(DEFAULT_INSTANCE);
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

    public static EmptyMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage4 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<EmptyMessage4, Builder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
