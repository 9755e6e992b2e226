/*
 * Lookup tables that turn enum ordinals into dense case numbers: FieldType ordinals map to 1
 * through 18 and JavaType ordinals to 1 through 9. A switch over an enum can index one of these
 * arrays with the constant's ordinal and branch on the stored number. Both tables are filled once,
 * when the class is first initialized.
 */
package analytics;

// Switch tables mapping enum ordinals to case numbers.
public final class FieldTypeSwitchMaps
{
  /**
   * Sized to the number of FieldType constants present at runtime, so every ordinal is a valid
   * index.
   */
  public static final int[] fieldTypeMap = new int[FieldType.values().length];
  /**
   * Case numbers start at 1, so a slot left at 0 means no case is mapped for that constant.
   */
  public static final int[] javaTypeMap;

  static
  {
    // Each assignment has its own try block, so a constant missing at runtime (NoSuchFieldError)
    // only leaves its slot at 0 and the remaining entries are still filled.
    try { fieldTypeMap[FieldType.DOUBLE.ordinal()] = 1; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.FLOAT.ordinal()] = 2; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.INT64.ordinal()] = 3; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.UINT64.ordinal()] = 4; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.INT32.ordinal()] = 5; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.FIXED64.ordinal()] = 6; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.FIXED32.ordinal()] = 7; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.BOOL.ordinal()] = 8; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.GROUP.ordinal()] = 9; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.MESSAGE.ordinal()] = 10; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.STRING.ordinal()] = 11; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.BYTES.ordinal()] = 12; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.UINT32.ordinal()] = 13; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.SFIXED32.ordinal()] = 14; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.SFIXED64.ordinal()] = 15; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.SINT32.ordinal()] = 16; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.SINT64.ordinal()] = 17; } catch (NoSuchFieldError e) { }
    try { fieldTypeMap[FieldType.ENUM.ordinal()] = 18; } catch (NoSuchFieldError e) { }

    // Assigned here rather than at its declaration because a final static field must be set
    // exactly once, in the same static block that fills it.
    javaTypeMap = new int[JavaType.values().length];
    try { javaTypeMap[JavaType.INT.ordinal()] = 1; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.LONG.ordinal()] = 2; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.FLOAT.ordinal()] = 3; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.DOUBLE.ordinal()] = 4; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.BOOLEAN.ordinal()] = 5; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.STRING.ordinal()] = 6; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.BYTE_STRING.ordinal()] = 7; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.ENUM.ordinal()] = 8; } catch (NoSuchFieldError e) { }
    try { javaTypeMap[JavaType.MESSAGE.ordinal()] = 9; } catch (NoSuchFieldError e) { }
  }
}
