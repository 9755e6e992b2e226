/*
 * Deferred action that, when invoked, passes the stored shortcut item, scale and row holder to the
 * owner presenter's delegate and returns Unit. This lets Kotlin code call it as a no-argument
 * function.
 */
package app.shortcut.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import models.ShortcutItem;

import shortcutlist.ShortcutListAdapter.ViewHolders.ShortcutRowHolder;

public final class ShortcutActionRunner implements Function0 {
    public final HostNode.ShortcutPresenter owner;
    public final ShortcutItem item;
    public final float scale;
    public final ShortcutRowHolder callback;

    public ShortcutActionRunner(HostNode.ShortcutPresenter owner, ShortcutItem item, float scale, ShortcutRowHolder callback) {
        this.owner = owner;
        this.item = item;
        this.scale = scale;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        HostNode.ShortcutPresenter owner = this.owner;
        ShortcutItem item = this.item;
        float scale = this.scale;
        ShortcutRowHolder callback = this.callback;
        // The delegate is read at invoke time, not at construction, so whichever delegate the
        // presenter holds at that moment receives the call.
        owner.delegate.handle(item, scale, callback);
        return Unit.INSTANCE;
    }
}
