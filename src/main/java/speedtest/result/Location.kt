package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * These keys are lowercase, unlike the capitalised keys of the measurement classes.
 */
data class Location(
    @ApiField("city") var city: String,
    @ApiField("country") var country: String
)
