/*
 * Function object that picks a UriSegment's data value, typed as Any?.
 */
package app.api

object SegmentValueSelector : (UriSegment) -> Any? {
    override fun invoke(it: UriSegment) = it.data.value
}
