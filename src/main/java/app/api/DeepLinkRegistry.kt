/*
 * Builds a segment tree from the registered URI templates and serialises it into a UriMatcher.
 * Each template adds a scheme node, a host node if it has one, and one node per path segment. A
 * UriMatch carrying the template's list index is attached to its last node. lookup matches a
 * parsed URI against that tree and stores the captured placeholder values on the template, keyed
 * by the URI.
 */
package app.api

abstract class DeepLinkRegistry(
    val registeredDeepLinks: List<DeepLinkTemplate>,
    pathSegmentReplacementKeysInRegistry: Set<String>
) {
    val matcher: UriMatcher

    init {
        val rootSegment: UriSegment = RootSegment()

        for (i in registeredDeepLinks.indices) {

            // A template that fails to parse or has no scheme throws here, during construction.
            val parsedUri = ParsedUrl.parse(registeredDeepLinks[i].uriTemplate)!!

            // Handle scheme
            val scheme = parsedUri.scheme!!
            UriEncoding.validate(scheme)
            var currentNode = rootSegment.addChild(Scheme(scheme))
            val host = parsedUri.host
            if (!host.isNullOrEmpty()) {

                UriEncoding.validate(host)

                // Handle host
                currentNode = currentNode.addChild(HostSegment(host))
                // Handle empty path if any
                if (parsedUri.pathSegments.isNullOrEmpty())
                    currentNode.addMatch(UriMatch(parsedUri, i))
            }

            // Handle path segments, if any
            val pathSegments = parsedUri.pathSegments
            // A template with neither a host nor path segments gets no match, so lookup can never
            // return it.
            if (pathSegments != null && pathSegments.isNotEmpty()) {
                for (segment in pathSegments) {

                    UriEncoding.validate(segment)
                    UriEncoding.validateSegment(segment)

                    currentNode = currentNode.addChild(PathSegment(segment))
                }
                currentNode.addMatch(UriMatch(parsedUri, i))
            }
        }

        matcher = UriMatcher(rootSegment.toBytes())
    }

    /**
     * The template [uri] matches, or null. The values its placeholders took are kept in the
     * template's parameters under [uri].
     */
    fun lookup(uri: ParsedUrl, pathSegmentReplacements: Map<String, String>): DeepLinkTemplate? {
        val match = matcher.match(UriSegments(uri).segments, pathSegmentReplacements) ?: return null
        // matchId is the template's index in registeredDeepLinks. Each lookup adds or replaces
        // that URI's entry in the template's parameters map.
        return registeredDeepLinks[match.matchId].also { it.parameters[uri] = match.parameters }
    }
}
