package app.api

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Facade for handling deeplink processing in the VPN app.
 *
 * Encapsulates deeplink parsing, consumption, and event streaming.
 * Delegates internal logic while providing a clean interface for external usage.
 */
interface ApiClient {

    /**
     * Resolves the provided deeplink asynchronously.
     *
     * @param deepLink The raw deeplink string (can be null or empty).
     * @return Success/NotFound deep link event.
     */
    fun resolveAsync(deepLink: String?): Single<DeepLinkEvent>

    /**
     * Retrieves and clears the cached deeplink result (if any).
     *
     * @return The most recent cached deeplink info.
     */
    fun consumePendingResult(): DeepLinkResult2?

    /**
     * Exposes the reactive stream of deeplink events for external observers.
     *
     * @return A [Flowable] that emits async deep link result updates.
     */
    fun observeResults(): Flowable<DeepLinkEvent>

    /**
     * Parses the given deeplink into [DeepLinkResult2].
     *
     * This method delegates to internal logic and does not emit events.
     *
     * @param deepLink The raw deeplink string to parse.
     * @return The [DeepLinkResult2] object, or null if parsing fails.
     */
    fun parseDeepLink(deepLink: String?): DeepLinkResult2?

    fun publish(deepLinkResult: DeepLinkResult2)

    /**
     * In DeepLinkRouter this reads the cached result without clearing it, and is true only for an
     * OAuth or auto-login kind. With nothing cached it is false.
     */
    fun hasPendingAuthLink(): Boolean

}
