package app.billing;

public final class EmptyResponse extends
    lc.w_2<EmptyResponse, EmptyResponse.EmptyResponseBuilder> implements
    lc.r0_2 {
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
          Object[] objects = null;
          String info = "\0\0";
          return new lc.c1_2(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new EmptyResponse();
      }
      // new builder
      case 4: {
        return new EmptyResponseBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        lc.y0_2<EmptyResponse> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyResponse.class) {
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


  private static final EmptyResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyResponse();
    lc.w_2.x(
      EmptyResponse.class, DEFAULT_INSTANCE);
  }

  public static EmptyResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<EmptyResponse> PARSER;

  public static final class EmptyResponseBuilder extends
      lc.w_2.a_2<
        EmptyResponse, EmptyResponseBuilder> implements
      lc.r0_2 {
    public EmptyResponseBuilder() {
      super(EmptyResponse.defaultInstance());
    }

  }

}
