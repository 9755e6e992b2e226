/*
 * Fluent builder contract for a shortcut info item, setting ids, text, icon URL, flags and a click
 * listener; each setter returns the builder, and the listener takes two strings and two integers.
 */
package app.ui.shortcut;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public interface ShortcutInfoModelBuilder {

    ShortcutInfoModelBuilder id(CharSequence id);

    ShortcutInfoModelBuilder shortcutId(String shortcutId);

    ShortcutInfoModelBuilder title(String title);

    ShortcutInfoModelBuilder iconUrl(String iconUrl);

    ShortcutInfoModelBuilder shouldPay(boolean shouldPay);

    ShortcutInfoModelBuilder description(String description);

    ShortcutInfoModelBuilder connecting(boolean connecting);

    ShortcutInfoModelBuilder selected(boolean selected);

    ShortcutInfoModelBuilder shortcutClickListener(Function4<? super String, ? super String, ? super Integer, ? super Integer, Unit> listener);
}
