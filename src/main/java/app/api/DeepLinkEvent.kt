/*
 * Outcome of deep link handling: ignored, not found, or found with a result that is either
 * navigated to or redirected with.
 */
package app.api

sealed class DeepLinkEvent {
    object Ignored : DeepLinkEvent()

    sealed class Found(val deepLinkResult: DeepLinkResult2) : DeepLinkEvent() {
        class Navigate(deepLinkResult: DeepLinkResult2) : Found(deepLinkResult)
        class Redirect(deepLinkResult: DeepLinkResult2) : Found(deepLinkResult)
    }

    object NotFound : DeepLinkEvent()
}
