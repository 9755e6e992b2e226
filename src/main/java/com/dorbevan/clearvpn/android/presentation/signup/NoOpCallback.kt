/*
 * Empty callback of the same type as NoOpAction; calling it has no effect.
 */
package com.dorbevan.clearvpn.android.presentation.signup

val NoOpCallback: () -> Unit = {}
