/*
 * Binds one hashtag chip's label and background, using the active background when its ordinal is
 * among the selected hashtags' ordinals, and forwards clicks with that ordinal.
 */
package app.ui.shortcut

import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailHashtagBinding

object HashtagBinder {

	@JvmStatic
	fun bind(
		hashtag: Hashtag,
		binding: ItemDetailHashtagBinding,
		selectedHashtags: List<Hashtag>,
		clickHandler: (Int) -> Unit
	) {
		val idx = hashtag.ordinal
		// The click listener reads the ordinal back from this tag.
		binding.root.tag = idx
		binding.tvDetailHashtag.text = hashtag.label()
		val selectedIdx = selectedHashtags.map { it.ordinal }
		val bg = if (selectedIdx.contains(idx)) R.drawable.bg_shortcut_detail_hashtag_active else R.drawable.bg_shortcut_detail_hashtag
		binding.vDetailHashtagOverlay.setBackgroundResource(bg)
		binding.root.setOnClickListener { v ->
			val pos = v.tag as Int
			clickHandler(pos)
		}
	}
}
