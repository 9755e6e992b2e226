package app.billing;

public final class SignUpRequest extends com.google.protobuf.GeneratedMessageLite<SignUpRequest,SignUpRequest.SignUpRequestBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
    SignUpRequest() {

    }

    public static final class SignUpRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SignUpRequest, SignUpRequestBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder{
        public SignUpRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SignUpRequestBuilder setEmail(String value) {
            copyOnWrite();
            instance.email_ = value;
            return this;
        }

        public SignUpRequestBuilder setPassword(String value) {
            copyOnWrite();
            instance.password_ = value;
            return this;
        }

        public SignUpRequestBuilder setReceiveNewsletters(boolean value) {
            copyOnWrite();
            instance.receiveNewsletters_ = value;
            return this;
        }
    }

    public static SignUpRequestBuilder newBuilder() {
        return (SignUpRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1){
        switch (method.ordinal()){
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "email_",
                        "password_",
                        "receiveNewsletters_",
                        "code_",
                        "analytics_",
                        AnalyticsDefaults.defaultEntry,
                };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0006\u0208\u00072";
                return newMessageInfo(DEFAULT_INSTANCE,info,objects );
            case 3:
                return new SignUpRequest();
            case 4:
                return new SignUpRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:{
                com.google.protobuf.Parser<SignUpRequest> parser = PARSER;
                if (parser == null){
                    synchronized (SignUpRequest.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SignUpRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw  new UnsupportedOperationException();
        }
    }
    private static volatile com.google.protobuf.Parser<SignUpRequest> PARSER;

    // Default entry of the analytics map (string keys and values)
    public static final class AnalyticsDefaults {
        public static final com.google.protobuf.MapEntryLite<String, String> defaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.STRING, "", com.google.protobuf.WireFormat.FieldType.STRING, "");
    }

    private static final SignUpRequest DEFAULT_INSTANCE = new SignUpRequest();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SignUpRequest.class,DEFAULT_INSTANCE);
    }

    public static final int EMAIL_FIELD_NUMBER = 1;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int RECEIVE_NEWSLETTERS_FIELD_NUMBER = 3;
    public static final int CODE_FIELD_NUMBER = 6;
    public static final int ANALYTICS_FIELD_NUMBER = 7;

    private String code_ = "";
    private com.google.protobuf.MapFieldLite<
            String, String> analytics_ = com.google.protobuf.MapFieldLite.emptyMapField();

    private String email_ = "";
    private String password_ = "";
    private boolean receiveNewsletters_;


    public static SignUpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignUpRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }


}
