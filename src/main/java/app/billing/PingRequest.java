package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PingRequest extends GeneratedMessageLite<PingRequest, PingRequest.Builder> implements MessageLiteOrBuilder {
    private static final PingRequest DEFAULT_INSTANCE;
    private static volatile Parser<PingRequest> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PingRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PingRequest.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new PingRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PingRequest.class) {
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PingRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PingRequest pingRequest = new PingRequest();
        DEFAULT_INSTANCE = pingRequest;
        GeneratedMessageLite.registerDefaultInstance(PingRequest.class, pingRequest);
    }

    public PingRequest() {
    }
}
