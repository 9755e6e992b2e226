package app.billing;

import java.util.Objects;

public final class ReceiptRequest extends com.google.protobuf.GeneratedMessageLite<ReceiptRequest, ReceiptRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int APP_IDENTITY_FIELD_NUMBER = 1;
    public static final int RECEIPT_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<ReceiptRequest> PARSER;
    private static final ReceiptRequest DEFAULT_INSTANCE = new ReceiptRequest();
    private AppIdentity appIdentity_;
    private String receipt_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ReceiptRequest.class, DEFAULT_INSTANCE);
    }

    public static void setReceipt(ReceiptRequest req, String value) {
        Objects.requireNonNull(req);
        req.receipt_ = Objects.requireNonNull(value);
    }

    public static void setAppIdentity(ReceiptRequest req, AppIdentity value) {
        Objects.requireNonNull(req);
        req.appIdentity_ = value;
    }

    public static ReceiptRequest.Builder newBuilder() {
        return (ReceiptRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208", new Object[]{"appIdentity_", "receipt_"});
            case 3:
                return new ReceiptRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<ReceiptRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(ReceiptRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ReceiptRequest>(DEFAULT_INSTANCE);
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
            com.google.protobuf.GeneratedMessageLite.Builder<ReceiptRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(ReceiptRequest.getDefaultInstanceValue());
        }

        public Builder setReceipt(String value) {
            copyOnWrite();
            ReceiptRequest.setReceipt(instance, value);
            return this;
        }

        public Builder setAppIdentity(AppIdentity value) {
            copyOnWrite();
            ReceiptRequest.setAppIdentity(instance, value);
            return this;
        }
    }

}
