package app.billing;

public final class ProfileLink extends lc.w_2<ProfileLink,ProfileLink.ProfileLinkBuilder> implements lc.r0_2{
    private static final ProfileLink DEFAULT_INSTANCE = new ProfileLink();
    public static final int PROFILE_LINK_FIELD_NUMBER = 1;
    private String profileLink_;

    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"profileLink_"};
                String info = "";
                return new lc.c1_2(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProfileLink();
            case 4:
                return new ProfileLink.ProfileLinkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<ProfileLink> parser = PARSER;
                if (parser == null) {
                    synchronized(ProfileLink.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile lc.y0_2<ProfileLink> PARSER;

    private ProfileLink() {
        this.profileLink_ = "";
    }

    public static ProfileLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProfileLink defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getProfileLink() {
        return this.profileLink_;
    }

    static {
        lc.w_2.x(ProfileLink.class, DEFAULT_INSTANCE);
    }

    public static final class ProfileLinkBuilder extends lc.w_2.a_2<ProfileLink, ProfileLink.ProfileLinkBuilder> implements lc.r0_2 {
        public ProfileLinkBuilder() {
            super(ProfileLink.DEFAULT_INSTANCE);
        }
    }
}
