package app.billing;

public final class ProfileLink extends com.google.protobuf.GeneratedMessageLite<ProfileLink,ProfileLink.ProfileLinkBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
    private static final ProfileLink DEFAULT_INSTANCE = new ProfileLink();
    public static final int PROFILE_LINK_FIELD_NUMBER = 1;
    private String profileLink_;

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"profileLink_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProfileLink();
            case 4:
                return new ProfileLink.ProfileLinkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<ProfileLink> parser = PARSER;
                if (parser == null) {
                    synchronized(ProfileLink.class) {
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

    private static volatile com.google.protobuf.Parser<ProfileLink> PARSER;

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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ProfileLink.class, DEFAULT_INSTANCE);
    }

    public static final class ProfileLinkBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ProfileLink, ProfileLink.ProfileLinkBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public ProfileLinkBuilder() {
            super(ProfileLink.DEFAULT_INSTANCE);
        }
    }
}
