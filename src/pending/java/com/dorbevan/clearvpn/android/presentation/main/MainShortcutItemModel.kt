/*
 * Renders one shortcut card on the main screen from the properties set on this item, and switches
 * its look by shortcut type and connection state. The host fills the fields before bind runs. Bind
 * then wires a click that reports shortcutId, loads the icons and text, and shows exactly one of
 * three choice icons by type. It picks the progress, idle or active layout by comparing state with
 * oldState. Animation is handed to optional callbacks the host supplies, and unbind detaches the
 * click listener.
 */
package com.dorbevan.clearvpn.android.presentation.main

import android.view.View
import com.dorbevan.clearvpn.android.R
import common.ViewBindingItem
import databinding.MainShortcutItemBinding
import app.support.clearImage
import app.support.gone
import app.support.hide
import app.support.loadImage
import extensions.loadSelectedIcon
import app.support.show
import app.api.model.ConnectionState
import model.ShortcutType

abstract class MainShortcutItemModel : ViewBindingItem<MainShortcutItemBinding>() {


    /**
     * Used as the root view's tag and passed to the click, animate and jump callbacks, so it is
     * how the host tells cards apart.
     */
    var shortcutId: String = ""

    var title: String = ""

    var description: String = ""

    var selectedShortcutTitle: String = ""

    var selectedShortcutIconUrl: String = ""

    var iconUrl: String = ""

    var shouldPay: Boolean = true

    var state: ConnectionState = ConnectionState.Initial

    /**
     * Bind only reads this and never updates it, so the host must set it to the previous state
     * before each bind for the transition choice to work.
     */
    var oldState: ConnectionState = ConnectionState.Initial

    var activatedAt: Long = 0

    var type: ShortcutType = ShortcutType.Default

    /**
     * Each of these callbacks is optional; when null, that step is skipped without error.
     */
    var avdStartAction: ((MainShortcutItemBinding) -> Unit)? = null

    var avdStopAction: (() -> Unit)? = null

    var animateAction: ((String, MainShortcutItemBinding) -> Unit)? = null

    var jumpAction: ((String, MainShortcutItemBinding) -> Unit)? = null

    var shortcutClickListener: ((shortcut: String) -> Unit)? = null

    override fun MainShortcutItemBinding.bind() {
        root.tag = shortcutId
        root.setOnClickListener({
            shortcutClickListener?.invoke(shortcutId)
        })
        ivMainShortcutIcon.loadImage(iconUrl)
        tvMainShortcutTitle.text = title
        tvMainShortcutDescription.setText(description)
        // The pay marker is hidden once connected whatever shouldPay says; e.g. shouldPay true
        // with state Connecting shows it, with Connected hides it.
        vMainShortcutPay.visibility = if (shouldPay && state != ConnectionState.Connected) View.VISIBLE else View.GONE

        tvMainShortcutSelectedTitle.text = selectedShortcutTitle
        // This when is used as a value and has no else branch, so a new ShortcutType will not
        // compile until it gets a label here.
        tvMainShortcutChoiceLabel.setText(
            when (type) {
                ShortcutType.Default -> R.string.main_shortcut_choice_default
                ShortcutType.Picker -> R.string.main_shortcut_choice_picker
                ShortcutType.Stream -> R.string.main_shortcut_choice_stream
            }
        )

        // Each branch hides and clears the other two icons before loading its own, because this
        // binding may have shown a different type before.
        when (type) {
            ShortcutType.Default -> {
                ivMainShortcutChoiceIconStreaming.hide()
                ivMainShortcutChoiceIconStreaming.clearImage()
                ivMainShortcutChoiceIconPicker.clearImage()
                ivMainShortcutChoiceIconPicker.hide()
                vMainShortcutChoiceIconPickerBezel.hide()
                ivMainShortcutChoiceIconDefault.show()
                ivMainShortcutChoiceIconDefault.loadImage(selectedShortcutIconUrl)
            }

            // Picker is the only type that shows the bezel view around its icon.
            ShortcutType.Picker -> {
                ivMainShortcutChoiceIconDefault.hide()
                ivMainShortcutChoiceIconDefault.clearImage()
                ivMainShortcutChoiceIconStreaming.clearImage()
                ivMainShortcutChoiceIconStreaming.hide()
                vMainShortcutChoiceIconPickerBezel.show()
                ivMainShortcutChoiceIconPicker.show()
                ivMainShortcutChoiceIconPicker.loadSelectedIcon(selectedShortcutIconUrl)
            }

            ShortcutType.Stream -> {
                ivMainShortcutChoiceIconDefault.hide()
                ivMainShortcutChoiceIconDefault.clearImage()
                ivMainShortcutChoiceIconPicker.clearImage()
                ivMainShortcutChoiceIconPicker.hide()
                vMainShortcutChoiceIconPickerBezel.hide()
                ivMainShortcutChoiceIconStreaming.show()
                ivMainShortcutChoiceIconStreaming.loadSelectedIcon(selectedShortcutIconUrl)
            }
        }

        when (state) {
            ConnectionState.Initial,
            ConnectionState.Disconnected,
            ConnectionState.Ended -> {
                llMainStatusContainerProgress.gone()
                // The progress animation only runs while Connecting, so it is stopped only when
                // leaving that state; e.g. Initial to Disconnected calls nothing.
                if (oldState == ConnectionState.Connecting) {
                    avdStopAction?.invoke()
                }
                llMainStatusContainerSuccess.gone()
                llMainShortcutContainer.setBackgroundResource(R.drawable.bg_item_main_shortcut)
                tvMainShortcutActiveLabel.gone()
                tvMainShortcutDescription.show()
            }

            ConnectionState.Connected -> {
                llMainStatusContainerProgress.gone()
                llMainShortcutContainer.setBackgroundResource(R.drawable.bg_item_main_shortcut_active)
                // Stopped on every bind in Connected, even when no progress animation was started.
                avdStopAction?.invoke()
                // Coming from a fresh or already connected state, jump straight to the final look
                if (oldState == ConnectionState.Initial || oldState == ConnectionState.Connected) {
                    jumpAction?.invoke(shortcutId, this)
                } else {
                    // Any other previous state, such as Connecting to Connected, plays the full
                    // transition instead of jumping to the end.
                    animateAction?.invoke(shortcutId, this)
                }
            }

            ConnectionState.Connecting -> {
                // The binding is passed so the host can drive the progress views of this card.
                avdStartAction?.invoke(this)
                llMainStatusContainerProgress.show()
                llMainStatusContainerSuccess.gone()
                llMainShortcutContainer.setBackgroundResource(R.drawable.bg_item_main_shortcut)
                tvMainShortcutActiveLabel.gone()
                tvMainShortcutDescription.gone()
            }

            else -> {}
        }
    }

    /**
     * Only the click listener is removed; the callback fields stay set on the model.
     */
    override fun MainShortcutItemBinding.unbind() {
        root.setOnClickListener(null)
    }

}
