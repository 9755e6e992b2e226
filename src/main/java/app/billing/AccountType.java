package app.billing;

public enum AccountType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>AccountType_unknown_profile_type = 0;</code>
   */
  AccountType_unknown_profile_type(0),
  /**
   * <code>AccountType_free = 1;</code>
   */
  AccountType_free(1),
  /**
   * <code>AccountType_subscription = 2;</code>
   */
  AccountType_subscription(2),
  /**
   * <code>AccountType_pay_as_you_go = 3;</code>
   */
  AccountType_pay_as_you_go(3),
  /**
   * <code>AccountType_promo = 4;</code>
   */
  AccountType_promo(4),
  /**
   * <code>AccountType_setapp = 5;</code>
   */
  AccountType_setapp(5),
  /**
   * <code>AccountType_guest = 6;</code>
   */
  AccountType_guest(6),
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
  public static AccountType forNumber(int value) {
    switch (value) {
      case 0: return AccountType_unknown_profile_type;
      case 1: return AccountType_free;
      case 2: return AccountType_subscription;
      case 3: return AccountType_pay_as_you_go;
      case 4: return AccountType_promo;
      case 5: return AccountType_setapp;
      case 6: return AccountType_guest;
      default: return null;
    }
  }

  public final int value;

  private AccountType(int value) {
    this.value = value;
  }

}
