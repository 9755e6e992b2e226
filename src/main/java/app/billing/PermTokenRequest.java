package app.billing;

import java.util.Objects;

public final class PermTokenRequest extends
    com.google.protobuf.GeneratedMessageLite<PermTokenRequest, PermTokenRequest.PermTokenRequestBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public static final int PERM_TOKEN_FIELD_NUMBER = 1;
  private String permToken_ = "";

  public static void setPermToken(PermTokenRequest request, String permToken) {
    Objects.requireNonNull(request);
    Objects.requireNonNull(permToken);
    request.permToken_ = permToken;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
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
          Object[] objects = new Object[] {
            "permToken_",
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new PermTokenRequest();
      }
      // new builder
      case 4: {
        return new PermTokenRequestBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        com.google.protobuf.Parser<PermTokenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (PermTokenRequest.class) {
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


  private static final PermTokenRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PermTokenRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PermTokenRequest.class, DEFAULT_INSTANCE);
  }

  public static PermTokenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PermTokenRequest.PermTokenRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static PermTokenRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PermTokenRequest> PARSER;

  public static final class PermTokenRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PermTokenRequest, PermTokenRequestBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public PermTokenRequestBuilder() {
      super(PermTokenRequest.defaultInstance());
    }

    public PermTokenRequestBuilder setPermToken(String value) {
      copyOnWrite();
      PermTokenRequest.setPermToken(instance, value);
      return this;
    }
  }

}
