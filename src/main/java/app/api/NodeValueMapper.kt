/*
 * Maps a segment tree node to its id.
 */
package app.api

internal object NodeValueMapper : (UriSegment) -> Any? {
    override fun invoke(node: UriSegment) = node.id
}
