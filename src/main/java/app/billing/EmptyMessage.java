/*
 * A protobuf lite message type with no fields, whose runtime behaviour comes from dynamicMethod,
 * which the GeneratedMessageLite base calls with an operation selector. One shared default
 * instance is created and registered in the static block, and the builder, parser and
 * default-instance getters all start from it.
 */
package app.billing;

public final class EmptyMessage extends com.google.protobuf.GeneratedMessageLite<
        EmptyMessage, EmptyMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public EmptyMessage() {
  }
  private static volatile com.google.protobuf.Parser<EmptyMessage> PARSER;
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
        // No field names need resolving, so the objects array is passed as null.
        return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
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
        // The volatile field is read once, then re-read under the class lock, so concurrent first
        // callers all get the same single parser.
        com.google.protobuf.Parser<EmptyMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMessage>(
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
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage.class, DEFAULT_INSTANCE);
  }

  public static EmptyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EmptyMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(EmptyMessage.defaultInstance());
    }

  }

  public static EmptyMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
