/*
 * Fluent builder contract for the sort header: an id, the current NodeSortMode and a no-argument
 * click callback.
 */
package app.ui.shortcut;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShortcutSortHeaderModelBuilder {

    ShortcutSortHeaderModelBuilder id(CharSequence id);

    ShortcutSortHeaderModelBuilder sortMode(NodeSortMode sortMode);

    ShortcutSortHeaderModelBuilder headerClickListener(Function0<Unit> listener);
}
