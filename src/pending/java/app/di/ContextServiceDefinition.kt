package app.di

import android.content.Context
import app.vpn.TunBuilder
import org.koin.dsl.module

val androidModule = module {
    // Single keeps one TunBuilder for the app, shared with the NEED-OK handler.
    single {
        TunBuilder(
            get<Context>(),
            get()
        )
    }
}
