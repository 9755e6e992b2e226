/*
 * Wraps a path id as a UriSegment whose flag byte starts from 8.
 */
package app.api

internal data class PathSegment(override val id: String) : UriSegment(id, data = UriSegmentData(8, id))
