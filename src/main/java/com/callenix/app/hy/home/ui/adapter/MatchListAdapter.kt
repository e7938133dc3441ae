/*
 * Feeds a RecyclerView with a match schedule. Position 0 is a header filled from topInfo and
 * position 1 is a title row with a calendar button. After that comes one row per MatchDaily, or a
 * single empty-state row when the list is null or empty. getItemCount, getItemViewType and
 * onBindViewHolder all rely on the same offset of two rows, and each item row shares the adapter's
 * two sub-layout queues. update replaces both data sources and redraws every row.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeMatchLvContentTitleBinding
import com.callenix.app.hy.databinding.LayoutHomeMatchLvHeaderBinding
import com.callenix.app.hy.databinding.LayoutHomeMatchLvItemBinding
import com.callenix.app.hy.home.model.vo.HomeMatchListResponse
import com.callenix.app.hy.home.model.vo.MatchTotal
import com.callenix.app.hy.home.ui.viewholder.MatchContentTitleHolder
import com.callenix.app.hy.home.ui.viewholder.MatchHeaderViewHolder
import com.callenix.app.hy.home.ui.viewholder.MatchItemViewHolder
import com.callenix.app.hy.home.ui.widget.MatchItemLayout
import com.callenix.app.hy.home.ui.widget.MatchItemSubContentLayout
import com.callenix.app.hy.home.ui.widget.MatchItemSubTitleLayout
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.util.LimitQueue
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import java.text.SimpleDateFormat
import java.util.Locale

class MatchListAdapter(
        private val context: Context,
        topInfo: HomeMatchListResponse.TopInfo?,
        matchList: List<MatchTotal.MatchDaily>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * HEAD and HEAD_CONTENT_TITLE sit at fixed positions 0 and 1. EMPTY is chosen only for a null
     * or empty list, and ITEM is reached through the else branch of onCreateViewHolder.
     */
    object MatchItemType {
        const val HEAD = 0
        const val HEAD_CONTENT_TITLE = 1
        const val ITEM = 2
        const val EMPTY = 3
    }

    private var inflater = LayoutInflater.from(context)
    private var topInfo: HomeMatchListResponse.TopInfo? = topInfo
    private var matchList: List<MatchTotal.MatchDaily>? = matchList
    /**
     * dateParse reads the yyyy-MM-dd day string and dayFormat rewrites it as MM.dd, so month 03
     * and day 05 is shown as 03.05.
     */
    private val dateParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
    /**
     * Both queues are created once and handed to every item row's layout, so sub-layouts are
     * shared across rows rather than owned by one row; their limits are 5 and 10.
     */
    private val subTitleRecyclerQueue: LimitQueue<MatchItemSubTitleLayout> = LimitQueue(5)
    private val subContentRecyclerQueue: LimitQueue<MatchItemSubContentLayout> = LimitQueue(10)
    var onMatchTypeClickListener: ((MatchTotal.MatchDaily.MatchType) -> Unit)? = null
    var onMatchRoundClickListener: ((MatchTotal.MatchDaily.MatchType.MatchRound) -> Unit)? = null
    var onCalendarClickListener: (() -> Unit)? = null

    /**
     * This replaces any layout manager the caller set before attaching the adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * With 4 days the count is 4 + 2 = 6. A null or empty list counts as 1, giving 3, which leaves
     * exactly one slot for the empty row.
     */
    override fun getItemCount(): Int {
        val boundItemCount = matchList?.size ?: 1
        val itemCount = if (boundItemCount > 0) boundItemCount else 1
        return itemCount + 2 // head + head_title
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> MatchItemType.HEAD
            1 -> MatchItemType.HEAD_CONTENT_TITLE

            else -> {
                val matchListSize = matchList?.size ?: 0
                // With an empty list, getItemCount allows only position 2 here, so exactly one
                // EMPTY row appears.
                if (matchListSize == 0) MatchItemType.EMPTY else MatchItemType.ITEM
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            MatchItemType.HEAD -> {
                val binding: LayoutHomeMatchLvHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_match_lv_header, parent, false)
                MatchHeaderViewHolder(binding)
            }

            MatchItemType.HEAD_CONTENT_TITLE -> {
                val binding: LayoutHomeMatchLvContentTitleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_match_lv_content_title, parent, false)
                MatchContentTitleHolder(binding)
            }

            MatchItemType.EMPTY -> {
                // The empty row builds its own FrameLayout instead of inflating a layout;
                // EmptyHolder sets its size.
                EmptyHolder(FrameLayout(context))
            }

            else -> {
                val binding: LayoutHomeMatchLvItemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_home_match_lv_item, parent, false)
                MatchItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, which matches the view type because each type creates a
        // distinct holder class.
        when (holder) {
            is MatchHeaderViewHolder -> {
                onBindHeaderHolder(holder)
            }
            is MatchContentTitleHolder -> {
                holder.binding.onCalendarClickListener = View.OnClickListener {
                    // The adapter's lambda is read at click time, so a listener assigned after
                    // binding still receives the click.
                    onCalendarClickListener?.invoke()
                }
            }
            is MatchItemViewHolder -> {
                // This skips the two header rows, so adapter position 2 maps to matchList index 0.
                onBindItemHolder(holder, position - 2)
            }
            is EmptyHolder -> {
                holder.statusLayoutManager.showEmptyLayout()
            }
        }
    }

    /**
     * Missing fields show empty text, and a missing confrontationNumber shows BO0.
     */
    private fun onBindHeaderHolder(holder: MatchHeaderViewHolder) = holder.binding.apply {
        tvMatchHeadTitle.text = topInfo?.tournamentType?.tournamentTypeName ?: ""
        tvMatchHeadStage.text = "BO${topInfo?.confrontationNumber ?: 0}"
        tvMatchHeadTeamA.text = topInfo?.combatTeamOne?.combatTeamAbbreviation ?: ""
        tvMatchHeadTeamB.text = topInfo?.combatTeamTwo?.combatTeamAbbreviation ?: ""
        tvMatchHeadDate.text = topInfo?.matchAt ?: ""
    }

    private fun onBindItemHolder(
            holder: MatchItemViewHolder,
            position: Int
    ) = holder.apply {
        // changeStyle receives the list index, not the adapter position.
        this.changeStyle(position)
        val data = matchList?.get(position)
        // An unparsable time gives an empty day, and a null week becomes -1, which gives an empty
        // weekday; the text can then be just a space.
        binding.tvHomeMatchItemDate.text = "${(data?.time ?: "").convertToDay()} ${getWeekText(data?.week ?: -1)}"
        binding.containerHomeMatchItem.apply {
            // The shared queues and the entry button are set on every bind, before update fills
            // the layout with the day's entries.
            this.setRecyclerQueue(subTitleRecyclerQueue, subContentRecyclerQueue)
            this.showTopicEnterButton(true)
            this.update(data?.list ?: listOf())
            // setting listener
            this.setOnMatchTypeClickListener(object : MatchItemLayout.OnMatchTypeClickListener {
                override fun onClick(type: MatchTotal.MatchDaily.MatchType) {
                    onMatchTypeClickListener?.invoke(type)
                }
            })
            this.setOnMatchRoundClickListener(object : MatchItemLayout.OnMatchRoundClickListener {
                override fun onClick(round: MatchTotal.MatchDaily.MatchType.MatchRound) {
                    onMatchRoundClickListener?.invoke(round)
                }
            })
        }
    }

    fun update(
            topInfo: HomeMatchListResponse.TopInfo?,
            matchList: List<MatchTotal.MatchDaily>?
    ) {
        this.topInfo = topInfo
        this.matchList = matchList
        // A full refresh is used because both the item count and the view types can change, for
        // example when the list switches between empty and filled.
        notifyDataSetChanged()
    }

    private fun String.convertToDay(): String {
        return try {
            // A parse failure throws and is caught here: the stack trace is printed and the day
            // text becomes empty instead of failing the bind.
            dayFormat.format(dateParse.parse(this) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 0 maps to Sunday through 6 to Saturday; any other value, including -1 and null, gives an
     * empty string.
     */
    private fun getWeekText(week: Int?) = when (week) {
        0 -> context.getString(R.string.sunday_two)
        1 -> context.getString(R.string.monday_two)
        2 -> context.getString(R.string.tuesday_two)
        3 -> context.getString(R.string.wednesday_two)
        4 -> context.getString(R.string.thursday_two)
        5 -> context.getString(R.string.friday_two)
        6 -> context.getString(R.string.saturday_two)
        else -> ""
    }

    /**
     * The item view and its child both fill the parent, and the status layout is attached to the
     * child rather than to the holder's root.
     */
    private inner class EmptyHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
        val childView = FrameLayout(itemView.context)
        var statusLayoutManager: StatusLayoutManager

        init {
            itemView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            childView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            itemView.addView(childView)
            // The status manager is built once per holder, and each bind only calls
            // showEmptyLayout on it.
            statusLayoutManager = HYStatusLayoutManagerBuilder(childView).build()
        }
    }
}
