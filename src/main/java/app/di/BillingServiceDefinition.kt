/*
 * Koin definition that assembles a BillingService from eight dependencies, each resolved from the
 * calling scope with no qualifier and no parameters. The arguments are fetched in constructor
 * order. Koin throws when a lookup has no matching definition, so every one of the eight types
 * must be registered unqualified. The ParametersHolder is ignored.
 */
package app.di

import android.content.Context
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.BillingService
import app.auth.NetworkProfiler
import app.auth.ServiceApi
import app.auth.ServiceClient
import app.work.WorkScheduler
import com.google.gson.Gson
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object BillingServiceDefinition : Function2<Scope, ParametersHolder, BillingService> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): BillingService {
    // This takes the unqualified Gson, unlike ProfileRepositoryImpl, which takes the
    // "gson_pretty" one.
    return BillingService(p1.get(Gson::class, null, null), p1.get(Context::class, null, null), p1.get(AppState::class, null, null), p1.get(ServiceApi::class, null, null), p1.get(ServiceClient::class, null, null), p1.get(NetworkProfiler::class, null, null), p1.get(EventRelay::class, null, null), p1.get(WorkScheduler::class, null, null))
  }
}
