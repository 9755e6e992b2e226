/*
 * Wraps the given string unchanged in BillingAccountResult.Linked.
 */
package app.connection

import app.model.BillingAccountResult

class StringWrapperMapper :
    (String) -> BillingAccountResult {

    override fun invoke(it: String) =
        BillingAccountResult.Linked(it)
}
