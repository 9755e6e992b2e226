/*
 * Shared empty action for places that need a () -> Unit but have nothing to run.
 */
package com.dorbevan.clearvpn.android.presentation.signup

val NoOpAction: () -> Unit = {}
