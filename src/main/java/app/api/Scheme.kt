/*
 * Scheme segment whose text is its id, with UriSegmentData built from 2 and that id.
 */
package app.api

data class Scheme(override val id: String) : UriSegment(id, UriSegmentData(2, id)) {
    override fun text(): String = id
}
