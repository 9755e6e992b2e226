/*
 * Maps display-mode numbers 0 to 2 to constants, and getNumber reverses forNumber for every
 * constant except UNRECOGNIZED.
 */
package app.billing;

/**
 * How a shortcut group is shown.
 */
public enum ShortcutType implements com.google.protobuf.Internal.EnumLite {
    SHORTCUTS_TYPE_DEFAULT(0),
    SHORTCUTS_TYPE_COUNTRY_PICKER(1),
    SHORTCUTS_TYPE_STREAMING(2),
    UNRECOGNIZED(-1);

    public final int value;

    ShortcutType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // For example forNumber(5) gives null, a caller may then use UNRECOGNIZED, and
            // getNumber on that throws here.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ShortcutType forNumber(int value) {
        switch (value) {
            case 0: return SHORTCUTS_TYPE_DEFAULT;
            case 1: return SHORTCUTS_TYPE_COUNTRY_PICKER;
            case 2: return SHORTCUTS_TYPE_STREAMING;
            default: return null;
        }
    }
}
