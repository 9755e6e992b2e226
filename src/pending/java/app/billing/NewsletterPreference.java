package app.billing;

public final class NewsletterPreference extends lc.w_2<NewsletterPreference, NewsletterPreference.Builder> implements lc.r0_2 {
    public static final int NEWSLETTERS_ENABLED_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<NewsletterPreference> PARSER;
    private static final NewsletterPreference DEFAULT_INSTANCE = new NewsletterPreference();
    private boolean newslettersEnabled_;

    public static final class Builder extends lc.w_2.a_2<NewsletterPreference, Builder> implements lc.r0_2 {
        public Builder() {
            super(NewsletterPreference.getDefaultInstance());
        }
    }

    public static NewsletterPreference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NewsletterPreference getDefault() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests, selected by the operation's ordinal.
    @Override
    public final Object q(lc.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"newslettersEnabled_"});
            case 3:
                return new NewsletterPreference();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<NewsletterPreference> parser = PARSER;
                if (parser == null) {
                    synchronized (NewsletterPreference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
        lc.w_2.x(NewsletterPreference.class, DEFAULT_INSTANCE);
    }

    public final boolean getNewslettersEnabled() {
        return this.newslettersEnabled_;
    }
}
