package app.bundles

import app.model.OfferBundle
import app.model.PeriodUnit
import app.api.model.SubscriptionPeriod

fun OfferEntity.toDurationInfo(durationFunc: (unit: PeriodUnit) -> String): OfferBundle {
    // The period is fixed to UNKNOWN, so only the Unknown branch runs and durationFunc always gets
    // PeriodUnit.ZeroPeriod. The other branches use a count of 0.
    val period = SubscriptionPeriod.UNKNOWN

    val periodUnit = when (period) {
        SubscriptionPeriod.UNKNOWN -> PeriodUnit.ZeroPeriod
        SubscriptionPeriod.DAY -> PeriodUnit.Day(0)
        SubscriptionPeriod.WEEK -> PeriodUnit.Week(0)
        SubscriptionPeriod.MONTH -> PeriodUnit.Month(0)
        SubscriptionPeriod.YEAR -> PeriodUnit.Year(0)
    }

    return OfferBundle(
        durationReadable = durationFunc(periodUnit),
        kind = kind,
        offerUrl = url.orEmpty(),
        offerSku = sku.orEmpty(),
        basicSku = basicSku.orEmpty(),
        duration = periodUnit,
        counterTime = counterTime,
    )
}
