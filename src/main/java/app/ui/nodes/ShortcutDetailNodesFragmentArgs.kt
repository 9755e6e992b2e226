/*
 * Carries the nodes screen's navigation arguments and rebuilds them from a Bundle. Only shortcutId
 * is required. Each other string stays null and isV3 stays false when its key is absent.
 */
package app.ui.nodes

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShortcutDetailNodesFragmentArgs(
    val shortcutId: String,
    val groupId: String? = null,
    val groupSlug: String? = null,
    val shortcutSlug: String? = null,
    val shortcutTitle: String? = null,
    val caller: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val isV3: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShortcutDetailNodesFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ShortcutDetailNodesFragmentArgs::class.java.classLoader
            val value0 = if (bundle.containsKey("groupId")) {
                // A present key that holds null also gives null.
                bundle.getString("groupId")
            } else {
                null
            }
            val value1 = if (bundle.containsKey("groupSlug")) {
                bundle.getString("groupSlug")
            } else {
                null
            }
            // A missing shortcutId key throws IllegalArgumentException. So does a present key that
            // holds null, because the property is non-null.
            if (!bundle.containsKey("shortcutId")) {
                throw IllegalArgumentException("Required argument \"shortcutId\" is missing and does not have an android:defaultValue")
            }
            val value2 = bundle.getString("shortcutId")
            if (value2 == null) {
                throw IllegalArgumentException("Argument \"shortcutId\" is marked as non-null but was passed a null value.")
            }
            val value3 = if (bundle.containsKey("shortcutSlug")) {
                bundle.getString("shortcutSlug")
            } else {
                null
            }
            val value4 = if (bundle.containsKey("shortcutTitle")) {
                bundle.getString("shortcutTitle")
            } else {
                null
            }
            val value5 = if (bundle.containsKey("caller")) {
                bundle.getString("caller")
            } else {
                null
            }
            // The three campaign values come from the snake_case keys utm_source, utm_medium and
            // utm_campaign, which differ from the camelCase property names.
            val value6 = if (bundle.containsKey("utm_source")) {
                bundle.getString("utm_source")
            } else {
                null
            }
            val value7 = if (bundle.containsKey("utm_medium")) {
                bundle.getString("utm_medium")
            } else {
                null
            }
            val value8 = if (bundle.containsKey("utm_campaign")) {
                bundle.getString("utm_campaign")
            } else {
                null
            }
            // isV3 is read with getBoolean only when its key exists, and is false otherwise.
            val value9 = if (bundle.containsKey("isV3")) {
                bundle.getBoolean("isV3")
            } else {
                false
            }
            // The arguments are positional. value2, the shortcutId, goes first to match the
            // constructor, followed by value0 and value1 for the group fields. Reordering the
            // properties or renumbering the locals must keep this mapping aligned.
            return ShortcutDetailNodesFragmentArgs(
                value2,
                value0,
                value1,
                value3,
                value4,
                value5,
                value6,
                value7,
                value8,
                value9
            )
        }
    }
}
