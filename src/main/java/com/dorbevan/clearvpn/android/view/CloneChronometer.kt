package com.dorbevan.clearvpn.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * The resend countdown of the one-time code screen: a Chronometer whose base is the
 * elapsedRealtime at which a new code may be asked for, counting down to it.
 */
class CloneChronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chronometer(context, attrs, defStyleAttr)
