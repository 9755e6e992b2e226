/*
 * Contract for producing an optional summary string and for reshuffling its style.
 */
package app.onboarding

interface SummarySource {
    fun getSummary(): String?
    fun randomizeStyle()
}
