package app.billing;

public final class EmptyResult extends com.google.protobuf.GeneratedMessageLite<EmptyResult, EmptyResult.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<EmptyResult> PARSER;
    private static final EmptyResult DEFAULT_INSTANCE = new EmptyResult();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyResult, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(EmptyResult.getDefaultInstance());
        }
    }

    public static EmptyResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyResult getDefault() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<EmptyResult> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EmptyResult.class, DEFAULT_INSTANCE);
    }
}
