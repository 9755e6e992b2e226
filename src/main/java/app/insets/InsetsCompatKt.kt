/*
 * Shortcuts that read the system bars' insets from WindowInsetsCompat, either as an Insets object
 * or as top and bottom pixel values.
 */
package app.insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * The system bars' part of the window insets: what the screens keep their views clear of.
 */
fun WindowInsetsCompat.systemInset(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

fun WindowInsetsCompat.topInset(): Int = systemInset().top

fun WindowInsetsCompat.bottomInset(): Int = systemInset().bottom

/**
 * Property forms of topInset and bottomInset; neither includes the keyboard insets.
 */
val WindowInsetsCompat.top: Int
    get() = topInset()

val WindowInsetsCompat.bottom: Int
    get() = bottomInset()
