package app.billing;

public final class ReferralInfo extends com.google.protobuf.GeneratedMessageLite<ReferralInfo,ReferralInfo.ReferralInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private static final ReferralInfo DEFAULT_INSTANCE = new ReferralInfo();
    private String referralUrl_ = "";
    private int referralsCount_;
    private int referralsLimit_;
    private String referrerId_ = "";

    public static final class ReferralInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ReferralInfo, ReferralInfoBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {

        public ReferralInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {
                        "referralUrl_",
                        "referralsCount_",
                        "referralsLimit_",
                        "referrerId_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE,info,objects);
            }
            case 3:
                return new ReferralInfo();
            case 4:
                return new ReferralInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ReferralInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ReferralInfo.class) {
                        parser = PARSER;
                        if (parser == null){
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ReferralInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: throw new UnsupportedOperationException();
        }
    }
    private static volatile com.google.protobuf.Parser<ReferralInfo> PARSER;

    public static ReferralInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ReferralInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int REFERRAL_URL_FIELD_NUMBER = 1;
    public static final int REFERRALS_COUNT_FIELD_NUMBER = 2;
    public static final int REFERRALS_LIMIT_FIELD_NUMBER = 3;
    public static final int REFERRER_ID_FIELD_NUMBER = 4;

    /**
     * @return The referralsLimit.
     */
    public final int getReferralsLimit() {
        return referralsLimit_;
    }

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ReferralInfo.class, DEFAULT_INSTANCE);

    }
    /**
     * @return The referralsCount.
     */
    public final int getReferralsCount() {
        return referralsCount_;
    }
    /**
     * @return The referrerId.
     */
    public final String getReferrerId() {
        return referrerId_;
    }
    
    public final String getReferralUrl() {
        return referralUrl_;
    }
}
