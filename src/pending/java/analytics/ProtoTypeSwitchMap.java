/*
 * Maps GeneratedMessage.MethodToInvoke positions to the case numbers 1 to 7 that
 * AppConfigMessage.dispatchMethod switches on; any slot past index 6 stays 0.
 */
package analytics;

public final class ProtoTypeSwitchMap {
  public static final int[] fieldTypeMap;
  
  static {
    // The fixed indexes 0 to 6 need allValues() to have at least seven entries.
    int[] arrayOfInt = new int[GeneratedMessage.MethodToInvoke.allValues().length];
    fieldTypeMap = arrayOfInt;
    try {
      arrayOfInt[3] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[4] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[2] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[5] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[6] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[0] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      fieldTypeMap[1] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
