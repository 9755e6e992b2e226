package app.model

/**
 * Paywall mark of a shortcut: Nope when it is open to the user, Trial when a trial unlocks it,
 * Yeah when it needs a purchase.
 */
enum class Badge {
    Nope,
    Yeah,
    Trial
}
