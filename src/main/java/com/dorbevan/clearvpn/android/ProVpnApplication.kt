/*
 * Starts Firebase, then starts Koin with the app's modules, then runs every initializer of the
 * InitializerSet.
 */
package com.dorbevan.clearvpn.android

import android.app.Application
import app.di.appModules
import app.navactions.StartKoinBlock
import app.startup.InitializerSet
import com.google.firebase.FirebaseApp
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The app's process entry: starts Koin with the app's modules, then runs the startup steps.
 */
open class ProVpnApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // What FirebaseInitProvider does on a device; the definitions below log through Crashlytics.
        FirebaseApp.initializeApp(this)
        // Koin must be started before the lookup below; getOrNull skips the startup steps when no
        // InitializerSet is defined.
        val koin = startKoin(StartKoinBlock(this, modules)).koin
        koin.getOrNull<InitializerSet>()?.initializers?.forEach { it.initialize(this) }
    }

    companion object {
        /** The modules of app/di that make up the object graph (app/di/ModuleList.kt). */
        val modules: List<Module> = appModules
    }
}
