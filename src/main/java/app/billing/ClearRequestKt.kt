/*
 * Collects OAuth sign-in fields through a DSL whose property setters forward each value to a
 * private ClearRequest.Builder and also keep a local copy. Reading a property returns that copy,
 * and build() returns the builder's result.
 */
package app.billing

/**
 * Kotlin builder block for [ClearRequest] (the OAuth sign-in payload): each provided_* value goes
 * to its builder field; only assigned values are set.
 */
inline fun clearRequest(block: ClearRequestKt.Dsl.() -> Unit): ClearRequest =
    ClearRequestKt.Dsl().apply(block).build()

object ClearRequestKt {
    class Dsl {
        private val builder = ClearRequest.Builder()

        /**
         * Reads back 0 until assigned; assigning 0 explicitly still calls setOauthType.
         */
        var providedTypeValue: Int = 0
            set(value) { field = value; builder.setOauthType(value) }

        /**
         * The String properties below follow the same pattern: each reads as an empty string until
         * assigned.
         */
        var providedIdToken: String = ""
            set(value) { field = value; builder.setIdToken(value) }

        var providedAccessToken: String = ""
            set(value) { field = value; builder.setAccessToken(value) }

        var providedRefreshToken: String = ""
            set(value) { field = value; builder.setRefreshToken(value) }

        var providedFullname: String = ""
            set(value) { field = value; builder.setFullName(value) }

        var providedEmail: String = ""
            set(value) { field = value; builder.setEmail(value) }

        var providedPicture: String = ""
            set(value) { field = value; builder.setPicture(value) }

        fun build(): ClearRequest = builder.build()
    }
}
