package app.billing;

public final class PaymentDataOptions extends lc.w_2<
        PaymentDataOptions, PaymentDataOptions.Builder> implements
        lc.r0_2 {
  public PaymentDataOptions() {
  }
  public static final int INCLUDE_PAYMENT_DATA_FIELD_NUMBER = 1;
  private boolean includePaymentData_;
  private static volatile lc.y0_2<PaymentDataOptions> PARSER;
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
        Object[] objects = {"includePaymentData_"};
        return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new PaymentDataOptions();
      }
      case 4: {
        return new PaymentDataOptions.Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        lc.y0_2<PaymentDataOptions> parser = PARSER;
        if (parser == null) {
          synchronized (PaymentDataOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new lc.w_2.b_2<PaymentDataOptions>(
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

  private static final PaymentDataOptions DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PaymentDataOptions();
    lc.w_2.x(
      PaymentDataOptions.class, DEFAULT_INSTANCE);
  }

  public static PaymentDataOptions.Builder newBuilder() {
    return (PaymentDataOptions.Builder) DEFAULT_INSTANCE.p();
  }

  public static PaymentDataOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      lc.w_2.a_2<
        PaymentDataOptions, Builder> implements
      lc.r0_2 {
    public Builder() {
      super(PaymentDataOptions.defaultInstance());
    }

  }

  public static PaymentDataOptions defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
