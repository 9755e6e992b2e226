package app.billing;

public final class ClearRequest extends com.google.protobuf.GeneratedMessageLite<ClearRequest, ClearRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int EMAIL_FIELD_NUMBER = 6;
    public static final int FULL_NAME_FIELD_NUMBER = 5;
    public static final int ID_TOKEN_FIELD_NUMBER = 3;
    public static final int OAUTH_TYPE_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser<ClearRequest> PARSER;
    public static final int PICTURE_FIELD_NUMBER = 7;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    private static final ClearRequest DEFAULT_INSTANCE = new ClearRequest();
    private String accessToken_ = "";
    private String email_ = "";
    private String fullName_ = "";
    private String idToken_ = "";
    private int oauthType_;
    private String picture_ = "";
    private String refreshToken_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(ClearRequest.getDefaultInstance());
        }

        public Builder setAccessToken(String value) {
            copyOnWrite();
            ClearRequest.setAccessToken(instance, value);
            return this;
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            ClearRequest.setEmail(instance, value);
            return this;
        }

        public Builder setFullName(String value) {
            copyOnWrite();
            ClearRequest.setFullName(instance, value);
            return this;
        }

        public Builder setIdToken(String value) {
            copyOnWrite();
            ClearRequest.setIdToken(instance, value);
            return this;
        }

        public Builder setOauthType(int value) {
            copyOnWrite();
            ClearRequest.setOauthType(instance, value);
            return this;
        }

        public Builder setPicture(String value) {
            copyOnWrite();
            ClearRequest.setPicture(instance, value);
            return this;
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            ClearRequest.setRefreshToken(instance, value);
            return this;
        }
    }

    public static ClearRequest getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClearRequest getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u000c\u0005\u0208\u0006\u0208\u0007\u0208", new Object[]{"accessToken_", "refreshToken_", "idToken_", "oauthType_", "fullName_", "email_", "picture_"});
            case 3:
                return new ClearRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<ClearRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ClearRequest.class) {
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
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ClearRequest.class, DEFAULT_INSTANCE);
    }

    public static void setAccessToken(ClearRequest clearRequest, String str) {
        clearRequest.accessToken_ = str;
    }

    public static void setEmail(ClearRequest clearRequest, String str) {
        clearRequest.email_ = str;
    }

    public static void setFullName(ClearRequest clearRequest, String str) {
        clearRequest.fullName_ = str;
    }

    public static void setIdToken(ClearRequest clearRequest, String str) {
        clearRequest.idToken_ = str;
    }

    public static void setOauthType(ClearRequest clearRequest, int i) {
        clearRequest.oauthType_ = i;
    }

    public static void setPicture(ClearRequest clearRequest, String str) {
        clearRequest.picture_ = str;
    }

    public static void setRefreshToken(ClearRequest clearRequest, String str) {
        clearRequest.refreshToken_ = str;
    }
}
