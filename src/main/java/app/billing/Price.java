package app.billing;

public final class Price extends com.google.protobuf.GeneratedMessageLite<Price, Price.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 1;
    public static final int CURRENCY_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<Price> PARSER;
    private static final Price DEFAULT_INSTANCE = new Price();
    private long amount_;
    private String currency_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Price, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(Price.getDefaultInstance());
        }
    }

    public long getAmount() {
        return amount_;
    }

    public String getCurrency() {
        return currency_;
    }

    public static Price getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208", new Object[]{"amount_", "currency_"});
            case 3:
                return new Price();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<Price> parser = PARSER;
                if (parser == null) {
                    synchronized (Price.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Price.class, DEFAULT_INSTANCE);
    }
}
