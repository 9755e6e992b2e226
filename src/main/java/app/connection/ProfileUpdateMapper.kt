package app.connection

import app.model.PeriodUnit

class ProfileUpdateMapper(private val owner: PromoBundleStream) : (PeriodUnit) -> String {
    override fun invoke(it: PeriodUnit): String {
        // Each period unit is formatted by the owner's marketing service.
        return owner.marketingService.formatOfferPeriod(it)
    }
}
