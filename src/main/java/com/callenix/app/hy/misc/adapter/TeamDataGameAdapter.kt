/*
 * Shows a fixed two-row list: row 0 displays stats from a single PubgGameData, and row 1 is a
 * static bottom layout. Data arrives through updatePubgGameData, which stores it and rebinds only
 * row 0. Tapping that row's container passes the current data, which may be null, to the listener
 * set with setOnPubgClickListener. When the adapter is attached, it installs its own
 * LinearLayoutManager on the RecyclerView.
 */
package com.callenix.app.hy.misc.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutTeamDataGameItemBinding
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.vo.PubgGameData

import java.text.DecimalFormat

/**
 * 球队数据页面游戏记录列表适配器
 */
class TeamDataGameAdapter(private val type: Int = TYPE_SHOW) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_SHOW = 0
        const val TYPE_EDIT = 1
    }

    object ItemType {
        const val ITEM = 0
        const val BOTTOM = 1
    }

    private class ItemHolder(val binding: LayoutTeamDataGameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class BottomHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var pubgGameData: PubgGameData? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemViewType(position: Int): Int {
        // Because itemCount is fixed at 2, position 1 is BOTTOM and position 0 is ITEM.
        return if (position == itemCount - 1) ItemType.BOTTOM else ItemType.ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemType.BOTTOM -> {
                val view = inflater.inflate(R.layout.layout_team_data_game_bottom, parent, false)
                BottomHolder(view)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutTeamDataGameItemBinding>(
                    inflater,
                    R.layout.layout_team_data_game_item,
                    parent,
                    false
                )
                ItemHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                val binding = holder.binding
                binding.setOnContainerClickListener {
                    mOnPubgClickListener?.invoke(pubgGameData)
                }
                // Dashes are set first, so a rebound row shows no old numbers when pubgGameData is
                // null.
                binding.tvContent1.text = "—"
                binding.tvContent2.text = "—"
                binding.tvContent3.text = "—"
                binding.tvContent4.text = "—"
                pubgGameData?.let { game ->
                    binding.tvContent1.text = (game.roundsPlayed?.toString() ?: "0")
                    binding.tvContent2.text = (game.wins?.toString() ?: "0")
                    // Top-10 rate is top10s divided by roundsPlayed; for example, 3 of 12 gives
                    // 25.0%. Zero or null rounds skip the division and show 0.0%.
                    binding.tvContent3.text = (game.roundsPlayed?.toDouble()?.takeIf {
                        it > 0
                    }?.let {
                        DecimalFormat("0.0%").format((game.top10s?.toDouble() ?: 0.0) / it)
                    } ?: "0.0%")
                    // The percent pattern multiplies by 100, so a winRate of 0.125 shows as 12.5%.
                    binding.tvContent4.text = DecimalFormat("0.0%").format(game.winRate.orZero())
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One stats row plus the bottom row, whether or not data has been set.
        return 2
    }

    fun updatePubgGameData(pubgGameData: PubgGameData?) {
        this.pubgGameData = pubgGameData
        // Only position 0 shows data, so the bottom row is not rebound.
        notifyItemChanged(0)
    }

    private var mOnPubgClickListener: ((PubgGameData?) -> Unit)? = null

    /**
     * Returns this for chaining; passing null removes the listener.
     */
    fun setOnPubgClickListener(listener: ((PubgGameData?) -> Unit)?): TeamDataGameAdapter {
        mOnPubgClickListener = listener
        return this
    }
}
