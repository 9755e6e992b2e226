package app.api

internal data class UriMatch(val uri: ParsedUrl, val matchId: Int)
