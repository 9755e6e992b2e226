package app.billing;

public final class EmptyMessage extends lc.w_2<
        EmptyMessage, EmptyMessage.Builder> implements
        lc.r0_2 {
  public EmptyMessage() {
  }
  private static volatile lc.y0_2<EmptyMessage> PARSER;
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
        return new lc.c1_2(DEFAULT_INSTANCE, "\0\0", null);
      }
      case 3: {
        return new EmptyMessage();
      }
      case 4: {
        return new EmptyMessage.Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        lc.y0_2<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new lc.w_2.b_2<EmptyMessage>(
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

  private static final EmptyMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage();
    lc.w_2.x(
      EmptyMessage.class, DEFAULT_INSTANCE);
  }

  public static EmptyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      lc.w_2.a_2<
        EmptyMessage, Builder> implements
      lc.r0_2 {
    public Builder() {
      super(EmptyMessage.defaultInstance());
    }

  }

  public static EmptyMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
