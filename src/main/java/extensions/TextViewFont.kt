/*
 * A TextView extension that applies a font resource as the typeface.
 */
package extensions

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Sets the text's typeface from a font resource; an unknown or unloadable font leaves the current one. */
fun TextView.setFont(@FontRes fontId: Int) {
    // Loads the font synchronously on the calling thread.
    ResourcesCompat.getFont(context, fontId)?.let { typeface = it }
}
