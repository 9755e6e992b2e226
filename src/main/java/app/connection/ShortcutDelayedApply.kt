/*
 * Posts applyParams for the given shortcut on the handler, 150 milliseconds later.
 */
package app.connection

import android.os.Handler
import app.model.ServerShortcut

fun ShortcutParamsUpdater.postDelayedApply(handler: Handler, params: ServerShortcut) {
  handler.postDelayed({ applyParams(params) }, 150)
}
