/*
 * Marks whether sign-in is starting or has finished.
 */
package app.model

sealed class SignInStep {
    object Start : SignInStep()
    object Finish : SignInStep()
}
