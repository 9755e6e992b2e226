package app.billing;

public final class NewsletterPreference extends com.google.protobuf.GeneratedMessageLite<NewsletterPreference, NewsletterPreference.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int NEWSLETTERS_ENABLED_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<NewsletterPreference> PARSER;
    private static final NewsletterPreference DEFAULT_INSTANCE = new NewsletterPreference();
    private boolean newslettersEnabled_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NewsletterPreference, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(NewsletterPreference.getDefaultInstance());
        }

        public Builder setNewslettersEnabled(boolean value) {
            copyOnWrite();
            instance.newslettersEnabled_ = value;
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NewsletterPreference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NewsletterPreference getDefault() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"newslettersEnabled_"});
            case 3:
                return new NewsletterPreference();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<NewsletterPreference> parser = PARSER;
                if (parser == null) {
                    synchronized (NewsletterPreference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NewsletterPreference.class, DEFAULT_INSTANCE);
    }

    public final boolean getNewslettersEnabled() {
        return this.newslettersEnabled_;
    }
}
