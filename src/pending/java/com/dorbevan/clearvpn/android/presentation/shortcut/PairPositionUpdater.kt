/*
 * Forwards the stored pair's first and second values to fragment.updatePosition.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

class PairPositionUpdater(
  private val fragment: ShortcutDetailFragment,
  private val pair: Pair<Int, Int>
): Function0<Unit> by {
  fragment.updatePosition(pair.first, pair.second)
}
