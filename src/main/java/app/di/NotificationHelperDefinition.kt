/*
 * Koin definition that creates a NotificationHelper from the scope's unqualified Context; any
 * ParametersHolder contents are ignored.
 */
package app.di

import android.content.Context
import app.vpn.NotificationHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

public object NotificationHelperDefinition : Function2<Scope, ParametersHolder, NotificationHelper> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): NotificationHelper {
    return NotificationHelper(p1.get(Context::class, null, null))
  }
}
