/*
 * Sealed set of ping quality levels. Each subtype keeps a time value and maps to its own drawable,
 * so the picker can show an icon per level, and adding a level means adding a subtype with its
 * icon.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.dorbevan.clearvpn.android.R

sealed class PingState {

    data class Na(override val time: Int) : PingState() {
        override fun getIconRes(): Int = R.drawable.ic_picker_ping_na
    }

    data class Good(override val time: Int) : PingState() {
        override fun getIconRes(): Int = R.drawable.ic_picker_ping_good
    }

    data class Ok(override val time: Int) : PingState() {
        override fun getIconRes(): Int = R.drawable.ic_picker_ping_ok
    }

    data class Bad(override val time: Int) : PingState() {
        override fun getIconRes(): Int = R.drawable.ic_picker_ping_bad
    }

    abstract val time: Int

    abstract fun getIconRes(): Int
}
