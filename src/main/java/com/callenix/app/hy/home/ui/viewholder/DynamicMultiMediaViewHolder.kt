/*
 * Sizes six image views into equal squares when the holder is created, so the grid's layout is
 * fixed before any content is bound. Every size comes from the screen width read in the base
 * holder.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.widget.ImageView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeRecommendMultiMediaItemBinding

class DynamicMultiMediaViewHolder(
    val binding: LayoutHomeRecommendMultiMediaItemBinding
) : BaseItemViewHolder(binding.root) {

    init {
        // The rate subtracts the dp_42 dimension from the screen width and divides by three using
        // integer division, dropping any remainder; for example 1080 px minus 126 px gives 954, so
        // each side is 318 px.
        val context = binding.root.context
        // 每个多媒体资源的宽度
        val mediaRate =
            (screenWidth - context.resources.getDimensionPixelSize(R.dimen.dp_42)) / 3

        // Setting height and width to the same value makes each image square; the params are
        // changed during construction, so no layout request is issued here.
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv0).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv0).layoutParams.width = mediaRate

        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv1).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv1).layoutParams.width = mediaRate

        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv2).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv2).layoutParams.width = mediaRate

        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv3).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv3).layoutParams.width = mediaRate

        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv4).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv4).layoutParams.width = mediaRate

        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv5).layoutParams.height = mediaRate
        binding.root.findViewById<ImageView>(R.id.home_recommend_item_content_iv5).layoutParams.width = mediaRate
    }

}
