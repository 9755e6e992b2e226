package app.billing;

public final class EmptyMessage5 extends com.google.protobuf.GeneratedMessageLite<EmptyMessage5,EmptyMessage5.EmptyMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final EmptyMessage5 DEFAULT_INSTANCE = new EmptyMessage5();

    public static EmptyMessage5.EmptyMessageBuilder newBuilder() {
        return (EmptyMessage5.EmptyMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
            case 3:
                return new EmptyMessage5();
            case 4:
                return new EmptyMessage5.EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<EmptyMessage5> parser = PARSER;
                if (parser == null) {
                    synchronized(EmptyMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile com.google.protobuf.Parser<EmptyMessage5> PARSER;

    private EmptyMessage5() {
    }

    public static EmptyMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage5 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyMessage5.class, DEFAULT_INSTANCE);
    }

    public static final class EmptyMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyMessage5, EmptyMessage5.EmptyMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public EmptyMessageBuilder() {
            super(EmptyMessage5.DEFAULT_INSTANCE);
        }
    }
}
