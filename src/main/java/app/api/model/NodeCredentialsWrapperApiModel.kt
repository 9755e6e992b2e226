/*
 * Login and password pair whose JSON names are fixed by SerializedName, so renaming the properties
 * keeps the wire format.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class NodeCredentialsWrapperApiModel(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String
)
