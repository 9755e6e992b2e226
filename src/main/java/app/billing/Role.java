/*
 * Maps role numbers 0 to 2 to constants and back, with UNRECOGNIZED kept for numbers outside that
 * set.
 */
package app.billing;

/**
 * Role of an account.
 */
public enum Role implements com.google.protobuf.Internal.EnumLite {
    Role_unknown_role(0),
    Role_user(1),
    Role_guest(2),
    UNRECOGNIZED(-1);

    public final int value;

    Role(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static Role forNumber(int value) {
        switch (value) {
            case 0: return Role_unknown_role;
            case 1: return Role_user;
            case 2: return Role_guest;
            // Any other number, -1 included, gives null rather than UNRECOGNIZED, so callers must
            // handle null.
            default: return null;
        }
    }
}
