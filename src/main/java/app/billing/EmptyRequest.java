/*
 * Defines a protobuf-lite request type with no fields. The library reaches its default instance,
 * new instances, builders and parser through dynamicMethod. The static block registers the default
 * instance with the library as soon as the class loads, before anything asks for it.
 */
package app.billing;

public final class EmptyRequest extends
    com.google.protobuf.GeneratedMessageLite<EmptyRequest, EmptyRequest.EmptyRequestBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Each case matches one ordinal of the library's request enum, so the numbers must keep that
    // enum's order; other ordinals throw UnsupportedOperationException.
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
          // Paired with a null objects array because there are no fields to name.
          String info = "\0\0";
          return newMessageInfo(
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
        com.google.protobuf.Parser<EmptyRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
            // The value is checked again inside the lock so that a parser made by another thread
            // is reused rather than replaced.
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


  private static final EmptyRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyRequest.class, DEFAULT_INSTANCE);
  }

  /**
   * defaultInstance and getDefaultInstance return the same object.
   */
  public static EmptyRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyRequest> PARSER;

  public static final class EmptyRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EmptyRequest, EmptyRequestBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public EmptyRequestBuilder() {
      // The builder starts from the registered default instance.
      super(EmptyRequest.defaultInstance());
    }

  }

}
