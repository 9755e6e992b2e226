/*
 * Holds three optional project identifiers, all nullable and defaulting to null.
 */
package app.remoteconfig

class ProjectIdentity(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null,
)
