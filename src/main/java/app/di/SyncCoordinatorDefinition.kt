/*
 * Koin definition that returns a ProfileRepositoryImpl built from nine scope lookups passed in
 * constructor order. InstalledAppsProvider is imported under the alias DataAdapter, so the
 * DataAdapter lookup resolves InstalledAppsProvider. Eight lookups are unqualified. The Gson
 * lookup uses the named qualifier, and a Koin qualified lookup does not fall back to an
 * unqualified definition, so resolution fails unless a "gson_pretty" Gson is registered.
 * Parameters are ignored.
 */
package app.di

import android.content.Context
import app.core.EventRelay
import app.core.LoadingState
import app.prefs.AppState
import app.vpn.ProfileRepositoryImpl
import app.work.WorkScheduler
import app.vpn.InstalledAppsProvider as DataAdapter
import com.google.gson.Gson
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.auth.NetworkProfiler
import app.auth.ServiceClient

public object SyncCoordinatorDefinition : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ProfileRepositoryImpl {
    // Only the Gson is qualified: it must be the one registered under "gson_pretty", not the
    // unqualified parser.
    return ProfileRepositoryImpl(p1.get(AppState::class, null, null), p1.get(Context::class, null, null), p1.get(ServiceClient::class, null, null), p1.get(NetworkProfiler::class, null, null), p1.get(DataAdapter::class, null, null), p1.get(EventRelay::class, null, null), p1.get(LoadingState::class, null, null), p1.get(WorkScheduler::class, null, null), p1.get(Gson::class, named("gson_pretty"), null))
  }
}
