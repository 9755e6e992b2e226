/*
 * Packs a segment base value and a primary or secondary marker into one byte, then reads the
 * markers back.
 */
package app.api

class UriSegmentData(var flags: Byte) {

    /**
     * Secondary takes precedence, so this constructor never sets both 0x20 and 0x10.
     */
    constructor(base: Byte, uriComponentValue: String) : this(base.toInt()
            .or(if (uriComponentValue.isSecondary) 0x20 else if (uriComponentValue.isPrimary) 0x10 else 0x00)
            .toByte())

    val isPrimary: Boolean
    val isSecondary: Boolean
    val isUnmarked: Boolean

    /**
     * Computed once; later writes to flags do not update them.
     */
    init {
        isPrimary = flags.toInt() and 0x10 != 0
        isSecondary = flags.toInt() and 0x20 != 0
        isUnmarked = !isPrimary && !isSecondary
    }
}
