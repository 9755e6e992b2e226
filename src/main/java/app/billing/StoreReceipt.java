package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

public final class StoreReceipt extends GeneratedMessageLite<StoreReceipt, StoreReceipt.Builder> implements MessageLiteOrBuilder {
    private static final StoreReceipt DEFAULT_INSTANCE;
    private static volatile Parser<StoreReceipt> PARSER = null;
    public static final int STORE_RECEIPT_FIELD_NUMBER = 1;
    private String storeReceipt_;

    public static final class Builder extends GeneratedMessageLite.Builder<StoreReceipt, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StoreReceipt.defaultInstance());
        }

        public Builder setStoreReceipt(String value) {
            copyOnWrite();
            StoreReceipt.setStoreReceipt(instance, value);
            return this;
        }
    }

    public static void setStoreReceipt(StoreReceipt receipt, String value) {
        Objects.requireNonNull(value);
        receipt.storeReceipt_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"storeReceipt_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case 3:
                return new StoreReceipt();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StoreReceipt> parser = PARSER;
                if (parser == null) {
                    synchronized (StoreReceipt.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StoreReceipt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StoreReceipt defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StoreReceipt storeReceipt = new StoreReceipt();
        DEFAULT_INSTANCE = storeReceipt;
        GeneratedMessageLite.registerDefaultInstance(StoreReceipt.class, storeReceipt);
    }

    public StoreReceipt() {
        this.storeReceipt_ = "";
    }
}
