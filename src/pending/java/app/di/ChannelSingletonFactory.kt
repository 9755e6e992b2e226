package app.di

import app.billing.AppsServiceGrpc

/**
 * Creates the asynchronous AppsService stub over the shared channel, with the metadata interceptor
 * applied to every call.
 */
internal object ChannelSingletonFactory : Function2<lr.a_2, ir.a_2, Any> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): Any {
        val builder = _this.a<hl.b_2>(hl.b_2::class, null, null)
        val channelHolder = _this.a<hl.n0_2>(hl.n0_2::class, null, null)
        val metadataInterceptor = _this.a<hl.f_2>(hl.f_2::class, null, null)
        // Async stub call options carrying the call credentials
        val asyncOptions = hl.c_2.k.f(pl.d_2.b, pl.d_2.d_3.ASYNC)
        // Fails early with a named error if the channel is null.
        r8.d_2.l(channelHolder, "channel")
        val optionsBuilder = hl.c_2.c(asyncOptions)
        // The resolved hl.b_2 instance is placed in the call options.
        optionsBuilder.d = builder
        val callOptions = hl.c_2(optionsBuilder)
        val channel = hl.g.a(channelHolder, listOf(metadataInterceptor))
        return AppsServiceGrpc.AppsServiceStub(channel, callOptions)
    }
}
