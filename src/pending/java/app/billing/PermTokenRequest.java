package app.billing;

import java.util.Objects;

public final class PermTokenRequest extends
    lc.w_2<PermTokenRequest, PermTokenRequest.PermTokenRequestBuilder> implements
    lc.r0_2 {
  public static final int PERM_TOKEN_FIELD_NUMBER = 1;
  private String permToken_ = "";

  public static void setPermToken(PermTokenRequest request, String permToken) {
    Objects.requireNonNull(request);
    Objects.requireNonNull(permToken);
    request.permToken_ = permToken;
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
            "permToken_",
          };
          String info = "";
          return new lc.c1_2(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new PermTokenRequest();
      }
      // new builder
      case 4: {
        return new PermTokenRequestBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        lc.y0_2<PermTokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (PermTokenRequest.class) {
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


  private static final PermTokenRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PermTokenRequest();
    lc.w_2.x(
      PermTokenRequest.class, DEFAULT_INSTANCE);
  }

  public static PermTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PermTokenRequest.PermTokenRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.p();
  }

  public static PermTokenRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<PermTokenRequest> PARSER;

  public static final class PermTokenRequestBuilder extends
      lc.w_2.a_2<
        PermTokenRequest, PermTokenRequestBuilder> implements
      lc.r0_2 {
    public PermTokenRequestBuilder() {
      super(PermTokenRequest.defaultInstance());
    }

  }

}
