/*
 * Parses link text into a lower-cased scheme and host, raw and decoded path segments, and decoded
 * query pairs. It also offers the percent-encoding and decoding helpers the deep link code shares.
 * parse splits with plain string searches and keeps the input text as the URL's identity.
 */
package app.api

import java.io.ByteArrayOutputStream

/**
 * A hierarchical URI ("scheme://host/path?query") as deep links and their templates use it.
 * Templates may hold "{name}" placeholders, so braces are accepted anywhere. The scheme and host
 * are lower-cased; empty path segments are dropped.
 */
class ParsedUrl private constructor(
    val url: String,
    val scheme: String,
    val host: String,
    private val encodedSegments: List<String>,
    /** Query names and values in turn (name, value, name, value...); null without a query. */
    val queryParams: List<String>?,
) {
    val pathSegments: List<String> = encodedSegments.map { percentDecode(it) }

    fun encodedPathSegments(): List<String> = encodedSegments

    override fun equals(other: Any?): Boolean = other is ParsedUrl && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = url

    companion object {
        private val SCHEME = Regex("[a-zA-Z][a-zA-Z0-9+.-]*")

        /**
         * Returns null for text that is not "scheme://..." with a valid scheme.
         */
        fun parse(url: String): ParsedUrl? {
            val schemeEnd = url.indexOf("://")
            // -1 means there is no "://" and 0 means an empty scheme; both give null.
            if (schemeEnd <= 0) return null
            val scheme = url.substring(0, schemeEnd)
            if (!SCHEME.matches(scheme)) return null
            // The fragment is cut first, so a '#' inside the query also ends it.
            val rest = url.substring(schemeEnd + 3).substringBefore('#')
            val beforeQuery = rest.substringBefore('?')
            // A bare '?' gives an empty query, which ends up as an empty list, not null.
            val query = if (rest.contains('?')) rest.substringAfter('?') else null
            val authority = beforeQuery.substringBefore('/')
            val path = beforeQuery.substring(authority.length)
            val host = authority.substringAfterLast('@').let { hostAndPort ->
                val colon = hostAndPort.lastIndexOf(':')
                // An empty port also counts as all digits, so "host:" becomes "host", while
                // "host:ab" keeps its colon.
                if (colon >= 0 && hostAndPort.substring(colon + 1).all { it.isDigit() }) hostAndPort.substring(0, colon) else hostAndPort
            }
            val segments = path.split('/').filter { it.isNotEmpty() }
            // A pair without '=' takes the empty string as its value; names and values are decoded
            // here, while path segments stay encoded until pathSegments.
            val params = query?.split('&')?.filter { it.isNotEmpty() }?.flatMap {
                listOf(percentDecode(it.substringBefore('=')), percentDecode(it.substringAfter('=', "")))
            }
            return ParsedUrl(url, scheme.lowercase(), host.lowercase(), segments, params)
        }

        /**
         * Percent-encodes input[pos, limit): control characters, non-ASCII characters and those in
         * [encodeSet]. With [alreadyEncoded], an existing "%XX" is kept; [query] also encodes '+'.
         */
        fun encodeHost(
            input: String,
            pos: Int,
            limit: Int,
            encodeSet: String,
            alreadyEncoded: Boolean,
            query: Boolean
        ): String {
            val out = StringBuilder()
            var i = pos
            while (i < limit) {
                val codePoint = input.codePointAt(i)
                // A character is kept only if it is printable ASCII, not in encodeSet, not a '+'
                // in a query, and not a '%' other than an allowed existing escape; with
                // alreadyEncoded, "%2G" becomes "%252G".
                val keep = codePoint in 0x20..0x7e &&
                    encodeSet.indexOf(codePoint.toChar()) < 0 &&
                    !(codePoint == '+'.code && query) &&
                    !(codePoint == '%'.code && !(alreadyEncoded && isPercentEncoded(input, i, limit)))
                if (keep) {
                    out.appendCodePoint(codePoint)
                } else {
                    // Everything else goes out as UTF-8 bytes in upper-case hex, so "é" becomes
                    // "%C3%A9".
                    String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8).forEach {
                        out.append('%').append(HEX[(it.toInt() shr 4) and 0xf]).append(HEX[it.toInt() and 0xf])
                    }
                }
                i += Character.charCount(codePoint)
            }
            return out.toString()
        }

        private const val HEX = "0123456789ABCDEF"

        private fun isPercentEncoded(input: String, pos: Int, limit: Int): Boolean =
            pos + 2 < limit && input[pos] == '%' &&
                Character.digit(input[pos + 1], 16) != -1 && Character.digit(input[pos + 2], 16) != -1

        /** Decodes "%XX" sequences as UTF-8; a '%' not followed by two hex digits stays as it is. */
        fun percentDecode(value: String): String {
            // Text with no '%' is returned as the same string, without copying.
            if (!value.contains('%')) return value
            val bytes = ByteArrayOutputStream()
            var i = 0
            while (i < value.length) {
                // Decoded bytes are collected and turned into text once at the end, so a
                // multi-byte sequence such as "%C3%A9" gives "é"; bytes that are not valid UTF-8
                // come out as replacement characters.
                if (isPercentEncoded(value, i, value.length)) {
                    bytes.write(Character.digit(value[i + 1], 16) * 16 + Character.digit(value[i + 2], 16))
                    i += 3
                } else {
                    val codePoint = value.codePointAt(i)
                    bytes.write(String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8))
                    i += Character.charCount(codePoint)
                }
            }
            return String(bytes.toByteArray(), Charsets.UTF_8)
        }
    }
}
