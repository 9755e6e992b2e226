package app.vpn

/** The user closed the store's purchase sheet. */
class UserCanceledException : Exception()

/** The store answered a purchase with a general error. */
class BillingErrorException : Exception()
