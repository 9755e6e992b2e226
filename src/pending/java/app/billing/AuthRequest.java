package app.billing;

import java.util.Objects;

public final class AuthRequest extends
    lc.w_2<AuthRequest, AuthRequest.AuthRequestBuilder> implements
    lc.r0_2 {
  private int credentialsCase_ = 0;
  private Object credentials_;
  public static final int SIGN_UP_FIELD_NUMBER = 1;
  public static final int OAUTH_SIGN_IN_FIELD_NUMBER = 2;
  public static final int VERIFY_ONE_TIME_CODE_FIELD_NUMBER = 3;

  public static void setVerifyOneTimeCode(AuthRequest request, OneTimeCodeAuth credentials) {
    Objects.requireNonNull(request);
    request.credentials_ = credentials;
    request.credentialsCase_ = 3;
  }

  public static void setOauthSignIn(AuthRequest request, ClearRequest credentials) {
    Objects.requireNonNull(request);
    request.credentials_ = credentials;
    request.credentialsCase_ = 2;
  }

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
            "credentials_",
            "credentialsCase_",
            SignUpAuth.class,
            ClearRequest.class,
            OneTimeCodeAuth.class,
          };
          String info = "";
          return new lc.c1_2(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new AuthRequest();
      }
      // new builder
      case 4: {
        return new AuthRequestBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        lc.y0_2<AuthRequest> parser = PARSER;
        if (parser == null) {
          synchronized (AuthRequest.class) {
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


  private static final AuthRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AuthRequest();
    lc.w_2.x(
      AuthRequest.class, DEFAULT_INSTANCE);
  }

  public static AuthRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AuthRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<AuthRequest> PARSER;

  public static app.billing.AuthRequest.AuthRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.p();
  }
  public static final class AuthRequestBuilder extends
      lc.w_2.a_2<
        AuthRequest, AuthRequestBuilder> implements
      lc.r0_2 {
    public AuthRequestBuilder() {
      super(AuthRequest.defaultInstance());
    }

  }

}
