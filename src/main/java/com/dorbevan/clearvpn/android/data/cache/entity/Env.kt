package com.dorbevan.clearvpn.android.data.cache.entity

/**
 * valueType is the integer stored in AppModeEntity.envType and must match its mapping.
 */
enum class Env(val valueType: Int) {
    PROD(0) {
        override val host: String = "api.appbackend.example"
        override val slug: String = "production"
    },
    DEV(1) {
        override val host: String = "dev.appbackend.example"
        override val slug: String = "development"
    };

    abstract val host: String
    abstract val slug: String

    companion object
}
