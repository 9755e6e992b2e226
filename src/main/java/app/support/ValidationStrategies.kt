/*
 * Each strategy only carries a compiled Pattern, and callers do the matching. Whether they call
 * matches() or find() decides whether a pattern must cover the whole input.
 */
package app.support

import android.util.Patterns
import java.util.regex.Pattern

/** An email address in the form Android's own email pattern accepts. */
class EmailValidationStrategy {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}

/** At least eight characters, the minimum the sign-in screen asks for. */
class PasswordValidationStrategy {
    /**
     * Without DOTALL, '.' does not match line terminators, so a newline breaks the run of eight
     * characters.
     */
    val pattern: Pattern = Pattern.compile(".{8,}")
}

/** Six digits: the form of the one-time codes the backend mails. */
class OneTimeCodeValidationStrategy {
    val pattern: Pattern = Pattern.compile("\\d{6}")
}
