package app.billing;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class EmptyResponse2 extends GeneratedMessageLite<EmptyResponse2, EmptyResponse2.EmptyResponseBuilder> implements MessageLiteOrBuilder {
    private static final EmptyResponse2 DEFAULT_INSTANCE = new EmptyResponse2();
    private static volatile Parser<EmptyResponse2> PARSER;

    public static final class EmptyResponseBuilder extends GeneratedMessageLite.Builder<EmptyResponse2, EmptyResponseBuilder> implements MessageLiteOrBuilder {
        public EmptyResponseBuilder() {
            super(EmptyResponse2.getDefaultInstance());
        }
    }

    public static EmptyResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyResponseBuilder newBuilder() {
        return (EmptyResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EmptyResponse2 getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their ordinal.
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
                return new EmptyResponse2();
            case 4:
                return new EmptyResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyResponse2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse2.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse2.class, DEFAULT_INSTANCE);
    }
}
