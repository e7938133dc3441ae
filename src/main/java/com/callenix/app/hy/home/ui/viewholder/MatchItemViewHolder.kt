/*
 * Holds a match list row and recolours it by cycling through three styles. Each style pairs a row
 * background with a background for the date label.
 */
package com.callenix.app.hy.home.ui.viewholder

import android.util.SparseArray

import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeMatchLvItemBinding

import kotlin.Pair

class MatchItemViewHolder(val binding: LayoutHomeMatchLvItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val mPositionStyleMap =
        SparseArray<Pair<Int, Int>>().apply {
            put(0, Pair(R.drawable.shape_home_match_item_purple, R.mipmap.home_match_item_date_bg_purple))
            put(1, Pair(R.drawable.shape_home_match_item_yellow, R.mipmap.home_match_item_date_bg_yellow))
            put(2, Pair(R.drawable.shape_home_match_item_blue, R.mipmap.home_match_item_date_bg_blue))
        }

    /**
     * The type wraps around the map size, so the styles repeat every three: type 4 gives 4 % 3 =
     * 1, the yellow pair.
     */
    fun changeStyle(type: Int) {
        (mPositionStyleMap[type % mPositionStyleMap.size()]).let {
            binding.root.setBackgroundResource(it.first)
            binding.tvHomeMatchItemDate.setBackgroundResource(it.second)
        }
    }

}
