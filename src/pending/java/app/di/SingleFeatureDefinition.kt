package app.di

import app.core.DeepLinkRelay
import org.koin.dsl.module

val singleFeatureModule = module {
    // Single so all consumers share one DeepLinkRelay.
    single {
        DeepLinkRelay()
    }
}
