// Stand-in for the Unleash proxy client SDK (io.getunleash), which no registry serves:
// the toggles a proxy answers with and the variant a toggle carries.
package io.getunleash.data

data class Payload(val type: String, val valueAsString: String?)

data class Variant(val name: String, val enabled: Boolean, val payload: Payload? = null)

data class Toggle(val name: String, val enabled: Boolean, val variant: Variant)

/** The variant of a toggle that has none, or that the proxy did not list. */
val disabledVariant = Variant("disabled", false)
