/*
 * Tree node part made of a type bit set and raw bytes; toString labels the part by its type.
 */
package app.api

class UriPart(val type: Byte, val value: ByteArray) {

    /**
     * Bits are tested from root upward, so a type with several bits set, e.g. 6 (scheme and host),
     * prints as scheme. String(value) decodes the bytes with the platform default charset.
     */
    override fun toString(): String {
        // type is a bit set: 1 root, 2 scheme, 4 host, 8 path segment
        return StringBuilder()
            .append("Type: ")
            .append(
                when {
                    (type.toInt() and 1) != 0 -> "root"
                    (type.toInt() and 2) != 0 -> "scheme"
                    (type.toInt() and 4) != 0 -> "host"
                    (type.toInt() and 8) != 0 -> "path_segment"
                    else -> "unknown"
                }
            )
            .append(", Value: ")
            .append(String(value)).toString()

    }
}
