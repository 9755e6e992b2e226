package com.dorbevan.clearvpn.android.data.cache.entity

/**
 * valueType is the integer stored in AppModeEntity.envType and must match its mapping. LOCAL is
 * a backend on this machine: its host and port come from the system properties backend.host and
 * backend.port (127.0.0.1 and 50051 when unset), spoken to in plaintext.
 */
enum class Env(val valueType: Int) {
    PROD(0) {
        override val host: String = "api.appbackend.example"
        override val slug: String = "production"
    },
    DEV(1) {
        override val host: String = "dev.appbackend.example"
        override val slug: String = "development"
    },
    LOCAL(2) {
        override val host: String get() = System.getProperty("backend.host", "127.0.0.1")
        override val port: Int get() = Integer.getInteger("backend.port", 50051)
        override val plaintext: Boolean = true
        override val slug: String = "local"
    };

    abstract val host: String
    abstract val slug: String
    open val port: Int = 443
    open val plaintext: Boolean = false

    companion object
}
