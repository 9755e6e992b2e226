/*
 * Access and refresh token pair whose JSON names are fixed by SerializedName.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class UserTokensWrapperApiModel(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
