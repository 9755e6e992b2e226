package com.dorbevan.clearvpn.android.presentation.signin

import android.text.method.PasswordTransformationMethod

/** Shows a password field's characters as dots. */
object PasswordTransformation : PasswordTransformationMethod()
