package app.connection

/**
 * The list a shortcut was picked from: the home list, a country's or a city's list, or a
 * streaming group.
 */
enum class CountryListType { Home, Countries, Cities, Streaming }
