/*
 * Shows match schedules grouped by day, one row per MatchDaily. Each row gets a header made of the
 * day as month.day plus a weekday name, and its container is filled from that day's list of match
 * types. The two LimitQueue instances are created once and handed to every row's container, so all
 * rows share them. A click on a round in any row reaches onMatchRoundClickListener, and update
 * swaps the whole list and redraws every row.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeMatchLvItemBinding
import com.callenix.app.hy.home.model.vo.MatchTotal
import com.callenix.app.hy.home.ui.viewholder.MatchItemViewHolder
import com.callenix.app.hy.home.ui.widget.MatchItemSubContentLayout
import com.callenix.app.hy.home.ui.widget.MatchItemSubTitleLayout
import com.callenix.peiwan.util.LimitQueue
import java.text.SimpleDateFormat
import java.util.Locale

class TopicMatchAdapter(private val context: Context, private var matchList: MutableList<MatchTotal.MatchDaily>?)
    : RecyclerView.Adapter<MatchItemViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * dateParse reads year-month-day text, and dayFormat writes it back as a two-digit month and
     * day joined by a dot; both are reused on every bind.
     */
    private val dateParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())

    private val subTitleRecyclerQueue = LimitQueue<MatchItemSubTitleLayout>(5)
    private val subContentRecyclerQueue = LimitQueue<MatchItemSubContentLayout>(10)

    var onMatchRoundClickListener: ((MatchTotal.MatchDaily.MatchType.MatchRound) -> Unit)? = null

    /**
     * Puts a vertical LinearLayoutManager on whatever RecyclerView this adapter is attached to,
     * replacing any manager that was already set.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
    }

    override fun getItemCount(): Int = matchList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchItemViewHolder {
        val binding = DataBindingUtil.inflate<LayoutHomeMatchLvItemBinding>(inflater, R.layout.layout_home_match_lv_item,
                parent, false)
        return MatchItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MatchItemViewHolder, position: Int) {
        holder.changeStyle(position)
        val matchDaily = matchList?.get(position)
        // When time and week are missing, both parts come out empty, so the header is just a
        // single space.
        holder.binding.tvHomeMatchItemDate.text =
                "${convertToDay(matchDaily?.time ?: "")} ${getWeekText(matchDaily?.week
                        ?: -1)}"
        holder.binding.containerHomeMatchItem.run {
            setRecyclerQueue(subTitleRecyclerQueue, subContentRecyclerQueue)
            showTopicEnterButton(false)
            update(matchDaily?.list ?: listOf())
            // The lambda reads onMatchRoundClickListener at click time, so a listener assigned
            // after binding still receives clicks.
            setOnMatchRoundClickListener {
                onMatchRoundClickListener?.invoke(it)
            }
        }
    }

    fun update(matchList: MutableList<MatchTotal.MatchDaily>?) {
        this.matchList = matchList
        notifyDataSetChanged()
    }

    /**
     * Any failure, including the empty text used for a missing time, is caught here and yields an
     * empty string.
     */
    private fun convertToDay(time: String): String {
        return try {
            dayFormat.format(dateParse.parse(time) ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Weeks count from 0 for Sunday up to 6 for Saturday; null, the -1 fallback and any other
     * value give no text.
     */
    private fun getWeekText(week: Int?): String {
        return when (week) {
            0 -> context.getString(R.string.sunday_two) //周日
            1 -> context.getString(R.string.monday_two) //周一
            2 -> context.getString(R.string.tuesday_two) //周二
            3 -> context.getString(R.string.wednesday_two) //周三
            4 -> context.getString(R.string.thursday_two) //周四
            5 -> context.getString(R.string.friday_two) //周五
            6 -> context.getString(R.string.saturday_two) //周六
            else -> ""
        }
    }

}
