package app.billing;

public final class UserProfileResponse extends lc.w_2<
        UserProfileResponse, UserProfileResponse.Builder> implements
        lc.r0_2 {
  public UserProfileResponse() {
  }
  public static final int PROFILE_FIELD_NUMBER = 1;
  private SecurityResult profile_;
  private static volatile lc.y0_2<UserProfileResponse> PARSER;
  @Override
  public final Object q(
      lc.w_2.f_2 method) {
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
        return new lc.c1_2(DEFAULT_INSTANCE, "", objects);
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
        lc.y0_2<UserProfileResponse> parser = PARSER;
        if (parser == null) {
          synchronized (UserProfileResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new lc.w_2.b_2<UserProfileResponse>(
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
    lc.w_2.x(
      UserProfileResponse.class, DEFAULT_INSTANCE);
  }

  public static UserProfileResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final SecurityResult getProfile() {
    return profile_ == null ? SecurityResult.getDefaultInstance() : profile_;
  }

  public static final class Builder extends
      lc.w_2.a_2<
        UserProfileResponse, Builder> implements
      lc.r0_2 {
    public Builder() {
      super(UserProfileResponse.defaultInstance());
    }

  }

  public static UserProfileResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
