/*
 * City and country of one server result, from lowercase JSON keys.
 */
package speedtest.result

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("city") var city: String,
    @SerializedName("country") var country: String
)
