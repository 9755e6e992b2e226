/*
 * Rebuilds a template tree from bytes once, in the constructor, then walks it depth first for each
 * link. The walk carries the placeholder values found so far and backs out of any branch that
 * fails. The root is compared with the first part, and each child with the next part.
 */
package app.api

import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * Matches a link's parts (UriSegments) against the template tree written by UriSegment.toBytes.
 * Children are tried in the order the templates were registered, and the first template that
 * takes every part wins.
 */
class UriMatcher(bytes: ByteArray) {

    class Match(val matchId: Int, val parameters: Map<String, String>)

    private class Node(val flags: Int, val text: String, val matchId: Int, val children: List<Node>)

    private val root: Node = DataInputStream(ByteArrayInputStream(bytes)).let { read(it) }

    /**
     * Each node is laid out as a flag byte, an unsigned 16-bit text length, the UTF-8 text, a
     * signed 16-bit match id and an unsigned 16-bit child count, with its children following it
     * depth first.
     */
    private fun read(input: DataInputStream): Node {
        val flags = input.readUnsignedByte()
        val text = ByteArray(input.readUnsignedShort()).also { input.readFully(it) }
        val matchId = input.readShort().toInt()
        val children = List(input.readUnsignedShort()) { read(input) }
        return Node(flags, String(text, Charsets.UTF_8), matchId, children)
    }

    /**
     * Returns the matching template's index with the placeholder values taken from the link, or
     * null. A "<key>" segment takes the value [pathSegmentReplacements] holds for the key, and
     * is skipped when that value is empty.
     */
    fun match(parts: List<UriPart>, pathSegmentReplacements: Map<String, String>): Match? =
        match(root, parts, 0, emptyMap(), pathSegmentReplacements)

    private fun match(
        node: Node,
        parts: List<UriPart>,
        index: Int,
        parameters: Map<String, String>,
        replacements: Map<String, String>
    ): Match? {
        // Flag 0x20 marks a "<key>" node and 0x10 a placeholder node, and the low four bits must
        // equal the part's type; the key is the text without its first and last character.
        val secondary = node.flags and 0x20 != 0
        if (secondary && replacements[node.text.substring(1, node.text.length - 1)] == "") {
            // An empty replacement drops the segment: the same part goes on to the children.
            if (index == parts.size) node.matchId.takeIf { it >= 0 }?.let { return Match(it, parameters) }
            return node.children.firstNotNullOfOrNull { match(it, parts, index, parameters, replacements) }
        }
        if (index >= parts.size) return null
        val part = parts[index]
        if (node.flags and 0x0f != part.type.toInt()) return null
        val compared = compare(node, String(part.value, Charsets.UTF_8), replacements) ?: return null
        // A name seen twice keeps the later value, because map plus replaces it.
        val found = if (compared.placeholderValue.isEmpty()) parameters else parameters + placeholder(node.text, compared.placeholderValue)
        // A negative match id means no template ends here; the children then get index ==
        // parts.size, where only nodes skipped through empty replacements can still finish the
        // match.
        if (index == parts.lastIndex) node.matchId.takeIf { it >= 0 }?.let { return Match(it, found) }
        return node.children.firstNotNullOfOrNull { match(it, parts, index + 1, found, replacements) }
    }

    /**
     * Null when the part does not fit the node; otherwise the value a placeholder takes ("" for
     * plain text).
     */
    private fun compare(node: Node, value: String, replacements: Map<String, String>): PathCompareResult? {
        val text = node.text
        return when {
            // A key absent from replacements never matches, since null equals neither "" nor any
            // part value.
            node.flags and 0x20 != 0 ->
                PathCompareResult("", false).takeIf { replacements[text.substring(1, text.length - 1)] == value }
            node.flags and 0x10 != 0 -> {
                val prefix = text.substringBefore('{')
                val suffix = text.substringAfter('}')
                // Template "id-{n}.json" with part "id-42.json" gives n = "42"; "id-.json" is
                // rejected because the placeholder must take at least one character.
                if (value.length > prefix.length + suffix.length && value.startsWith(prefix) && value.endsWith(suffix)) {
                    PathCompareResult(ParsedUrl.percentDecode(value.substring(prefix.length, value.length - suffix.length)), false)
                } else null
            }
            else -> PathCompareResult("", false).takeIf { text == value }
        }
    }

    private fun placeholder(text: String, value: String): Pair<String, String> =
        text.substringAfter('{').substringBefore('}') to value
}
