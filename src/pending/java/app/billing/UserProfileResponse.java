package app.billing;

public final class UserProfileResponse extends com.google.protobuf.GeneratedMessageLite<
        UserProfileResponse, UserProfileResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  public UserProfileResponse() {
  }
  public static final int PROFILE_FIELD_NUMBER = 1;
  private SecurityResult profile_;
  private static volatile com.google.protobuf.Parser<UserProfileResponse> PARSER;
  @Override
  public final Object q(
      com.google.protobuf.GeneratedMessageLite.f_2 method) {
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
        return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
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
                  new com.google.protobuf.GeneratedMessageLite.b_2<UserProfileResponse>(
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
    com.google.protobuf.GeneratedMessageLite.x(
      UserProfileResponse.class, DEFAULT_INSTANCE);
  }

  public static UserProfileResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final SecurityResult getProfile() {
    return profile_ == null ? SecurityResult.getDefaultInstance() : profile_;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.a_2<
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
