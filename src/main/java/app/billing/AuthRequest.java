package app.billing;

import java.util.Objects;

public final class AuthRequest extends
    com.google.protobuf.GeneratedMessageLite<AuthRequest, AuthRequest.AuthRequestBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private int credentialsCase_ = 0;
  private Object credentials_;
  public static final int SIGN_UP_FIELD_NUMBER = 1;
  public static final int OAUTH_SIGN_IN_FIELD_NUMBER = 2;
  public static final int VERIFY_ONE_TIME_CODE_FIELD_NUMBER = 3;

  public static void setVerifyOneTimeCode(AuthRequest request, OneTimeCodeAuth credentials) {
    Objects.requireNonNull(request);
    request.credentials_ = credentials;
    request.credentialsCase_ = 3;
  }

  public static void setOauthSignIn(AuthRequest request, ClearRequest credentials) {
    Objects.requireNonNull(request);
    request.credentials_ = credentials;
    request.credentialsCase_ = 2;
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
            "credentials_",
            "credentialsCase_",
            SignUpRequest.class,
            ClearRequest.class,
            OneTimeCodeAuth.class,
          };
          String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      // new instance
      case 3: {
        return new AuthRequest();
      }
      // new builder
      case 4: {
        return new AuthRequestBuilder();
      }
      // default instance
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // lazily created parser
      case 6: {
        com.google.protobuf.Parser<AuthRequest> parser = PARSER;
        if (parser == null) {
          synchronized (AuthRequest.class) {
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


  private static final AuthRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AuthRequest();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AuthRequest.class, DEFAULT_INSTANCE);
  }

  public static AuthRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AuthRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AuthRequest> PARSER;

  public static app.billing.AuthRequest.AuthRequestBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static final class AuthRequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AuthRequest, AuthRequestBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public AuthRequestBuilder() {
      super(AuthRequest.defaultInstance());
    }

    public AuthRequestBuilder setVerifyOneTimeCode(OneTimeCodeAuth value) {
      copyOnWrite();
      AuthRequest.setVerifyOneTimeCode(instance, value);
      return this;
    }

    public AuthRequestBuilder setOauthSignIn(ClearRequest value) {
      copyOnWrite();
      AuthRequest.setOauthSignIn(instance, value);
      return this;
    }
  }

}
