package app.billing;

public final class UserProfileResponse extends com.google.protobuf.GeneratedMessageLite<
        UserProfileResponse, UserProfileResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public UserProfileResponse() {
  }
  public static final int PROFILE_FIELD_NUMBER = 1;
  private Account profile_;
  private static volatile com.google.protobuf.Parser<UserProfileResponse> PARSER;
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
        Object[] objects = {"profile_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", objects);
      }
      case 3: {
        return new UserProfileResponse();
      }
      case 4: {
        return new UserProfileResponse.Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser<UserProfileResponse> parser = PARSER;
        if (parser == null) {
          synchronized (UserProfileResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<UserProfileResponse>(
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

  private static final UserProfileResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserProfileResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      UserProfileResponse.class, DEFAULT_INSTANCE);
  }

  public static UserProfileResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final Account getProfile() {
    return profile_ == null ? Account.getDefaultInstance() : profile_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UserProfileResponse, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(UserProfileResponse.defaultInstance());
    }

  }

  public static UserProfileResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
