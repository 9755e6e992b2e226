package app.billing;

public final class SignUpRequest extends lc.w_2<SignUpRequest,SignUpRequest.SignUpRequestBuilder> implements lc.r0_2{
    SignUpRequest() {

    }

    public static final class SignUpRequestBuilder extends lc.w_2.a_2<SignUpRequest, SignUpRequestBuilder>
            implements lc.r0_2{
        public SignUpRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object q(lc.w_2.f_2 method){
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
                String info = "";
                return new lc.c1_2(DEFAULT_INSTANCE,info,objects );
            case 3:
                return new SignUpRequest();
            case 4:
                return new SignUpRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:{
                lc.y0_2<SignUpRequest> parser = PARSER;
                if (parser == null){
                    synchronized (SignUpRequest.class){
                        parser = PARSER;
                        if (parser == null){
                            parser = new lc.w_2.b_2<SignUpRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:throw  new UnsupportedOperationException();
        }
    }
    private static volatile lc.y0_2<SignUpRequest> PARSER;

    // Default entry of the analytics map (string keys and values)
    public static final class AnalyticsDefaults {
        public static final lc.j0_2<String, String> defaultEntry =
                new lc.j0_2<>(
                        lc.r1_2.x, lc.r1_2.x);
    }

    private static final SignUpRequest DEFAULT_INSTANCE = new SignUpRequest();

    static {
        lc.w_2.x(SignUpRequest.class,DEFAULT_INSTANCE);
    }

    public static final int EMAIL_FIELD_NUMBER = 1;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int RECEIVE_NEWSLETTERS_FIELD_NUMBER = 3;
    public static final int CODE_FIELD_NUMBER = 6;
    public static final int ANALYTICS_FIELD_NUMBER = 7;

    private String code_ = "";
    private lc.k0_2<
            String, String> analytics_ = (lc.k0_2<String, String>) lc.k0_2.o;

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
