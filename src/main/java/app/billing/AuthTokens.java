package app.billing;

public final class AuthTokens extends com.google.protobuf.GeneratedMessageLite<
        AuthTokens, AuthTokens.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public AuthTokens() {
    id_ = "";
    accessToken_ = "";
    refreshToken_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 2;
  private String accessToken_;
  public static final int REFRESH_TOKEN_FIELD_NUMBER = 3;
  private String refreshToken_;
  private static volatile com.google.protobuf.Parser<AuthTokens> PARSER;
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatch on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {"id_", "accessToken_", "refreshToken_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
            objects);
      }
      case 3: {
        return new AuthTokens();
      }
      case 4: {
        return new AuthTokens.Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser<AuthTokens> parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<AuthTokens>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
          throw new UnsupportedOperationException();
    }
  }

  private static final AuthTokens DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AuthTokens();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AuthTokens.class, DEFAULT_INSTANCE);
  }

  public static AuthTokens getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static AuthTokens defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getId() {
    return id_;
  }

  public final String getAccessToken() {
    return accessToken_;
  }

  public final String getRefreshToken() {
    return refreshToken_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AuthTokens, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(AuthTokens.defaultInstance());
    }

  }

}
