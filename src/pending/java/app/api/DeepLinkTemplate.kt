package app.api

class DeepLinkTemplate(val uriTemplate: String, val priority: Int, val kind: DeepLinkKind) {
    val parameters = LinkedHashMap<String, String>()
}
