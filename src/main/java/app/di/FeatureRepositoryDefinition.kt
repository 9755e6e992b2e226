package app.di

import android.content.Context
import app.vpn.FeatureRepository
import app.prefs.AppState
import com.google.gson.Gson
import io.getunleash.UnleashClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds FeatureRepository with the unqualified Gson, not the "gson_pretty" one; argument
 * order follows the constructor.
 */
public object FeatureRepositoryDefinition : Function2<Scope, ParametersHolder, FeatureRepository> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): FeatureRepository {
    return FeatureRepository(p1.get(AppState::class, null, null), p1.get(Context::class, null, null), p1.get(UnleashClient::class, null, null), p1.get(Gson::class, null, null))
  }
}
