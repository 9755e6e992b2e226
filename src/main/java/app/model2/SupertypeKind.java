/*
 * Enum of two kinds, SUPERTYPE and COMMON, with no fields or behavior.
 */
package app.model2;

public enum SupertypeKind {
    SUPERTYPE,
    COMMON;

    SupertypeKind() {
    }
}
