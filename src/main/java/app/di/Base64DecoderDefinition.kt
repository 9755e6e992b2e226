/*
 * Koin definition that builds a Base64Decoder around the AppState resolved from the scope;
 * injection parameters are not used.
 */
package app.di

import app.prefs.AppState
import app.vpn.Base64Decoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Base64DecoderDefinition : Function2<Scope, ParametersHolder, Base64Decoder> {
	override fun invoke(p1: Scope, p2: ParametersHolder): Base64Decoder {
		return Base64Decoder(p1.get<AppState>())
	}
}
