/*
 * Koin definition that builds an async AppsServiceStub over the resolved ManagedChannel. It wraps
 * the channel with the resolved ClientInterceptor and attaches the resolved CallCredentials to the
 * default call options, so every call made through the stub goes through the interceptor and
 * carries those credentials. The stub is returned typed only as Any.
 */
package app.di

import app.billing.AppsServiceGrpc

internal object ChannelSingletonFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): Any {
        val builder = _this.get<io.grpc.CallCredentials>(io.grpc.CallCredentials::class, null, null)
        val channelHolder = _this.get<io.grpc.ManagedChannel>(io.grpc.ManagedChannel::class, null, null)
        val metadataInterceptor = _this.get<io.grpc.ClientInterceptor>(io.grpc.ClientInterceptor::class, null, null)
        // Async stub call options carrying the call credentials
        val asyncOptions = io.grpc.CallOptions.DEFAULT
        checkNotNull(channelHolder) { "channel" }
        // The resolved io.grpc.CallCredentials instance is placed in the call options.
        val callOptions = asyncOptions.withCallCredentials(builder)
        val channel = io.grpc.ClientInterceptors.intercept(channelHolder, listOf(metadataInterceptor))
        return io.grpc.stub.AbstractAsyncStub.newStub({ ch, options -> AppsServiceGrpc.AppsServiceStub(ch, options) }, channel, callOptions)
    }
}
