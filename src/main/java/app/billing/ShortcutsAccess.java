/*
 * Maps numbers 0 to 2 to UNKNOWN, FREE and PREMIUM; Shortcut.getShortcutsAccess reads its stored
 * int through forNumber and falls back to UNRECOGNIZED on null.
 */
package app.billing;

/**
 * Plan a shortcut or group needs.
 */
public enum ShortcutsAccess implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    FREE(1),
    PREMIUM(2),
    UNRECOGNIZED(-1);

    public final int value;

    ShortcutsAccess(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ShortcutsAccess forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return FREE;
            case 2: return PREMIUM;
            // Any number outside 0 to 2 lands here and gives null.
            default: return null;
        }
    }
}
