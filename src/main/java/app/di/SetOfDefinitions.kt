/*
 * Koin definition that produces the set of startup Initializer instances. Each initializer is
 * built with dependencies pulled from the scope by the type its constructor expects.
 */
package app.di

import app.startup.AbTestInitializer
import app.startup.AnalyticsInitializer
import app.startup.AppsFlyerInitializer
import app.startup.DeviceInfoInitializer
import app.startup.ErrorHandlerInitializer
import app.startup.FirebaseInitializer
import app.startup.Initializer
import app.startup.LaunchCountInitializer
import app.startup.NativeLibInitializer
import app.startup.NoOpInitializer
import app.startup.NoopAppInitializer
import app.startup.NotificationsInitializer
import app.startup.OneSignalInitializer
import app.startup.RemoteConfigInitializer
import app.startup.SentryInitializer
import app.startup.UnleashPollingInitializer
import app.startup.ZendeskInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetOfDefinitions : Function2<Scope, ParametersHolder, Set<Initializer>> {
	override fun invoke(p1: Scope, p2: ParametersHolder): Set<Initializer> {
		// Each untyped get infers its type from the constructor parameter, so one missing binding
		// makes the whole set fail to build. setOf keeps insertion order, so iteration visits the
		// initializers in the listed order. An element equal to an earlier one would be dropped,
		// which can only happen if an Initializer overrides equals.
		return setOf(
			NoopAppInitializer(),
			RemoteConfigInitializer(p1.get()),
			DeviceInfoInitializer(p1.get()),
			SentryInitializer(p1.get()),
			AnalyticsInitializer(p1.get()),
			NoOpInitializer(),
			NotificationsInitializer(p1.get()),
			OneSignalInitializer(p1.get()),
			NativeLibInitializer(),
			ZendeskInitializer(),
			ErrorHandlerInitializer(),
			LaunchCountInitializer(p1.get(), p1.get()),
			AbTestInitializer(p1.get()),
			AppsFlyerInitializer(p1.get(), p1.get(), p1.get(), p1.get()),
			FirebaseInitializer(),
			UnleashPollingInitializer(p1.get())
		)
	}
}
