package app.api.model

/**
 * ISP details for server.
 *
 */
data class ISPApiModel(
    val autonomousSystemNumber: String,
    val autonomousSystemOrganization: String,
    val isp: String,
    val organization: String,
)
