package com.dorbevan.clearvpn.android

import android.app.Application
import app.navactions.StartKoinBlock
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The app's process entry: starts Koin with the app's modules.
 */
class ProVpnApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin(StartKoinBlock(this, modules))
    }

    companion object {
        /** The modules of app/di that make up the object graph. */
        val modules: List<Module> = emptyList()
    }
}
