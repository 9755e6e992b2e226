/*
 * Checks the patterns of three validation strategies with matches(), which must consume the whole
 * input. A one-time code needs exactly six digits, an email needs a domain after the @, and a
 * password passes with eight characters but fails with seven.
 */
package app.support

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationStrategiesTest {

    @Test
    fun oneTimeCodeIsSixDigits() {
        val pattern = OneTimeCodeValidationStrategy().pattern
        assertTrue(pattern.matcher("042917").matches())
        // Five digits fail, so the leading zero counts toward the six.
        assertFalse(pattern.matcher("42917").matches())
        assertFalse(pattern.matcher("04291a").matches())
    }

    @Test
    fun emailNeedsUserAndDomain() {
        val pattern = EmailValidationStrategy().pattern
        assertTrue(pattern.matcher("user@example.com").matches())
        assertFalse(pattern.matcher("user@").matches())
    }

    @Test
    fun passwordNeedsEightCharacters() {
        val pattern = PasswordValidationStrategy().pattern
        assertTrue(pattern.matcher("12345678").matches())
        assertFalse(pattern.matcher("1234567").matches())
    }
}
