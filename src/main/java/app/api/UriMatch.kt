/*
 * Pairs a parsed template URI with its index in the registry's template list.
 */
package app.api

data class UriMatch(val uri: ParsedUrl, val matchId: Int)
