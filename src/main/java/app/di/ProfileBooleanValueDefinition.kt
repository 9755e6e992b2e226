/*
 * Koin definition that builds a ProfileBooleanValue from the SubscriptionSettings bound in the
 * resolving scope.
 */
package app.di

import app.connection.ProfileBooleanValue
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import runtime.TypeRefs

object ProfileBooleanValueDefinition : Function2<Scope, ParametersHolder, ProfileBooleanValue> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileBooleanValue {
        // SubscriptionSettings is looked up by type, with no qualifier, once per call.
        return ProfileBooleanValue(p1.get(TypeRefs.typeOf(SubscriptionSettings::class.java), null, null))
    }
}
