/*
 * Models a purchase choice: Unselected, or a Product that is none, a regular SKU or an intro SKU.
 */
package app.model

sealed class ProductSelection {
    object Unselected : ProductSelection()
    sealed class Product : ProductSelection() {
        object NoProduct : Product()
        data class AsProduct(val productSku: String) : Product()
        data class AsIntroProduct(val productSku: String) : Product()
    }
}
