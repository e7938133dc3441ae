/*
 * Binds each follow notice to a row showing the follower's avatar, nickname, a relative follow
 * time and a follow button. Taps on the button and the avatar go to two optional callbacks with
 * the row position and item. The host can then call updateFollowStatus to rewrite isFriend and
 * rebind that single row. The adapter installs its own linear layout manager when attached, so
 * callers need not set one.
 */
package com.callenix.app.hy.mine.message.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMessageConcernListItemBinding
import com.callenix.app.hy.mine.model.vo.NoticeFollowResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.isThisYear
import com.callenix.app.hy.misc.util.isToday
import com.callenix.app.hy.misc.util.isYesterday
import com.callenix.app.hy.misc.util.parseToDateByDefault
import com.callenix.app.hy.misc.util.ImageUtil

class MessageConcernListAdapter(context: Context, list: List<NoticeFollowResponse.FollowItem>) :
    SimpleRVDBAdapter<NoticeFollowResponse.FollowItem, LayoutMessageConcernListItemBinding>(
        context,
        list,
        R.layout.layout_message_concern_list_item
    ) {


    /**
     * Runs on every attach and replaces any layout manager the RecyclerView already had.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Both callbacks stay null until the host sets them, and a null callback makes the tap do
     * nothing; the position passed is the one captured when the row was bound.
     */
    var onConcernClickListener: ((Int, NoticeFollowResponse.FollowItem) -> Unit)? = null
    var onAvatarClickListener: ((Int, NoticeFollowResponse.FollowItem) -> Unit)? = null


    override fun onBindViewHolder(
        holder: Holder<LayoutMessageConcernListItemBinding>,
        position: Int
    ) {
        val item = list[position]
        val user = item.fansUser
        val binding = holder.binding
        val btnConcern = binding.btnConcern
        // Listeners are set again on every bind because holders are recycled across items.
        btnConcern.setOnClickListener {
            onConcernClickListener?.invoke(position, item)
        }
        binding.ivAvatar.setOnClickListener {
            onAvatarClickListener?.invoke(position, item)
        }
        // The user may be null, in which case a null avatar and nickname are passed through.
        ImageUtil.displayCircleImage(context, binding.ivAvatar, user?.avatar)
        val tvUsername = binding.tvUsername
        tvUsername.text = user?.nickname
        val tvConcernTime = binding.tvConcernTime
        tvConcernTime.text = item.createdAt.toConcernTime()
        // Follow type 2 gets no follow button
        if (item.followUserType == 2) {
            btnConcern.gone()
        } else {
            // Visibility must be restored here because a recycled holder may still be hidden from
            // an earlier type 2 row.
            btnConcern.visibility = View.VISIBLE
            if (item.isFriend == 1) {
                // Friends get button state 2 and everyone else state 0; the button class decides
                // what each state looks like.
                btnConcern.state = 2
            } else {
                btnConcern.state = 0
            }
        }
    }

    /**
     * Any non-zero followStatus counts as followed, so a status of 3 stores isFriend 1; a position
     * past the end is skipped, but the row change is still notified.
     */
    fun updateFollowStatus(position: Int,followStatus :Int ){
        list.elementAtOrNull(position)?.isFriend = if(followStatus==0) 0 else 1
        notifyItemChanged(position)
    }

    /**
     * Parses the raw text into a date, then picks the first matching range: today and yesterday
     * get a fixed label plus hours and minutes, and later branches drop the label. When parsing
     * yields null, each branch can give only its label or an empty string.
     */
    private fun String?.toConcernTime(): String {
        val data = this?.parseToDateByDefault()
        return when {
            data.isToday() -> {
                "今天" + data?.formatBy("HH:mm").orEmpty()
            }
            data.isYesterday() -> {
                "昨天" + data?.formatBy("HH:mm").orEmpty()
            }
            // Within the current year the year is dropped, leaving month-day, two spaces, then
            // hours:minutes.
            data.isThisYear() -> {
                data?.formatBy("MM-dd  HH:mm").orEmpty()
            }
            else -> {
                // Older dates add the four-digit year in front of the month-day form.
                data?.formatBy("yyyy-MM-dd  HH:mm").orEmpty()
            }
        }
    }

}
