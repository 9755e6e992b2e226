/*
 * True only for an unset flag together with a count of exactly 2.
 */
package app.connection

object SetAndCountTwoPredicate : (Boolean, Int) -> Boolean by { isSet, count -> !isSet && count == 2 }
