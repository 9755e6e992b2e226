package app.billing;

public enum AccountState
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>AccountState_unknown_profile_state = 0;</code>
   */
  AccountState_unknown_profile_state(0),
  /**
   * <code>AccountState_new_account = 1;</code>
   */
  AccountState_new_account(1),
  /**
   * <code>AccountState_active = 2;</code>
   */
  AccountState_active(2),
  /**
   * <code>AccountState_canceled = 3;</code>
   */
  AccountState_canceled(3),
  /**
   * <code>AccountState_expired = 4;</code>
   */
  AccountState_expired(4),
  /**
   * <code>AccountState_billing_retry_period = 5;</code>
   */
  AccountState_billing_retry_period(5),
  /**
   * <code>AccountState_grace_period = 6;</code>
   */
  AccountState_grace_period(6),
  /**
   * <code>AccountState_trial = 7;</code>
   */
  AccountState_trial(7),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AccountState forNumber(int value) {
    switch (value) {
      case 0: return AccountState_unknown_profile_state;
      case 1: return AccountState_new_account;
      case 2: return AccountState_active;
      case 3: return AccountState_canceled;
      case 4: return AccountState_expired;
      case 5: return AccountState_billing_retry_period;
      case 6: return AccountState_grace_period;
      case 7: return AccountState_trial;
      default: return null;
    }
  }

  public final int value;

  AccountState(int value) {
    this.value = value;
  }

}
