/*
 * Starts the real application under Robolectric and inspects the Koin graph its start builds.
 * Every definition must resolve, and the database definition must open with the expected name and
 * schema.
 */
package com.dorbevan.clearvpn.android

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProVpnApplicationTest {

    @After
    fun stopAppKoin() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun startedAppResolvesEveryDefinitionOfItsModules() {
        ApplicationProvider.getApplicationContext<ProVpnApplication>()
        val koin = GlobalContext.get()
        // A definition bound under extra types appears once per key in the registry; distinct
        // keeps one of each.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.isNotEmpty())
        // Each definition is resolved by its primary type and qualifier. A failure is reported
        // with the last cause in its chain, the root under any wrapping exceptions.
        val failures = definitions.mapNotNull { d ->
            runCatching { assertNotNull(koin.get<Any>(d.primaryType, d.qualifier)) }.exceptionOrNull()?.let { e -> "$d: ${generateSequence(e) { it.cause }.last()}" }
        }
        // The message lists every failure, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The graph's own database definition opens "clear-db" at schema 28. */
    @Test
    fun startedAppOpensItsDatabaseAtSchema28() {
        ApplicationProvider.getApplicationContext<ProVpnApplication>()
        val db = GlobalContext.get().get<AppDatabase>()
        assertEquals("clear-db", db.openHelper.databaseName)
        assertEquals(28, db.openHelper.readableDatabase.version)
    }
}
