/*
 * Two-value enum whose declaration order matches the test's, so Download has ordinal 0.
 */
package app.model

/** The phase of a speed test whose results are streamed: download first, then upload. */
enum class UsageRange {
    Download,
    Upload
}
