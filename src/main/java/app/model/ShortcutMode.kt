/*
 * Display modes for a home shortcut card. Each mode supplies resource ids and a label, and binds a
 * ShortcutWithCluster into an ItemHomeShortcutBinding. Every bind sets all four icon views, the
 * overlay background, the title style, and the description's style, drawables and visibility. As a
 * result, a binding last filled by another mode carries no leftover state. Only Streaming reads
 * the enhancements flag.
 */
package app.model

import app.model.ShortcutWithCluster as Shortcut

import android.content.Context
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemHomeShortcutBinding
import app.support.collapse
import app.support.dpToPx
import app.support.hide
import app.support.loadImage
import app.support.setStyledText
import app.support.show

sealed class ShortcutMode {
    abstract val titleRes: Int
    abstract val iconRes: Int
    abstract val subtitleRes: Int

    /**
     * Optimal returns a fixed string, Streaming returns the shortcut title, and Picker returns the
     * title plus a city suffix.
     */
    abstract fun getLabel(context: Context, shortcut: Shortcut): String

    abstract fun bind(shortcut: Shortcut, binding: ItemHomeShortcutBinding, enhancements: Boolean)

    object Optimal : ShortcutMode() {
        override val titleRes = R.string.shortcut_detail_mode_title_optimal_location
        override val subtitleRes = R.string.shortcut_detail_mode_subtitle_optimal_location

        override val iconRes = R.drawable.ic_shortcut_detail_optimal

        override fun getLabel(context: Context, shortcut: Shortcut) =
            context.getString(R.string.main_shortcut_optimal_location)

        // Shows the bezel with the optimal icon and fixed optimal texts; the shortcut's own data
        // is not used.
        override fun bind(shortcut: Shortcut, binding: ItemHomeShortcutBinding, enhancements: Boolean) {
            binding.ivShortcutStreamingIcon.hide()
            binding.ivShortcutPickerIcon.hide()
            binding.vShortcutDetailPickerOverlay
                .setBackgroundResource(R.drawable.bg_item_detail_shortcut_mode)
            binding.vShortcutIconBezel.show()
            binding.ivShortcutOptimalIcon.show()
            with(binding.tvShortcutHomeTitle) {
                setTextAppearance(R.style.Clear_TextView_Main_ShortcutNew_Title)
                setText(R.string.main_shortcut_optimal_location)
            }
            with(binding.tvShortcutHomeDescription) {
                setTextAppearance(R.style.Clear_TextView_Main_ShortcutNew_Description)
                // Zero padding and zero drawable ids clear the disclaimer icon and its 4dp gap
                // that a Streaming bind may have set.
                compoundDrawablePadding = 0
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                setText(R.string.shortcut_detail_mode_subtitle_optimal_location)
            }
            binding.tvShortcutHomeDescription.show()
        }
    }

    object Streaming : ShortcutMode() {
        override val titleRes = R.string.shortcut_detail_mode_title_streaming
        override val subtitleRes = R.string.shortcut_detail_mode_subtitle_streaming

        override val iconRes = R.drawable.ic_shortcut_detail_streaming

        override fun getLabel(context: Context, shortcut: Shortcut) = shortcut.shortcut.title

