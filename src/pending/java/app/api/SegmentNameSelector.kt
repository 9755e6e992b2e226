/*
 * Function object that picks a UriSegment's data name, typed as Any?.
 */
package app.api

object SegmentNameSelector : (UriSegment) -> Any? {
    override fun invoke(it: UriSegment) = it.data.name
}
