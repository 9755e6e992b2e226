/*
 * Feeds clusters into NodesController and checks which node rows it emits and in what order. It
 * compares the adapter's model ids rather than views, so no layout is needed.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import app.model.ClusterModel
import app.ui.nodes.NodesListState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: the node picker keeps the fastest cluster of each city and orders cities by ping, else by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NodesControllerTest {

    /**
     * Country de, with the city in both city fields. Int.MAX_VALUE as the ping sorts after every
     * measured value.
     */
    private fun cluster(id: String, city: String, ping: Int) = ClusterModel(id, "de", city, 0, 0, "", "", ping, city, false)

    private fun rows(vararg clusters: ClusterModel): List<Long> {
        val controller = NodesController()
        controller.setData(NodesListState(clusters = clusters.toList()))
        // Keeps only node rows, so any other rows the controller adds are ignored.
        return controller.adapter.copyOfModels.filterIsInstance<NodeItemModel_>().map { it.id() }
    }

    /**
     * Expected ids go through the same id(String) method, so they hash to the same Long values as
     * the controller's models.
     */
    private fun ids(vararg ids: String) = ids.map { NodeItemModel_().id(it).id() }

    @Test
    fun fastestClusterPerCityOrderedByPingOrName() {
        // Berlin keeps b2, since 30 beats 90. The rest run by ping: 30, then 50, then Aachen's
        // MAX_VALUE last, even though its name sorts first.
        val ids = rows(cluster("b1", "Berlin", 90), cluster("b2", "Berlin", 30), cluster("m1", "Munich", 50), cluster("a1", "Aachen", Int.MAX_VALUE))
        assertEquals(ids("b2", "m1", "a1"), ids)
        // With equal pings the order falls back to the city name; Aachen comes before munich
        // whether or not case is compared.
        val unmeasured = rows(cluster("m1", "munich", Int.MAX_VALUE), cluster("a1", "Aachen", Int.MAX_VALUE))
        assertEquals(ids("a1", "m1"), unmeasured)
    }
}
