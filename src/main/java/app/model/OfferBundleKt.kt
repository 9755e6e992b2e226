/*
 * Reports whether an OfferBundle is usable: every kind needs a non-empty offerSku, and New also
 * needs a non-empty offerUrl.
 */
package app.model

import app.bundles.OfferKind

val OfferBundle.isComplete: Boolean
        get() = when (OfferKind.fromValue(kind)) {
            OfferKind.None ->                 offerSku.isNotEmpty()
            OfferKind.New ->                 offerUrl.isNotEmpty() && offerSku.isNotEmpty()
            OfferKind.Basic ->                  offerSku.isNotEmpty()
        }
