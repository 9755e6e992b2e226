/*
 * Converts a shortcut joined with its group into the app model. The shortcut is always marked not
 * expandable, and the group is mapped to its UI model.
 */
package app.connection

import app.bundles.ShortcutV2WithShortcutGroupEntity
import app.bundles.toModel
import app.bundles.toUiModel
import app.model.ShortcutWithGroup

internal object PurchaseStateMapper : (ShortcutV2WithShortcutGroupEntity) -> ShortcutWithGroup {
  override fun invoke(it: ShortcutV2WithShortcutGroupEntity): ShortcutWithGroup = ShortcutWithGroup(it.shortcut.toModel(isExpandable = false), it.group.toUiModel())
}
