/*
 * Picks the intro formatted price when it is non-empty, otherwise the original one.
 */
package app.model

fun InAppItem.introOrOriginalPrice() =
    if (introFormattedPrice.isNotEmpty()) introFormattedPrice else originalFormattedPrice
