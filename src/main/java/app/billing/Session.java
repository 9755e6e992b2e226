package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Session extends GeneratedMessageLite<Session, Session.Builder> implements MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    private static final Session DEFAULT_INSTANCE;
    public static final int GUEST_ID_FIELD_NUMBER = 3;
    private static volatile Parser<Session> PARSER = null;
    public static final int PROFILE_FIELD_NUMBER = 4;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private String accessToken_;
    private String guestId_;
    private Account profile_;
    private String refreshToken_;

    public static final class Builder extends GeneratedMessageLite.Builder<Session, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Session.defaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object[] objArr;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                objArr = new Object[]{"accessToken_", "refreshToken_", "guestId_", "profile_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0009", objArr);
            case 3:
                return new Session();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Session> parser = PARSER;
                if (parser == null) {
                    synchronized (Session.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Session defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getGuestId() {
        return this.guestId_;
    }

    public final Account getProfile() {
        Account securityResult = this.profile_;
        return securityResult == null ? Account.getDefaultInstance() : securityResult;
    }

    public final String getRefreshToken() {
        return this.refreshToken_;
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    static {
        Session session = new Session();
        DEFAULT_INSTANCE = session;
        GeneratedMessageLite.registerDefaultInstance(Session.class, session);
    }

    public Session() {
        this.accessToken_ = "";
        this.refreshToken_ = "";
        this.guestId_ = "";
    }
}
