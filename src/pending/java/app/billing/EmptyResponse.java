package app.billing;

public final class EmptyResponse extends
    com.google.protobuf.GeneratedMessageLite<EmptyResponse, EmptyResponse.EmptyResponseBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  @Override
  @SuppressWarnings("unchecked")
  public final Object q(
      com.google.protobuf.GeneratedMessageLite.f_2 method) {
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
          return new com.google.protobuf.RawMessageInfo(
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
        com.google.protobuf.Parser<EmptyResponse> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.b_2<>(DEFAULT_INSTANCE);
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
    com.google.protobuf.GeneratedMessageLite.x(
      EmptyResponse.class, DEFAULT_INSTANCE);
  }

  public static EmptyResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyResponse> PARSER;

  public static final class EmptyResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.a_2<
        EmptyResponse, EmptyResponseBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public EmptyResponseBuilder() {
      super(EmptyResponse.defaultInstance());
    }

  }

}
