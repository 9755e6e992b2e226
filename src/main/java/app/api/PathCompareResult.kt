/*
 * Result of comparing a path segment: the captured placeholder value and whether an empty
 * configurable segment matched.
 */
package app.api

internal data class PathCompareResult(
    val placeholderValue: String,
    val isEmptyConfigurablePathSegmentMatch: Boolean
)
