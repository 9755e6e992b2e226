/*
 * Checks how DeepLinkRegistry matches parsed links against templates and how ParsedUrl splits a
 * link. A match needs scheme, host and path to agree, with scheme and host compared
 * case-insensitively, and binds braced path placeholders; a query placeholder doesn't stop a link
 * without that query from matching. ParsedUrl lowercases scheme and host, drops user info, port
 * and fragment, and percent-decodes path and query.
 */
package app.api

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkRegistryTest {

    /**
     * The two app-scheme templates share a prefix; a link with no slug segment must fall through
     * to the second.
     */
    private val registry = object : DeepLinkRegistry(
        listOf(
            DeepLinkTemplate("tunnelapp://go/shortcuts/{slug}?utm_source={source}", 1, DeepLinkKind.SHORTCUT),
            DeepLinkTemplate("tunnelapp://go/shortcuts?utm_source={source}", 2, DeepLinkKind.SHORTCUTS),
            DeepLinkTemplate("https://tunnel.example/shortcuts/{slug}", 1, DeepLinkKind.SHORTCUT),
        ),
        hashSetOf()
    ) {}

    @Test
    fun lookupMatchesSchemeHostAndPathAndTakesPlaceholderValues() {
        val detail = ParsedUrl.parse("tunnelapp://go/shortcuts/netflix?utm_source=mail")!!
        val template = registry.lookup(detail, emptyMap())!!
        assertEquals(DeepLinkKind.SHORTCUT, template.kind)
        // parameters is keyed by the parsed link, and queryParams is a flat name-then-value list.
        assertEquals(mapOf("slug" to "netflix"), template.parameters[detail])
        assertEquals(listOf("utm_source", "mail"), detail.queryParams)

        assertEquals(DeepLinkKind.SHORTCUTS, registry.lookup(ParsedUrl.parse("TunnelApp://GO/shortcuts")!!, emptyMap())?.kind)
        assertNull(registry.lookup(ParsedUrl.parse("tunnelapp://go/plans")!!, emptyMap()))
        // The web template needs its slug segment, so the bare path matches nothing.
        assertNull(registry.lookup(ParsedUrl.parse("https://tunnel.example/shortcuts")!!, emptyMap()))
    }

    @Test
    fun urlParsingDropsUserPortAndFragmentAndDecodesPathAndQuery() {
        val url = ParsedUrl.parse("HTTPS://me@Tunnel.Example:8443/shortcuts/caf%C3%A9?utm_source=a%20b#top")!!
        assertEquals(listOf("https", "tunnel.example"), listOf(url.scheme, url.host))
        assertEquals(listOf("shortcuts", "café"), url.pathSegments)
        assertEquals(listOf("utm_source", "a b"), url.queryParams)
        assertNull(ParsedUrl.parse("1tunnel://go/plans"))
        assertNull(ParsedUrl.parse("tunnelapp:go/plans"))
    }

    /**
     * A template with an unclosed brace fails while the registry is being built.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aTemplateWithAnUnclosedPlaceholderIsRejected() {
        object : DeepLinkRegistry(listOf(DeepLinkTemplate("tunnelapp://go/shortcuts/{slug", 1, DeepLinkKind.SHORTCUT)), hashSetOf()) {}
    }
}
