/*
 * Scans template text character by character; each check fails at the first problem it finds and
 * returns nothing on success.
 */
package app.api

/**
 * Checks on the parts of a deep link template while the registry is built; a bad template
 * throws IllegalArgumentException.
 */
object UriEncoding {

    /** Placeholders are "{name}" with a name, and never nested. */
    fun validate(value: String) {
        // open holds the index of the unclosed '{', or -1; "{id}" passes, while "{}", "}", "{a{b}"
        // and "{a" all throw.
        var open = -1
        value.forEachIndexed { i, c ->
            when (c) {
                '{' -> require(open < 0) { "Nested placeholder in $value" }.also { open = i }
                '}' -> require(open >= 0 && i > open + 1) { "Empty or unopened placeholder in $value" }.also { open = -1 }
            }
        }
        require(open < 0) { "Unclosed placeholder in $value" }
    }

    /** A "<key>" segment is the whole segment and holds no placeholder. */
    fun validateSegment(segment: String) {
        // Segments without angle brackets are not checked; any other must satisfy isSecondary and
        // not isPrimary.
        if (segment.contains('<') || segment.contains('>')) {
            require(segment.isSecondary && !segment.isPrimary) { "Invalid configurable segment $segment" }
        }
    }
}
