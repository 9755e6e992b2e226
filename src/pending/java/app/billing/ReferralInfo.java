package app.billing;

public final class ReferralInfo extends lc.w_2<ReferralInfo,ReferralInfo.ReferralInfoBuilder> implements lc.r0_2 {

    private static final ReferralInfo DEFAULT_INSTANCE = new ReferralInfo();
    private String referralUrl_ = "";
    private int referralsCount_;
    private int referralsLimit_;
    private String referrerId_ = "";

    public static final class ReferralInfoBuilder extends lc.w_2.a_2<ReferralInfo, ReferralInfoBuilder>
            implements lc.r0_2 {

        public ReferralInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object q(lc.w_2.f_2 method) {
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
                        "";
                return new lc.c1_2(DEFAULT_INSTANCE,info,objects);
            }
            case 3:
                return new ReferralInfo();
            case 4:
                return new ReferralInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                lc.y0_2<ReferralInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ReferralInfo.class) {
                        parser = PARSER;
                        if (parser == null){
                            parser = new lc.w_2.b_2<ReferralInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: throw new UnsupportedOperationException();
        }
    }
    private static volatile lc.y0_2<ReferralInfo> PARSER;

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
        lc.w_2.x(ReferralInfo.class, DEFAULT_INSTANCE);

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
