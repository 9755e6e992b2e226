/*
 * Binary-searches offsets for value + 1, turning a miss into its insertion point.
 */
package app.buffer

import stream.Trie

internal fun Trie.findIndex(value: Int): Int = offsets.binarySearch(value + 1, 0, segments.size).let {
  if (it < 0) it.inv() else it
}
