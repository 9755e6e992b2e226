package app.billing;

public final class AuthTokens extends lc.w_2<
        AuthTokens, AuthTokens.Builder> implements
        lc.r0_2 {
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
  private static volatile lc.y0_2<AuthTokens> PARSER;
  @Override
  public final Object q(
      lc.w_2.f_2 method) {
    // Dispatch on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {"", "accessToken_", "refreshToken_"};
        return new lc.c1_2(DEFAULT_INSTANCE, "",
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
        lc.y0_2<AuthTokens> parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new lc.w_2.b_2<AuthTokens>(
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
    lc.w_2.x(
      AuthTokens.class, DEFAULT_INSTANCE);
  }

  public static AuthTokens getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static AuthTokens defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      lc.w_2.a_2<
        AuthTokens, Builder> implements
      lc.r0_2 {
    public Builder() {
      super(AuthTokens.defaultInstance());
    }

  }

}
