/*
 * Root UriSegment with flag base 1; its id defaults to "r".
 */
package app.api

internal data class RootSegment(override val id: String = "r") : UriSegment(id, data = UriSegmentData(1, id)) {
    override fun toString(): String = "Root(id=$id)"
}
