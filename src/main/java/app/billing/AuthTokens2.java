package app.billing;

public final class AuthTokens2 extends
    com.google.protobuf.GeneratedMessageLite<AuthTokens2, AuthTokens2.AuthTokensBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private String accessToken_ = "";
  public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
  private String refreshToken_ = "";
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // initialization state
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      // message info
      case 2: {
          Object[] objects = new Object[] {
            "accessToken_",
            "refreshToken_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new AuthTokens2();
      }
      // new builder
      case 4: {
        return new AuthTokensBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        com.google.protobuf.Parser<AuthTokens2> parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  private static final AuthTokens2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AuthTokens2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AuthTokens2.class, DEFAULT_INSTANCE);
  }

  public static AuthTokens2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AuthTokens2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public final java.lang.String getAccessToken() {
    return accessToken_;
  }
  public final java.lang.String getRefreshToken() {
    return refreshToken_;
  }

  private static volatile com.google.protobuf.Parser<AuthTokens2> PARSER;

  public static final class AuthTokensBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AuthTokens2, AuthTokensBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public AuthTokensBuilder() {
      super(AuthTokens2.defaultInstance());
    }

  }

}
