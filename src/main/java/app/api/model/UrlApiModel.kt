/*
 * Three URL strings, one each for the app, the website and the store.
 */
package app.api.model

data class UrlApiModel(
    val app: String,
    val website: String,
    val store: String
)
