/*
 * Duration formatter returning an empty string for every period unit.
 */
package app.bundles

import app.model.PeriodUnit

object EmptyTextLambda : (PeriodUnit) -> String {
    override fun invoke(p1: PeriodUnit) = ""
}
