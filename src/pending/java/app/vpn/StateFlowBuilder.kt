package app.vpn

import app.bundles.ClusterEntity

// Loads the cluster, maps the result and hands every emitted item to the server list cache.
class StateFlowBuilder(private val target: ServerListSource) :
    (ClusterEntity) -> Any {
    override fun invoke(cachedCluster: ClusterEntity): Any {
        val loader = ClusterLoader(target, cachedCluster)
        val emitter = dm.o_2(loader)
        // Results are mapped with kind 2 of BundleToStateMapper before forwarding.
        val mapper = dm.t_2(emitter, FunctionMapper(BundleToStateMapper, 2))
        val consumer = ResultConsumer(ResultForwarder(target))
        // The returned value comes from dm.h_2 built with the mapper, the forwarding consumer and
        // two default handlers.
        return dm.h_2(mapper, consumer, zl.a_2.d, zl.a_2.c)
    }
}
