package app.connection

import app.model.PeriodUnit

class ProfileUpdateMapper(private val owner: PromoBundleStream) : (PeriodUnit) -> Any {
    override fun invoke(it: PeriodUnit): Any {
        // Each period unit triggers a fresh offer request on the owner's marketing service.
        return owner.marketingService.requestOffers(it)
    }
}
