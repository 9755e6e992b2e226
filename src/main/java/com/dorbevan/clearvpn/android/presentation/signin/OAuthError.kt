package com.dorbevan.clearvpn.android.presentation.signin

/** A provider's sign-in that ended with an error the user can retry. */
class OAuthError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
