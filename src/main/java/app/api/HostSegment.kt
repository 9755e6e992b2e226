/*
 * Wraps a host id as a UriSegment whose flag byte starts from 4.
 */
package app.api

internal data class HostSegment(override val id: String) : UriSegment(id, data = UriSegmentData(4, id)) {
    override fun toString(): String = "Host(id=$id)"
}
