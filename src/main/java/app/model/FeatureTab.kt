/*
 * Defines the fixed set of feature cards and how each one fills the same ItemFeaturesTabBinding
 * row: icon, title, subtitle, primary action text, the new badge and, for some tabs, a secondary
 * link or a toggle switch. A caller holds FeatureTab values and calls bind with up to three
 * optional callbacks. Every click or toggle is forwarded with the tab's order as the receiver, so
 * one handler can tell the cards apart by that number. Data-class tabs carry the user flags or
 * state that change their content, while object tabs always render the same way.
 */
package app.model

import android.view.View
import app.support.gone
import app.support.invisible
import app.support.setSpannedText
import app.support.visible
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemFeaturesTabBinding

sealed class FeatureTab {

    /**
     * Fixed per tab and passed to every callback as its receiver; the subclasses here use 0 to 5,
     * each once, so the number identifies the tab.
     */
    abstract val order: Int
    /**
     * Only Hysteria2Tab returns true, and each bind sets ivFeatureNew visibility to match this
     * value.
     */
    abstract val isNew: Boolean

    /**
     * Any callback may be null, and then clicks on the views wired to it do nothing;
     * onSecondaryClick is used only by DevicesTab and onToggle only by EnhancersTab.
     */
    abstract fun bind(
        binding: ItemFeaturesTabBinding,
        onActionClick: (Int.() -> Unit)?,
        onSecondaryClick: (Int.() -> Unit)?,
        onToggle: (Int.(checked: Boolean) -> Unit)?,
    )

    /**
     * Groups the tabs whose content depends on whether the user is a guest; neither subclass reads
     * onToggle.
     */
    sealed class LimitedFeatureTab : FeatureTab() {

        // deviceLimit only feeds the subtitle's format argument, while the three flags pick the
        // action text and the secondary link.
        data class DevicesTab(
            val isGuest: Boolean = false,
            val isPremium: Boolean = false,
            val isExperienced: Boolean = false,
            val deviceLimit: Int = 6,
        ) : LimitedFeatureTab() {

            private val iconRes: Int = R.drawable.bg_features_devices

            private val titleRes: Int = R.string.features_tabs_title_devices
            private val subtitleRes: Int = R.string.features_tabs_subtitle_devices
            /**
             * Guest wins over the other flags; otherwise premium or experienced share one text.
             * For example, isGuest=false, isPremium=false, isExperienced=true gives
             * features_tabs_action_devices, and all three false gives the fresh variant.
             */
            private val actionRes: Int = when {
                isGuest -> R.string.features_tabs_action_devices_guest
                isPremium or isExperienced -> R.string.features_tabs_action_devices
                else -> R.string.features_tabs_action_devices_fresh
            }

            override val order: Int = 0
            override val isNew: Boolean = false

            override fun bind(
                binding: ItemFeaturesTabBinding,
                onActionClick: (Int.() -> Unit)?,
                onSecondaryClick: (Int.() -> Unit)?,
                onToggle: (Int.(Boolean) -> Unit)?,
            ) {
                // The switch container is hidden because this tab has no toggle, so the row shows
                // no switch whatever was bound into it before.
                binding.clFeaturesAction.gone()

                binding.ivFeatureNew.visibility = View.INVISIBLE
                binding.ivFeature.setImageResource(iconRes)

                binding.tvFeaturesTitle.setText(titleRes)
                // The subtitle string is formatted with deviceLimit, so with the default of 6 the
                // resource's placeholder receives 6.
                binding.tvFeaturesSubtitle.text = binding.root.context.getString(subtitleRes, deviceLimit)

                binding.tvFeaturesAction.setText(actionRes)
                // Inside the listener, order is this tab's 0, so the caller's handler runs with
                // receiver 0.
                binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

                when {
                    // Guests get a two-part spanned secondary text whose lambda forwards to
                    // onSecondaryClick; this branch is checked first, so a guest also flagged
                    // premium still sees it.
                    isGuest -> binding.tvFeaturesActionSecondary.run {
                        visible()
                        setSpannedText(
                            R.string.features_tabs_action_devices_secondary_guest_prefix,
                            R.string.features_tabs_action_devices_secondary_guest_suffix_span,
                        ) {
                            onSecondaryClick?.invoke(order)
                        }
                    }

                    // Experienced non-premium users get a plain secondary link; premium users and
                    // fresh non-guests fall to the else branch and see none, e.g.
                    // isExperienced=true with isPremium=true hides it.
                    isExperienced and !isPremium -> binding.tvFeaturesActionSecondary.run {
                        visible()
                        setText(R.string.features_tabs_action_devices_secondary)
                        setOnClickListener { onSecondaryClick?.invoke(order) }
                    }

                    else -> binding.tvFeaturesActionSecondary.gone()
                }
            }
        }

