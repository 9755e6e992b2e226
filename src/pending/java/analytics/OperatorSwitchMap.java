/*
 * Builds a table from Operation ordinals to case numbers 1 through 10 for ten arithmetic and
 * increment operations, for use in switches over Operation. Ordinals not listed keep 0. Each write
 * sits in its own try, so a constant missing at run time raises NoSuchFieldError for that entry
 * only and the rest are still set.
 */
package analytics;

public final class OperatorSwitchMap {
  public static final int[] operationMap;
  
  static {
    // The table is sized by all Operation values, so every ordinal is a valid index; for example,
    // ADD's slot holds 1 and SUBTRACT's holds 10.
    int[] arrayOfInt = new int[Operation.values().length];
    operationMap = arrayOfInt;
    try {
      arrayOfInt[Operation.ADD.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.DIVIDE.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.MODULUS.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.MULTIPLY.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.NEGATE.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.POST_DECREMENT.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.POST_INCREMENT.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.PRE_DECREMENT.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.PRE_INCREMENT.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.SUBTRACT.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
