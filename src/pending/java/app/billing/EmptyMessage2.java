package app.billing;

public final class EmptyMessage2 extends
    lc.w_2<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements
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
        return new EmptyMessage2();
      }
      // new builder
      case 4: {
        return new EmptyMessageBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        lc.y0_2<EmptyMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage2.class) {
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


  private static final EmptyMessage2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage2();
    lc.w_2.x(
      EmptyMessage2.class, DEFAULT_INSTANCE);
  }

  public static EmptyMessage2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile lc.y0_2<EmptyMessage2> PARSER;

  public static EmptyMessage2.EmptyMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.p();
  }
  public static final class EmptyMessageBuilder extends
      lc.w_2.a_2<
        EmptyMessage2, EmptyMessageBuilder> implements
      lc.r0_2 {
    public EmptyMessageBuilder() {
      super(EmptyMessage2.defaultInstance());
    }

  }

}
