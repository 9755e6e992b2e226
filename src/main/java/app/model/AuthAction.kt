/*
 * Sealed hierarchy of authentication UI actions, grouped into account actions, enhancer actions
 * and a top-level dismiss, so a `when` over them can be exhaustive.
 */
package app.model

sealed class AuthAction {
    sealed class Account : AuthAction() {
        data class Auth(val isSignUp: Boolean) : Account()
        object Cancel : Account()
    }

    sealed class Enhancer : AuthAction() {
        object Skip : Enhancer()
        object Open : Enhancer()
        object Close : Enhancer()
        object Reset : Enhancer()

        object Clear : AuthAction()
        data class Extension(val isGuest: Boolean) : Enhancer()
        data class ToggleEnhancer(val enabled: Boolean) : Enhancer()
    }

    object Dismiss : AuthAction()
}
