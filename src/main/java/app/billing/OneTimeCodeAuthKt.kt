/*
 * Wraps a OneTimeCodeAuth.Builder in a DSL whose properties read and write the builder directly
 * and keep no copy of their own.
 */
package app.billing

/**
 * Kotlin builder block for [OneTimeCodeAuth], in the form the protobuf Kotlin generator gives.
 */
inline fun oneTimeCodeAuth(block: OneTimeCodeAuthKt.Dsl.() -> Unit): OneTimeCodeAuth =
    OneTimeCodeAuthKt.Dsl().apply(block).build()

object OneTimeCodeAuthKt {
    class Dsl {
        private val builder = OneTimeCodeAuth.Builder()

        /**
         * Each read calls builder.build() and takes the field from that message, so it reflects
         * every earlier assignment.
         */
        var oneTimeCode: String
            get() = builder.build().oneTimeCode
            set(value) { builder.setOneTimeCode(value) }

        var respondTo: String
            get() = builder.build().respondTo
            set(value) { builder.setRespondTo(value) }

        fun build(): OneTimeCodeAuth = builder.build()
    }
}
