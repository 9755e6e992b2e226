package app.billing;

public final class AuthTokens2 extends
    lc.w_2<AuthTokens2, AuthTokens2.AuthTokensBuilder> implements
    lc.r0_2 {
  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private String accessToken_ = "";
  public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
  private String refreshToken_ = "";
  @Override
  @SuppressWarnings("unchecked")
  public final Object q(
      lc.w_2.f_2 method) {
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
          String info = "";
          return new lc.c1_2(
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
        lc.y0_2<AuthTokens2> parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new lc.w_2.b_2<>(DEFAULT_INSTANCE);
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
    lc.w_2.x(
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

  private static volatile lc.y0_2<AuthTokens2> PARSER;

  public static final class AuthTokensBuilder extends
      lc.w_2.a_2<
        AuthTokens2, AuthTokensBuilder> implements
      lc.r0_2 {
    public AuthTokensBuilder() {
      super(AuthTokens2.defaultInstance());
    }

  }

}
