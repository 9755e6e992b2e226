/*
 * Builds a table from Operation ordinals to case numbers 1 through 13. It covers assignment,
 * constants, array and object creation, lookups, property access, typeof, null, undefined and
 * variables, for use in switches over Operation. Unlisted ordinals stay 0. Each write is wrapped
 * on its own, so a NoSuchFieldError for one missing constant does not stop the others.
 */
package analytics;

public final class TokenTypeSwitchMap {
  public static final int[] operationMap;
  
  static {
    // Sized by Operation.values() like OperatorSwitchMap, so both tables index the same enum; for
    // example, ASSIGN's slot is 1 and VAR's is 13.
    int[] arrayOfInt = new int[Operation.values().length];
    operationMap = arrayOfInt;
    try {
      arrayOfInt[Operation.ASSIGN.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.CONST.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.CREATE_ARRAY.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.CREATE_OBJECT.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.EXPRESSION_LIST.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.GET.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.GET_INDEX.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.GET_PROPERTY.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.NULL.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.SET_PROPERTY.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.TYPEOF.ordinal()] = 11;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.UNDEFINED.ordinal()] = 12;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      operationMap[Operation.VAR.ordinal()] = 13;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
