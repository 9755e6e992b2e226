package app.connection

import app.auth.CursorGroupMapper
import app.model.Slot
import app.usecase.CompletableUseCase
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import io.reactivex.Single

class ProtocolRouteAction(private val accountService: BillingApi, private val marketingService: ServiceRepository) : CompletableUseCase<Slot, Purchase?>() {
    override fun execute(params: Slot): Single<Purchase?> =
        when (params) {
            // Empty and Full load directly from accountService.
            Slot.Empty -> accountService.loadEmptySlot()
            Slot.Full -> accountService.loadFullSlot()
            // Loading first requests an id, then resolves it through CursorGroupMapper with the
            // argument 3.
            Slot.Loading -> marketingService.requestId().flatMap(
                CursorGroupMapper({ id: String -> marketingService.resolveId(id) }, 3))
        }
}
