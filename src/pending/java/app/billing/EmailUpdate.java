package app.billing;

public final class EmailUpdate extends lc.w_2<EmailUpdate, EmailUpdate.Builder> implements lc.r0_2 {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static volatile lc.y0_2<EmailUpdate> PARSER;
    private static final EmailUpdate DEFAULT_INSTANCE = new EmailUpdate();
    private String email_ = "";

    public static final class Builder extends lc.w_2.a_2<EmailUpdate, Builder> implements lc.r0_2 {
        public Builder() {
            super(EmailUpdate.getDefaultInstance());
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.p();
    }

    public static EmailUpdate getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static EmailUpdate getDefaultInstance() {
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
                return new lc.c1_2(DEFAULT_INSTANCE, "", new Object[]{"email_"});
            case 3:
                return new EmailUpdate();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                lc.y0_2<EmailUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (EmailUpdate.class) {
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
        lc.w_2.x(EmailUpdate.class, DEFAULT_INSTANCE);
    }

    public static void setEmail(EmailUpdate emailUpdate, String str) {
        if (str != null) {
            emailUpdate.email_ = str;
            return;
        }
        throw new NullPointerException();
    }
}
