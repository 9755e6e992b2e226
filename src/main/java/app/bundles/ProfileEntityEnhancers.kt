package app.bundles

/** Enhancers come with a paid plan: an active subscription unlocks them. */
val ProfileEntity.enhancersAvailable: Boolean get() = subscriptionActive
