/*
 * Defines a protobuf-lite response type with no fields. The library calls dynamicMethod to get its
 * default instance, new instances, builders and a lazily made parser. The static block builds and
 * registers that default instance when the class loads.
 */
package app.billing;

public final class EmptyResponse extends
    com.google.protobuf.GeneratedMessageLite<EmptyResponse, EmptyResponse.EmptyResponseBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Each case handles one ordinal of the library's request enum; reordering the cases against
    // that enum would return the wrong object, and unknown ordinals throw.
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
          // There is no field list, so null is passed as the objects array next to this string.
          String info = "\0\0";
          return newMessageInfo(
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
          // Double-checked locking on the volatile PARSER field creates at most one parser, even
          // when several threads first ask at once.
          synchronized (EmptyResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyResponse.class, DEFAULT_INSTANCE);
  }

  public static EmptyResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * getDefaultInstance returns the same object as defaultInstance.
   */
  public static EmptyResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyResponse> PARSER;

  public static final class EmptyResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EmptyResponse, EmptyResponseBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public EmptyResponseBuilder() {
      // The builder is seeded with the shared default instance.
      super(EmptyResponse.defaultInstance());
    }

  }

}
