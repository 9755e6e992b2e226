/*
 * fromValue maps any unknown number, not only -1, to NONE, so a corrupt stored value never throws.
 */
package app.onboarding

/**
 * The A/B test variant kept in the preferences (KEY_TEST_VARIANT); value is the stored number,
 * and -1 (nothing stored) reads as NONE.
 */
enum class ResetFlag(val value: Int) {
    NONE(-1),
    A(0),
    B(1),
    C(2);

    companion object {
        fun fromValue(value: Int): ResetFlag = values().firstOrNull { it.value == value } ?: NONE
    }
}
