package app.auth

import app.vpn.ErrorMatcher
import retrofit2.HttpException

/**
 * True for an HTTP failure (a Retrofit HttpException) with the given status code.
 */
fun ErrorMatcher.hasHttpCode(t: Throwable, code: Int): Boolean = t is HttpException && t.code() == code
