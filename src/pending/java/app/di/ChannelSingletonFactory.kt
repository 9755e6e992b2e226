package app.di

import app.billing.AppsServiceGrpc

/**
 * Creates the asynchronous AppsService stub over the shared channel, with the metadata interceptor
 * applied to every call.
 */
internal object ChannelSingletonFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(_this: org.koin.core.scope.Scope, it: org.koin.core.parameter.ParametersHolder): Any {
        val builder = _this.a<io.grpc.CallCredentials>(io.grpc.CallCredentials::class, null, null)
        val channelHolder = _this.a<io.grpc.ManagedChannel>(io.grpc.ManagedChannel::class, null, null)
        val metadataInterceptor = _this.a<io.grpc.ClientInterceptor>(io.grpc.ClientInterceptor::class, null, null)
        // Async stub call options carrying the call credentials
        val asyncOptions = io.grpc.CallOptions.k.f(io.grpc.stub.ClientCalls.b, io.grpc.stub.ClientCalls.d_3.ASYNC)
        // Fails early with a named error if the channel is null.
        r8.d_2.l(channelHolder, "channel")
        val optionsBuilder = io.grpc.CallOptions.c(asyncOptions)
        // The resolved io.grpc.CallCredentials instance is placed in the call options.
        optionsBuilder.d = builder
        val callOptions = io.grpc.CallOptions(optionsBuilder)
        val channel = hl.g.a(channelHolder, listOf(metadataInterceptor))
        return AppsServiceGrpc.AppsServiceStub(channel, callOptions)
    }
}
