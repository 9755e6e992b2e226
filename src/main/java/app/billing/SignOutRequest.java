package app.billing;

public final class SignOutRequest extends com.google.protobuf.GeneratedMessageLite<SignOutRequest,SignOutRequest.SignOutRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int SIGN_OUT_FIELD_NUMBER = 1;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;

    private int signOut_;

    public static void setSignOut(SignOutRequest request, int value) {
        request.signOut_ = value; // 设置 signOut 字段值
    }

    private static final SignOutRequest DEFAULT_INSTANCE = new SignOutRequest();
    private String refreshToken_;

    public static void setRefreshToken(SignOutRequest request, String value) {
        value.getClass();
        request.refreshToken_ = value; // 设置 refreshToken 字段值为 value
    }

    public static SignOutRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignOutRequest.SignOutRequestBuilder newBuilder() { // 静态方法，返回 SignOutRequestBuilder 对象
        return (SignOutRequest.SignOutRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class SignOutRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SignOutRequest, SignOutRequestBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        public SignOutRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SignOutRequestBuilder setSignOut(int value) {
            copyOnWrite();
            SignOutRequest.setSignOut(instance, value);
            return this;
        }

        public SignOutRequestBuilder setRefreshToken(String value) {
            copyOnWrite();
            SignOutRequest.setRefreshToken(instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 1: return null;
            case 2: {
                Object[] objects = {"signOut_","refreshToken_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0208"; // 信息字符串
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: return new SignOutRequest(); // 返回新的 SignOutRequest 对象
            case 4: return new SignOutRequest.SignOutRequestBuilder(); // 返回 SignOutRequestBuilder 对象
            case 5: return DEFAULT_INSTANCE; // 返回默认实例
            case 6: {
                com.google.protobuf.Parser<SignOutRequest> parser = PARSER; // 从 PARSER 中获取 parser
                if (parser == null) { // 如果 parser 为空
                    synchronized (SignOutRequest.class) { // 同步锁定 SignOutRequest.class
                        parser = PARSER; // 重新从 PARSER 中获取 parser
                        if (parser == null) { // 如果 parser 依然为空
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SignOutRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser; // 返回 parser
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile com.google.protobuf.Parser<SignOutRequest> PARSER;

    private SignOutRequest() {
        refreshToken_ = "";
    }

    public static SignOutRequest getDefaultInstance() { // 公有方法，返回默认实例
        return DEFAULT_INSTANCE;
    }

    static {
        // 注册默认实例
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SignOutRequest.class, DEFAULT_INSTANCE);
    }
}
