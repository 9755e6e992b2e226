/*
 * Defines a protobuf-lite message type with no fields, which the library drives through
 * dynamicMethod to get a shared default instance, fresh instances, builders and a parser. The
 * static block creates and registers the default instance when the class loads, so it exists
 * before any dispatch or builder call reaches it.
 */
package app.billing;

public final class EmptyMessage2 extends
    com.google.protobuf.GeneratedMessageLite<EmptyMessage2, EmptyMessage2.EmptyMessageBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Switches on the ordinal of the library's request enum, so each case number must match that
    // enum's order; any ordinal not listed throws.
    switch (method.ordinal()) {
      // initialization state
      case 0: {
        return (byte) 1;
      }
      case 1: {
        // The argument is ignored and nothing is recorded.
        return null;
      }
      // message info
      case 2: {
          // The null array goes to newMessageInfo alongside the info string, since there are no
          // field names or classes to list.
          Object[] objects = null;
          String info = "\0\0";
          return newMessageInfo(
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
        com.google.protobuf.Parser<EmptyMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage2.class) {
            // The field is read again under the class lock, so two threads that both saw null
            // still create only one parser.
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


  private static final EmptyMessage2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage2.class, DEFAULT_INSTANCE);
  }

  public static EmptyMessage2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmptyMessage2> PARSER;

  public static EmptyMessage2.EmptyMessageBuilder newBuilder() {
    // Builders start from the shared default instance and leave it untouched.
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static final class EmptyMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EmptyMessage2, EmptyMessageBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public EmptyMessageBuilder() {
      super(EmptyMessage2.defaultInstance());
    }

  }

}