        // Renders fixed texts with one primary action; the secondary link and switch container are
        // always hidden.
        data class ExtensionTab(
            val isGuest: Boolean = false,
        ) : LimitedFeatureTab() {

            private val iconRes: Int = R.drawable.bg_features_extension

            private val titleRes: Int = R.string.features_tabs_title_ext
            private val subtitleRes: Int = R.string.features_tabs_subtitle_ext
            private val actionRes: Int = R.string.features_tabs_action_ext

            override val order: Int = 1
            override val isNew: Boolean = false

            override fun bind(
                binding: ItemFeaturesTabBinding,
                onActionClick: (Int.() -> Unit)?,
                onSecondaryClick: (Int.() -> Unit)?,
                onToggle: (Int.(Boolean) -> Unit)?,
            ) {
                binding.clFeaturesAction.gone()

                binding.ivFeatureNew.visibility = View.INVISIBLE
                binding.ivFeature.setImageResource(iconRes)

                binding.tvFeaturesTitle.setText(titleRes)
                binding.tvFeaturesSubtitle.setText(subtitleRes)

                binding.tvFeaturesAction.setText(actionRes)
                binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

                binding.tvFeaturesActionSecondary.gone()
            }
        }
    }

    /**
     * Unlike the other tabs, its primary area switches between a button and a toggle, chosen from
     * enhancersState, which defaults to UnavailableState.
     */
    data class EnhancersTab(
        val enhancersState: ProtectionState2 = ProtectionState2.UnavailableState
    ) : FeatureTab() {

        private val iconRes: Int = R.drawable.bg_features_enhancers

        private val titleRes: Int = R.string.features_tabs_title_enhancers
        private val subtitleRes: Int = R.string.features_tabs_subtitle_enhancers
        private val actionRes: Int = R.string.features_tabs_action_premium

        override val order: Int = 3
        override val isNew: Boolean = false

        override fun bind(
            binding: ItemFeaturesTabBinding,
            onActionClick: (Int.() -> Unit)?,
            onSecondaryClick: (Int.() -> Unit)?,
            onToggle: (Int.(Boolean) -> Unit)?,
        ) {
            binding.ivFeatureNew.visibility = View.INVISIBLE
            binding.ivFeature.setImageResource(iconRes)

            binding.tvFeaturesTitle.setText(titleRes)
            binding.tvFeaturesSubtitle.setText(subtitleRes)

            binding.tvFeaturesAction.setText(actionRes)
            binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

            // Hidden before the state branch, so neither state shows a secondary link.
            binding.tvFeaturesActionSecondary.gone()

            // Each branch sets the visibility and enabled state of both the action text and the
            // switch, so rebinding the same row with the other state leaves nothing behind from
            // the previous one.
            when (enhancersState) {
                ProtectionState2.UnavailableState -> {
                    binding.tvFeaturesAction.visible()
                    binding.tvFeaturesAction.isEnabled = true
                    binding.clFeaturesAction.gone()
                    // The listener is removed before isChecked is reset, so forcing the switch off
                    // here does not call onToggle.
                    binding.switchFeaturesAction.setOnCheckedChangeListener(null)
                    binding.switchFeaturesAction.isEnabled = false
                    binding.switchFeaturesAction.isChecked = false
                }

                is ProtectionState2.ConfigurableState -> {
                    binding.tvFeaturesAction.invisible()
                    binding.tvFeaturesAction.isEnabled = false
                    binding.clFeaturesAction.visible()
                    binding.switchFeaturesAction.isEnabled = true
                    // Detaching first means setting isChecked from clearWebEnabled cannot fire the
                    // old listener and report a change the user did not make; the new listener is
                    // attached only afterwards.
                    binding.switchFeaturesAction.setOnCheckedChangeListener(null)
                    binding.switchFeaturesAction.isChecked = enhancersState.clearWebEnabled
                    // Reports user toggles to the caller with order 3 as receiver and the new
                    // checked value.
                    binding.switchFeaturesAction.setOnCheckedChangeListener { _, isChecked ->
                        onToggle?.invoke(order, isChecked)
                    }
                }
            }
        }
    }

