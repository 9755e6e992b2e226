// Stand-in for the Unleash proxy client SDK (io.getunleash), which no registry serves:
// the last toggles fetched from the proxy, by name, kept in memory.
package io.getunleash.cache

import io.getunleash.data.Toggle

class InMemoryToggleCache {
    @Volatile
    private var toggles: Map<String, Toggle> = emptyMap()

    fun read(): Map<String, Toggle> = toggles

    fun write(toggles: Map<String, Toggle>) {
        this.toggles = toggles
    }
}
