package app.billing;

public final class RefreshRequest extends com.google.protobuf.GeneratedMessageLite<RefreshRequest,RefreshRequest.RefreshRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 1;
    private static final RefreshRequest DEFAULT_INSTANCE = new RefreshRequest();
    private String refreshToken_;

    public static void setRefreshToken(RefreshRequest request, String value) {
        value.getClass();
        request.refreshToken_ = value;
    }

    public static RefreshRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RefreshRequest.RefreshRequestBuilder newBuilder() {
        return (RefreshRequest.RefreshRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class RefreshRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RefreshRequest, RefreshRequest.RefreshRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {


        public RefreshRequestBuilder() {
            super(RefreshRequest.DEFAULT_INSTANCE);
        }

        public RefreshRequestBuilder setRefreshToken(String value) {
            copyOnWrite();
            RefreshRequest.setRefreshToken(instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"refreshToken_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new RefreshRequest();
            case 4:
                return new RefreshRequest.RefreshRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<RefreshRequest> parser = PARSER;
                if (parser == null) {
                    synchronized(RefreshRequest.class) {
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

    private static volatile com.google.protobuf.Parser<RefreshRequest> PARSER;

    private RefreshRequest() {
        this.refreshToken_ = "";
    }

    public static RefreshRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RefreshRequest.class, DEFAULT_INSTANCE);
    }
}
