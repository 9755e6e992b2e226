package com.dorbevan.clearvpn.android.presentation.shortcut

import app.model.ShortcutV2Model
import app.model.ShortcutWithCluster

/** The shortcut's own model under the name the shortcut lists and their comparators use. */
val ShortcutWithCluster.model: ShortcutV2Model get() = shortcut
