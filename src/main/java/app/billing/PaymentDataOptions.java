package app.billing;

public final class PaymentDataOptions extends com.google.protobuf.GeneratedMessageLite<
        PaymentDataOptions, PaymentDataOptions.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public PaymentDataOptions() {
  }
  public static final int INCLUDE_PAYMENT_DATA_FIELD_NUMBER = 1;
  private boolean includePaymentData_;
  private static volatile com.google.protobuf.Parser<PaymentDataOptions> PARSER;
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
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
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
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
        com.google.protobuf.Parser<PaymentDataOptions> parser = PARSER;
        if (parser == null) {
          synchronized (PaymentDataOptions.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PaymentDataOptions>(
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
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PaymentDataOptions.class, DEFAULT_INSTANCE);
  }

  public static PaymentDataOptions.Builder newBuilder() {
    return (PaymentDataOptions.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static PaymentDataOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PaymentDataOptions, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(PaymentDataOptions.defaultInstance());
    }

  }

  public static PaymentDataOptions defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
