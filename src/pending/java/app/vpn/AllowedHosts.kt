/*
 * Holds a fixed list of five base URLs, built once per instance and exposed as allowedUrls.
 */
package app.vpn

class AllowedHosts : Marker {

    val allowedUrls: List<String> = listOf(
        "https://analytics.example/",
        "https://support.example",
        "https://account.example",
        "https://play.google.com",
        "https://maps.googleapis.com",
    )

    init {
        // The created list is not kept
        ArrayList<String>()
    }
}
