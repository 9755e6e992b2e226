package app.billing;

public final class EmptyRequest extends
    lc.w_2<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements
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
        return new EmptyRequest();
      }
      // new builder
      case 4: {
        return new EmptyRequestBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        lc.y0_2<EmptyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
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


  private static final EmptyRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyRequest();
    lc.w_2.x(
      EmptyRequest.class, DEFAULT_INSTANCE);
  }

  public static EmptyRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<EmptyRequest> PARSER;

  public static final class EmptyRequestBuilder extends
      lc.w_2.a_2<
        EmptyRequest, EmptyRequestBuilder> implements
      lc.r0_2 {
    public EmptyRequestBuilder() {
      super(EmptyRequest.defaultInstance());
    }

  }

}
