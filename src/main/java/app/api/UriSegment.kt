/*
 * Builds a tree of URI template segments and flattens it into bytes. Templates are added by
 * walking down with addChild, which reuses an equal existing child so shared prefixes share one
 * node, and addMatch marks the node where a template ends. toBytes should run once the tree is
 * complete and writes it in pre-order. The string extensions classify segment text: "a{id}" is
 * primary, "<key>" is secondary, "<>" is neither.
 */
package app.api

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * A node of the deep link template tree: the root, then scheme, host and one node per path
 * segment. A node where a template ends holds that template's match.
 */
abstract class UriSegment(open val id: String, val data: UriSegmentData) {

    val children: MutableList<UriSegment> = mutableListOf()

    /** The template ending here; the first template registered for a path keeps it. */
    var match: UriMatch? = null
        private set

    open fun text(): String = id

    /**
     * Returns the equal child already present, or adds [child] and returns it.
     */
    fun addChild(child: UriSegment): UriSegment =
        children.firstOrNull { it == child } ?: child.also { children.add(it) }

    fun addMatch(uriMatch: UriMatch) {
        // A later template for the same path is dropped without error, not merged.
        if (match == null) match = uriMatch
    }

    /**
     * Depth-first form that [UriMatcher] reads: flags, text length and UTF-8 text, match index
     * (-1 for none), child count, then the children.
     */
    fun toBytes(): ByteArray {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes))
        return bytes.toByteArray()
    }

    private fun write(out: DataOutputStream) {
        val text = text().toByteArray(Charsets.UTF_8)
        out.writeByte(data.flags.toInt())
        // The length counts UTF-8 bytes, not characters, so "café" gives 5.
        out.writeShort(text.size)
        out.write(text)
        // A -1 goes out as 0xFFFF and reads back as -1 through a signed short read.
        out.writeShort(match?.matchId ?: -1)
        out.writeShort(children.size)
        children.forEach { it.write(out) }
    }
}

/** A "{name}" placeholder inside a segment, whose value the link supplies. */
internal val String.isPrimary: Boolean
    get() = indexOf('{').let { open -> open >= 0 && indexOf('}', open) > open }

/** A whole "<key>" segment, replaced by the value registered for the key. */
internal val String.isSecondary: Boolean
    get() = length > 2 && startsWith('<') && endsWith('>')
