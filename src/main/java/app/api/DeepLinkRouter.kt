package app.api

import app.core.DeepLinkRelay
import app.prefs.AppState
import app.support.logDebug
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeepLinkRouter(
        val prefs: AppState,
        val pipe: DeepLinkRelay,
        val registry: DeepLinkRegistry2
) : ApiClient {

    /**
     * This map is passed to every registry lookup. Nothing in this class adds entries to it.
     */
    private val pathSegmentReplacements: MutableMap<String, String> = mutableMapOf()

    override fun resolveAsync(deepLink: String?): Single<DeepLinkEvent> {
        if (deepLink.isNullOrEmpty()) return Single.just(DeepLinkEvent.NotFound)
        // A null, empty or unparsable link, or one with no matching template, yields NotFound
        // rather than an error.
        return parseDeepLink(deepLink)?.let(::buildOutcome) ?: Single.just(DeepLinkEvent.NotFound)
    }

    override fun parseDeepLink(deepLink: String?): DeepLinkResult2? {
        if (deepLink.isNullOrEmpty()) return null
        val uri = ParsedUrl.parse(deepLink) ?: return null

        val template = registry.lookup(uri, pathSegmentReplacements)
        if (template == null) return null

        // Start from the template-extracted values. Query values written below override them, and
        // a name clash is only logged.
        val temp = HashMap(template.parameters.getOrElse(uri) { emptyMap() })
        // Query parameters are stored as alternating name/value entries
        val keys = uri.queryParams?.filterIndexed { i, _ -> i % 2 == 0 }?.toSet() ?: emptySet()
        // A repeated name keeps its last value. For ?a=1&a=2, queryParams is [a,1,a,2], keys is
        // {a}, values is [1,2], and temp[a] ends as "2".
        keys.forEach {
            val values = uri.queryParams?.let { params ->
                params.indices.filter { i -> i % 2 == 0 && params[i] == it }.map { i -> params[i + 1] }
            }
            values?.forEach { value ->
                if (temp.containsKey(it)) {
                    logDebug("Duplicate parameter name in path and query param: $it")
                }
                temp[it] = value
            }
        }
        return DeepLinkResult2(deepLink, template.kind.code, template.destinationId, temp)
    }

    /**
     * Determines the [DeepLinkEvent] based on the parsed deeplink result and current system state.
     *
     * @param result The resolved deeplink result from parsing.
     * @return A [Single] emitting a [DeepLinkEvent] indicating how the deeplink should be handled.
     */
    private fun buildOutcome(result: DeepLinkResult2): Single<DeepLinkEvent> {

        /**
         * Determine whether the event is a debug mode action.
         */
        val debugMode = result.deepLinkKind == DeepLinkKind.DEBUG_MODE.code

        /**
         * Check if the deeplink triggers auth/login processing (OAuth or auto login).
         * These types of links trigger a [DeepLinkEvent.Found.Redirect] event.
         */
        val isAuthTrigger = result.deepLinkKind == DeepLinkKind.OAUTH.code
                || result.deepLinkKind == DeepLinkKind.AUTO_LOGIN.code

        /**
         * Auth and debug links produce [DeepLinkEvent.Found.Redirect], all others
         * [DeepLinkEvent.Found.Navigate].
         */
        val event = when {
            // The redirect choice applies only once privacy is agreed. Before that, every link,
            // auth included, becomes Navigate.
            isAuthTrigger || debugMode -> DeepLinkEvent.Found.Redirect(result)
            else -> DeepLinkEvent.Found.Navigate(result)
        }

        val outcome: Single<DeepLinkEvent> = when {
            prefs.isPrivacyAgreed() -> when {  // if privacy is accepted
                // With an active trial, any config emission turns the outcome into Redirect
                // regardless of kind. An empty config falls back to event.
                prefs.isTrialActive() -> {       // and the trial is active
                    prefs.observeConfig()
                            .map<DeepLinkEvent> { DeepLinkEvent.Found.Redirect(result) }
                            .defaultIfEmpty(event)
                            .toSingle()
                }

                else -> Single.just(event)       // no trial
            }

            else -> Single.just(DeepLinkEvent.Found.Navigate(result))       // privacy hasn't been accepted
        }

        return outcome
    }

    /**
     * Emits the given [DeepLinkResult2] object into the deeplink pipe.
     *
     * @param deepLinkResult The deeplink result to be emitted.
     */
    override fun publish(deepLinkResult: DeepLinkResult2) {
        pipe.send(deepLinkResult)
    }

    /**
     * Determines whether a pending authentication-related deeplink exists.
     *
     * Checks the [DeepLinkKind] from the most recent [DeepLinkResult2],
     * and returns true if the link is of type [DeepLinkKind.OAUTH] or [DeepLinkKind.AUTO_LOGIN].
     * The method is a predicate, so it has no side-effects.
     *
     * @return `true` if a deeplink related to authentication is pending, `false` otherwise.
     */
    override fun hasPendingAuthLink(): Boolean {
        // A null cache gives false.
        val cached = prefs.getNetworkInfo()
        return cached
                ?.deepLinkKind == DeepLinkKind.OAUTH.code || cached?.deepLinkKind == DeepLinkKind.AUTO_LOGIN.code
    }

    /**
     * Consumes and clears the most recently cached deeplink result.
     *
     * Returns the stored [DeepLinkResult2] (if any) and removes it from the app's network info cache,
     * allowing it to be processed only once.
     *
     * @return The last cached deeplink result, or null if none exists.
     */
    override fun consumePendingResult(): DeepLinkResult2? {
        // Read before clearing, so the caller still gets the value. The cache is emptied even when
        // it already held nothing.
        val consumed = prefs.getNetworkInfo()?.copy()
        prefs.setNetworkInfo(null)
        return consumed
    }

    /**
     * Exposes a stream of deeplink-related events for observation.
     *
     * Converts the internal [pipe], which emits [DeepLinkResult2],
     * into a [Flowable] of [DeepLinkEvent] by resolving each result asynchronously.
     *
     * Also caches the last [DeepLinkEvent.Found.Navigate] result for later access.
     *
     * @return A [Flowable] emitting [DeepLinkEvent]s over time.
     */
    override fun observeResults(): Flowable<DeepLinkEvent> {
        // LATEST drops older results while downstream is busy. flatMapSingle runs outcomes
        // concurrently on io, so emissions may not follow send order.
        return pipe.relay
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle { buildOutcome(it).subscribeOn(Schedulers.io()) }
                .doOnNext {
                    // Only Navigate results are cached, so an auth link lands here only via the
                    // privacy-not-agreed path.
                    when (val event = it) {
                        is DeepLinkEvent.Found.Navigate -> {
                            // Cache the result for later consumption
                            prefs.setNetworkInfo(event.deepLinkResult)
                        }

                        else -> {
                        }
                    }
                }
    }
}
