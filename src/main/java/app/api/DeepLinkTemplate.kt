/*
 * Registered URI template with its destination, its kind and the placeholder values captured for
 * each matched URI.
 */
package app.api

class DeepLinkTemplate(val uriTemplate: String, val destinationId: Int = 0, val kind: DeepLinkKind) {
    val parameters = LinkedHashMap<ParsedUrl, Map<String, String>>()
}
