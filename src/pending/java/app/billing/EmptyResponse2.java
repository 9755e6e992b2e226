package app.billing;

import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class EmptyResponse2 extends w_2<EmptyResponse2, EmptyResponse2.EmptyResponseBuilder> implements r0_2 {
    private static final EmptyResponse2 DEFAULT_INSTANCE = new EmptyResponse2();
    private static volatile y0_2<EmptyResponse2> PARSER;

    public static final class EmptyResponseBuilder extends w_2.a_2<EmptyResponse2, EmptyResponseBuilder> implements r0_2 {
        public EmptyResponseBuilder() {
            super(EmptyResponse2.getDefaultInstance());
        }
    }

    public static EmptyResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyResponseBuilder newBuilder() {
        return (EmptyResponseBuilder) DEFAULT_INSTANCE.p();
    }

    public static EmptyResponse2 getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object q(w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyResponse2();
            case 4:
                return new EmptyResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y0_2<EmptyResponse2> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2.b_2<>(DEFAULT_INSTANCE);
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
        w_2.x(EmptyResponse2.class, DEFAULT_INSTANCE);
    }
}
