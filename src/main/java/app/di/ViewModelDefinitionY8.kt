/*
 * Builds a ReferralViewModel in one expression: the MarketingParamsUseCase comes from
 * AppUtils.executeRequest and is cast, then DeviceStateStream and EventRelay are resolved with
 * Scope.get, in argument order.
 */
package app.di

import app.connection.DeviceStateStream
import app.connection.MarketingParamsUseCase
import app.core.EventRelay
import app.task.AppUtils
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinitionY8 : Function2<Scope, ParametersHolder, ReferralViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ReferralViewModel(
        prepareCompanyUrlUseCase = AppUtils.executeRequest(p1, "\$this\$viewModel", p2, "it", MarketingParamsUseCase::class.java, null, null) as MarketingParamsUseCase,
        subscribeProfileUseCase = p1.get(DeviceStateStream::class, null, null),
        analyticsPipe = p1.get(EventRelay::class, null, null)
    )
}
