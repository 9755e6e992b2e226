/*
 * Lookup table from index to case number, filled once when the class loads.
 */
package analytics;

import w.EnumValues;

public final class EnumSwitchMap {

    public static final int[] ordinalMap = new int[EnumValues.values(5).length];

    static {
        try {
            // Indices 1 to 4 map to themselves and index 0 maps to 5; each store has its own
            // catch.
            ordinalMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
