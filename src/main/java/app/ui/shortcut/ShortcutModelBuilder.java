/*
 * Fluent builder contract for a single shortcut row. It adds a city, a PingState with a
 * pingRunning flag, and a hashtag list to the ids, text, flags and the two listeners that the
 * group builder also has. Every setter returns the builder so calls chain.
 */
package app.ui.shortcut;

import java.util.List;

import com.dorbevan.clearvpn.android.presentation.shortcut.PingState;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ShortcutModelBuilder {

    ShortcutModelBuilder id(CharSequence id);

    ShortcutModelBuilder shortcutId(String shortcutId);

    ShortcutModelBuilder groupId(String groupId);

    ShortcutModelBuilder title(String title);

    ShortcutModelBuilder city(String city);

    ShortcutModelBuilder iconUrl(String iconUrl);

    ShortcutModelBuilder ping(PingState ping);

    ShortcutModelBuilder shouldPay(boolean shouldPay);

    ShortcutModelBuilder connecting(boolean connecting);

    ShortcutModelBuilder connected(boolean connected);

    ShortcutModelBuilder selected(boolean selected);

    ShortcutModelBuilder pingRunning(boolean pingRunning);

    ShortcutModelBuilder expandable(boolean expandable);

    ShortcutModelBuilder shortcutExpandClickListener(Function2<? super String, ? super String, Unit> listener);

    ShortcutModelBuilder shortcutClickListener(Function4<? super String, ? super String, ? super Integer, ? super Integer, Unit> listener);

    /**
     * Accepts a list of any Hashtag subtype.
     */
    ShortcutModelBuilder hashtags(List<? extends Hashtag> hashtags);
}
