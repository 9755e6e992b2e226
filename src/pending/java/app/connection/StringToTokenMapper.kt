/*
 * Wraps each input string, empty included, in a TokenResult.Token and returns it as Any.
 */
package app.connection

import app.model.TokenResult

internal object StringToTokenMapper : (String) -> Any {

    override fun invoke(p1: String): Any {
        return TokenResult.Token(p1)
    }

}