        override fun bind(shortcut: Shortcut, binding: ItemHomeShortcutBinding, enhancements: Boolean) {
            // Streaming is the only mode that hides the bezel; its icon is loaded from the
            // shortcut's URL.
            binding.vShortcutIconBezel.hide()
            binding.ivShortcutOptimalIcon.hide()
            binding.ivShortcutPickerIcon.hide()
            binding.vShortcutDetailPickerOverlay
                .setBackgroundResource(R.drawable.bg_item_detail_shortcut_picker)
            binding.ivShortcutStreamingIcon.show()
            binding.ivShortcutStreamingIcon.loadImage(shortcut.shortcut.iconUrl)
            binding.tvShortcutHomeTitle.setTextAppearance(R.style.Clear_TextView_Shortcut_Detail_Picker_Title)
            binding.tvShortcutHomeTitle.setText(shortcut.shortcut.title)
            with(binding.tvShortcutHomeDescription) {
                setTextAppearance(R.style.Clear_TextView_Main_ShortcutNew_Description)
                // Leaves a 4dp gap between the start-side disclaimer icon and the text.
                compoundDrawablePadding = dpToPx(4)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_home_shortcut_enhancer_disclaimer, 0, 0, 0
                )
            }
            // With enhancements the disclaimer text is shown. Otherwise the description is emptied
            // and collapsed, leaving only the title.
            if (enhancements) {
                binding.tvShortcutHomeDescription
                    .setText(R.string.main_shortcut_streaming_enhancers_disclaimer)
                binding.tvShortcutHomeDescription.show()
            } else {
                binding.tvShortcutHomeDescription.setText("")
                binding.tvShortcutHomeDescription.collapse()
            }
        }
    }

    object Picker : ShortcutMode() {
        /**
         * Picker supplies no title, subtitle or icon resource; 0 is not a valid resource id.
         */
        override val titleRes = 0
        override val subtitleRes = 0
        override val iconRes = 0

        /**
         * For example, title "Germany" with city "Berlin" gives "Germany " followed by the city
         * template filled with "Berlin". An empty city gives just "Germany".
         */
        override fun getLabel(context: Context, shortcut: Shortcut): String {
            val city = shortcut.shortcut.city
            val title = shortcut.shortcut.title
            return if (city.isNotEmpty()) {
                "$title ${context.getString(R.string.shortcut_detail_city_template, city)}"
            } else {
                title
            }
        }

        override fun bind(shortcut: Shortcut, binding: ItemHomeShortcutBinding, enhancements: Boolean) {
            binding.ivShortcutStreamingIcon.hide()
            binding.ivShortcutOptimalIcon.hide()
            binding.vShortcutDetailPickerOverlay
                .setBackgroundResource(R.drawable.bg_item_detail_shortcut_picker)
            binding.vShortcutIconBezel.show()
            binding.ivShortcutPickerIcon.show()
            binding.ivShortcutPickerIcon.loadImage(shortcut.shortcut.iconUrl)
            val city = shortcut.shortcut.city
            val title = shortcut.shortcut.title
            // With a city, setStyledText gives the title and the city template their own styles.
            // Without a city, the whole title takes the plain picker title style.
            if (city.isNotEmpty()) {
                binding.tvShortcutHomeTitle.setStyledText(
                    value = title,
                    template = binding.root.context.getString(R.string.shortcut_detail_city_template, city),
                    style = R.style.Clear_TextView_Shortcut_Detail_Picker_Title,
                    cityStyle = R.style.Clear_TextView_Shortcut_Detail_Picker_Title_City,
                )
            } else {
                binding.tvShortcutHomeTitle
                    .setTextAppearance(R.style.Clear_TextView_Shortcut_Detail_Picker_Title)
                binding.tvShortcutHomeTitle.setText(title)
            }
            val hashtags = shortcut.shortcut.hashtags
            // The hashtag style is applied and drawables are cleared before the visibility choice,
            // so both branches start from the same look.
            with(binding.tvShortcutHomeDescription) {
                setTextAppearance(R.style.Clear_TextView_Shortcut_Detail_Picker_Hashtags)
                compoundDrawablePadding = 0
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            if (hashtags.isNotEmpty()) {
                binding.tvShortcutHomeDescription.show()
                // Each hashtag becomes its label string, joined by single spaces, so two hashtags
                // give "label1 label2".
                binding.tvShortcutHomeDescription.text = hashtags.joinToString(" ") {
                    binding.root.context.getString(it.labelRes())
                }
            } else {
                // No hashtags: the description is emptied and collapsed rather than left showing
                // old text.
                binding.tvShortcutHomeDescription.setText("")
                binding.tvShortcutHomeDescription.collapse()
            }
        }
    }
}
