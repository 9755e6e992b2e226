package app.connection

/**
 * The billing stores the account use cases tell apart.
 */
object BillingPartner {
    enum class Vendor { NONE, GOOGLE, HUAWEI, AMAZON, MYKET, BAZAAR }
}
