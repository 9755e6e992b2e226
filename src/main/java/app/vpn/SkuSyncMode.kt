/*
 * Each mode selects a branch in SkuDetailsCallback. QueryMode is another name for the same type.
 */
package app.vpn

/**
 * How a SKU details answer is used: ALL answers getProducts, ALL_LAZY only refreshes the cache,
 * BY_ID answers findProduct and BY_ID_OPT the per-SKU subject of getProductDetails.
 */
enum class SkuSyncMode {
    ALL,
    ALL_LAZY,
    BY_ID,
    BY_ID_OPT
}

typealias QueryMode = SkuSyncMode
