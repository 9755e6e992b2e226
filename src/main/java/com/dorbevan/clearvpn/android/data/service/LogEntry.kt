/*
 * Holds one log line as a time string and its message; @Keep keeps the class through code
 * shrinking.
 */
package com.dorbevan.clearvpn.android.data.service

import androidx.annotation.Keep

@Keep
data class LogEntry(
    val time: String,
    val message: String
)
