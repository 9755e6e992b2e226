/*
 * Fluent builder contract for a shortcut group list item. Every setter returns the builder so
 * calls chain, covering ids, resource ids for title, subtitle and icon, state flags and two
 * callbacks. The click listener takes two strings and two integers, and the expand listener takes
 * two strings; both return Unit so Kotlin lambdas fit.
 */
package app.ui.shortcut;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ShortcutGroupModelBuilder {

    ShortcutGroupModelBuilder id(CharSequence id);

    ShortcutGroupModelBuilder shortcutId(String shortcutId);

    ShortcutGroupModelBuilder groupId(String groupId);

    ShortcutGroupModelBuilder titleResId(int titleResId);

    ShortcutGroupModelBuilder subTitleResId(int subTitleResId);

    ShortcutGroupModelBuilder iconResId(int iconResId);

    ShortcutGroupModelBuilder shouldPay(boolean shouldPay);

    ShortcutGroupModelBuilder connecting(boolean connecting);

    ShortcutGroupModelBuilder connected(boolean connected);

    ShortcutGroupModelBuilder selected(boolean selected);

    ShortcutGroupModelBuilder expandable(boolean expandable);

    ShortcutGroupModelBuilder shortcutClickListener(Function4<? super String, ? super String, ? super Integer, ? super Integer, Unit> listener);

    ShortcutGroupModelBuilder shortcutExpandClickListener(Function2<? super String, ? super String, Unit> listener);
}
