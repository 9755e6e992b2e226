package com.dorbevan.clearvpn.android.data.service

import android.os.Looper
import android.service.quicksettings.Tile
import app.api.model.ConnectionState
import app.connection.ConnectionStatusFlow
import app.connection.ProfileFlagUpdater
import app.connection.ProfileSettingsValue
import app.connection.ShortcutProfileStream
import app.connection.ShortcutReconnector
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickTileServiceTest {

    private val calls = mutableListOf<String>()

    /** No connection, a guest-less profile (LaterUpgrade) and no optimal location. */
    private inline fun <reified T> answering(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            when {
                m.name == "observeStatusMessages" -> Flowable.just(Triple("", "", ConnectionState.Initial()))
                m.returnType == Maybe::class.java -> Maybe.empty<Any>()
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    @Before
    fun graph() {
        stopKoin()
        val shortcuts = answering<MainViewModel>()
        val profile = answering<SubscriptionSettings>()
        startKoin {
            modules(module {
                single { ConnectionStatusFlow(shortcuts) }
                single { ShortcutProfileStream(shortcuts, profile) }
                single { ProfileSettingsValue(profile) }
                single { ShortcutReconnector(shortcuts) }
                single { ProfileFlagUpdater(profile) }
            })
        }
    }

    @After
    fun end() = stopKoin()

    @Test
    fun tileShowsTheInactiveStateAndAClickOnAnActiveTileReconnects() {
        val service = Robolectric.buildService(QuickTileService::class.java).create().get()
        service.qsTile.state = Tile.STATE_ACTIVE
        service.onStartListening()
        run { repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.qsTile.state == Tile.STATE_INACTIVE) return@run
            Thread.sleep(25)
        } }
        assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)

        service.qsTile.state = Tile.STATE_ACTIVE
        service.onClick()
        assertEquals(listOf("resume", "start"), calls.filter { it == "resume" || it == "start" })
    }
}
