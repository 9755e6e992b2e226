/*
 * Holds an int table sized to EnumValues.values(3); entry 1 is set to 1 and the rest stay zero.
 */
package analytics;

import enums.EnumValues;

public final class EnumSwitchMap2 {
    public static final int[] ordinalMap;

    static {
        int d = EnumValues.values(3).length;
        int[] iArr = new int[d];
        ordinalMap = iArr;
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
