/*
 * Defines the concrete Epoxy header models of the shortcut lists. The first is the sort header for
 * all shortcuts, which also serves as the ShortcutSortHeaderModelBuilder. The second is the recent
 * header, which has no attributes.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.ui.shortcut.NodeSortMode
import app.ui.shortcut.ShortcutSortHeaderModelBuilder
import com.dorbevan.clearvpn.android.R

/*
 * The concrete header models of the shortcut lists, as Epoxy's processor makes them from the
 * @EpoxyModelClass classes: the layout, the builder's chained setters, and equality over the
 * hashed attributes (the click listener is DoNotHash, so only its presence counts).
 */

class ShortcutsHeaderAll_ : ShortcutsHeaderAll(), ShortcutSortHeaderModelBuilder {
    override fun id(key: CharSequence?): ShortcutsHeaderAll_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_shortcut_group_shortcuts_header_all
    /**
     * The builder interface's setters return this subtype so that calls can chain. Because
     * sortMode is part of equality, switching it rebinds the header.
     */
    override fun sortMode(sortMode: NodeSortMode): ShortcutsHeaderAll_ = apply { this.sortMode = sortMode }
    override fun headerClickListener(listener: (() -> Unit)?): ShortcutsHeaderAll_ = apply { headerClickListener = listener }
    /**
     * A new click lambda on each build keeps the model equal as long as a listener is set on both
     * sides. Going from null to set, or back, counts as a change.
     */
    override fun equals(other: Any?): Boolean = other is ShortcutsHeaderAll_ && super.equals(other) &&
        sortMode == other.sortMode && (headerClickListener == null) == (other.headerClickListener == null)
    override fun hashCode(): Int = listOf(super.hashCode(), sortMode, headerClickListener != null).hashCode()
}

/**
 * Has no attributes, so only base equality decides whether it is rebound.
 */
class ShortcutsHeaderRecent_ : ShortcutsHeaderRecent() {
    override fun id(key: CharSequence?): ShortcutsHeaderRecent_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_shortcut_group_shortcuts_header_recent
    override fun equals(other: Any?): Boolean = other is ShortcutsHeaderRecent_ && super.equals(other)
    override fun hashCode(): Int = super.hashCode()
}
