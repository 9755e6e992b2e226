/*
 * Holds a nullable fid and auth token, and toString prints both under the FirebaseInstallationId
 * label.
 */
package ui

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