    /**
     * Has no varying fields, so every bind produces the same content.
     */
    object QuickSettingsTab : FeatureTab() {

        private val iconRes: Int = R.drawable.bg_features_quick_settings

        private val titleRes: Int = R.string.features_tabs_title_quick_settings
        private val subtitleRes: Int = R.string.features_tabs_subtitle_quick_settings
        private val actionRes: Int = R.string.features_tabs_action_quick_settings

        override val order: Int = 4
        override val isNew: Boolean = false

        override fun bind(
            binding: ItemFeaturesTabBinding,
            onActionClick: (Int.() -> Unit)?,
            onSecondaryClick: (Int.() -> Unit)?,
            onToggle: (Int.(Boolean) -> Unit)?,
        ) {
            binding.clFeaturesAction.gone()

            binding.ivFeatureNew.visibility = View.INVISIBLE
            binding.ivFeature.setImageResource(iconRes)

            binding.tvFeaturesTitle.setText(titleRes)
            binding.tvFeaturesSubtitle.setText(subtitleRes)

            binding.tvFeaturesAction.setText(actionRes)
            binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

            binding.tvFeaturesActionSecondary.gone()
        }
    }

    object Hysteria2Tab : FeatureTab() {

        private val iconRes: Int = R.drawable.bg_features_hysteria_2

        private val titleRes: Int = R.string.features_tabs_title_hysteria_2
        private val subtitleRes: Int = R.string.features_tabs_subtitle_hysteria_2
        private val actionRes: Int = R.string.features_tabs_action_hysteria_2

        override val order: Int = 5
        /**
         * The only tab marked new; its bind shows ivFeatureNew to match.
         */
        override val isNew: Boolean = true

        override fun bind(
            binding: ItemFeaturesTabBinding,
            onActionClick: (Int.() -> Unit)?,
            onSecondaryClick: (Int.() -> Unit)?,
            onToggle: (Int.(Boolean) -> Unit)?,
        ) {
            binding.clFeaturesAction.gone()

            binding.ivFeatureNew.visibility = View.VISIBLE
            binding.ivFeature.setImageResource(iconRes)

            binding.tvFeaturesTitle.setText(titleRes)
            binding.tvFeaturesSubtitle.setText(subtitleRes)

            binding.tvFeaturesAction.setText(actionRes)
            binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

            binding.tvFeaturesActionSecondary.gone()
        }
    }

    object PremiumTab : FeatureTab() {

        private val iconRes: Int = R.drawable.bg_features_premium

        private val titleRes: Int = R.string.features_tabs_title_premium
        private val subtitleRes: Int = R.string.features_tabs_subtitle_premium
        private val actionRes: Int = R.string.features_tabs_action_premium

        /**
         * Order 2 sits between ExtensionTab and EnhancersTab in numbering, even though this tab is
         * declared last.
         */
        override val order: Int = 2
        override val isNew: Boolean = false

        override fun bind(
            binding: ItemFeaturesTabBinding,
            onActionClick: (Int.() -> Unit)?,
            onSecondaryClick: (Int.() -> Unit)?,
            onToggle: (Int.(Boolean) -> Unit)?,
        ) {
            binding.clFeaturesAction.gone()

            binding.ivFeatureNew.visibility = View.INVISIBLE
            binding.ivFeature.setImageResource(iconRes)

            binding.tvFeaturesTitle.setText(titleRes)
            binding.tvFeaturesSubtitle.setText(subtitleRes)

            binding.tvFeaturesAction.setText(actionRes)
            binding.tvFeaturesAction.setOnClickListener { onActionClick?.invoke(order) }

            binding.tvFeaturesActionSecondary.gone()
        }
    }
}
