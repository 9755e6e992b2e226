package app.api

/**
 * Segments of the uri.
 * They are ordered by address components:
 * [flag] [scheme] [host] [+ path segments]
 */
class UriSegments(uri: ParsedUrl) {
    /**
     * Order is fixed as flag, scheme, host, then one part per encoded path segment.
     */
    val segments: List<UriPart> = listOf(
        UriPart(1, "r".toByteArray()),
        UriPart(2, uri.scheme.toByteArray()),
        UriPart(4, ParsedUrl.encodeHost(uri.host, 0, uri.host.length, "^`{}|\\", true, true).toByteArray())
    ) + uri.encodedPathSegments().map { UriPart(8, it.toByteArray()) }
}
