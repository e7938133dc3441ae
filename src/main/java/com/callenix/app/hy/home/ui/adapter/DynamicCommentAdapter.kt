/*
 * Renders a comment thread in a RecyclerView as three kinds of row: a header row for the main
 * comment, a title row with the reply count, and item rows that each show a comment with a preview
 * of its replies, or a single reply. getItemViewType maps each entity in list to a view type, and
 * onCreateViewHolder uses one item layout for both header and item rows. onBindViewHolder then
 * sends each entity to the matching bind method. Praise taps go through setPraiseClickEvent, which
 * checks login, toggles the icon and animation, changes the entity's praisePoints in place and
 * reports the new state to a listener. Listeners are registered through chained setters, and
 * update swaps the list and redraws every row.
 */
package com.callenix.app.hy.home.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.databinding.LayoutDynamicCommentItemBinding
import com.callenix.app.hy.databinding.LayoutDynamicCommentTitleBinding
import com.callenix.app.hy.home.model.vo.DynamicComment
import com.callenix.app.hy.home.ui.entity.DynamicCommentHeaderEntity
import com.callenix.app.hy.home.ui.entity.DynamicCommentItemEntity
import com.callenix.app.hy.home.ui.entity.DynamicCommentTitleEntity
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.appendAbsoluteSizeSpan
import com.callenix.app.hy.misc.util.appendBoldSpan
import com.callenix.app.hy.misc.util.appendClickableSpan
import com.callenix.app.hy.misc.util.appendColorSpan
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.invisible
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.toBoolean
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libcommon.utils.StringUtil

/**
 * Dynamic comment
 */
class DynamicCommentAdapter(
    private val context: Context,
    var list: List<BaseAdapterEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; header and item rows both use ItemHolder, so
     * these three values are the only ones that produce real rows.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Created once from the constructor context and reused for every row inflated.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * All callbacks are null until their setter runs; each is invoked with a safe call, so an
     * event with no listener does nothing.
     */
    private var onCommentPraiseChangedListener: ((id: String, isPraise: Boolean) -> Unit)? = null
    private var onReplyPraiseChangedListener: ((id: String, isPraise: Boolean) -> Unit)? = null
    private var onReplyContentClickListener: ((entity: DynamicComment) -> Unit)? = null
    private var onHeaderReplyClickListener: ((entity: DynamicCommentHeaderEntity) -> Unit)? = null
    private var onItemReplyClickListener: ((entity: DynamicCommentItemEntity) -> Unit)? = null

    /**
     * Installs a new LinearLayoutManager on every attach, replacing any layout manager the caller
     * had set.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Chooses the type from the entity's runtime class; any other BaseAdapterEntity subtype yields
     * -1 and falls to the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is DynamicCommentHeaderEntity -> TYPE_HEADER
            is DynamicCommentTitleEntity -> TYPE_TITLE
            is DynamicCommentItemEntity -> TYPE_ITEM
            else -> -1
        }
    }

    /**
     * An unknown view type gets a holder around a plain empty View, which onBindViewHolder never
     * binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER, TYPE_ITEM -> {
                val binding = DataBindingUtil.inflate<LayoutDynamicCommentItemBinding>(
                    inflater, R.layout.layout_dynamic_comment_item, parent, false
                )
                ItemHolder(binding)
            }
            TYPE_TITLE -> {
                val binding = DataBindingUtil.inflate<LayoutDynamicCommentTitleBinding>(
                    inflater, R.layout.layout_dynamic_comment_title, parent, false
                )
                TitleHolder(binding)
            }
            else -> {
                object : RecyclerView.ViewHolder(View(context)) {}
            }
        }
    }

    /**
     * Binding checks both the holder class and the entity class, so a mismatched pair returns
     * without binding instead of failing on a cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = list[position]
        if (holder is TitleHolder) {
            (entity as? DynamicCommentTitleEntity
                ?: return).also { bindTitleHolder(holder, it) }
        } else if (holder is ItemHolder) {
            when (entity) {
                is DynamicCommentHeaderEntity -> bindHeaderHolder(holder, entity)

                is DynamicCommentItemEntity -> bindItemHolder(holder, entity)

                else -> return
            }
        }
    }

    private fun bindHeaderHolder(holder: ItemHolder, entity: DynamicCommentHeaderEntity) {
        val binding = holder.binding
        // Holders are recycled between header and item rows, so every view that bindItemHolder may
        // show or hide is reset here first.
        binding.dividerBottom.gone()
        binding.tvReplyContent.gone()
        binding.ivPraise.visible()
        binding.animationPraise.gone()

        val comment = entity.comment
        // The avatar click opens the profile for entity.userId, not for a user field on the
        // comment.
        binding.ivAvatar.setAvatarAndEvent(comment?.avatar, entity.userId)
        ImageUtil.displayAvatarImageView(
            context,
            binding.ivAvatar,
            comment?.avatar
        )
        binding.tvName.text = comment?.nickname
        binding.ivSex.setGender(comment?.gender)
        binding.tvTime.text = comment?.createdAt
        binding.tvContent.text = comment?.body
        binding.setOnReplyClickListener {
            onHeaderReplyClickListener?.invoke(entity)
        }

        // A null praisePoints is shown as 0.
        binding.tvPraiseNum.setPraiseNum(comment?.praisePoints.orZero().toString())
        binding.ivPraise.isSelected = comment?.isPraise == true
        // Example: praisePoints 5, a praise tap shows 6 and a second tap shows 5 again; at 0, an
        // unpraise stays at 0 because of coerceAtLeast(0).
        holder.setPraiseClickEvent { isPraise ->
            comment?.apply {
                praisePoints = (praisePoints.orZero() + if (isPraise) 1 else -1).coerceAtLeast(0)
            }
            binding.tvPraiseNum.setPraiseNum(comment?.praisePoints.toString())
            // Reports entity.commentId, with null sent as an empty string.
            onCommentPraiseChangedListener?.invoke(entity.commentId.orEmpty(), isPraise)
        }
    }

    private fun bindTitleHolder(holder: TitleHolder, entity: DynamicCommentTitleEntity) {
        // replyNum is converted to text and inserted into the comment_count_format resource.
        holder.binding.tvCommentCount.text =
            context.getString(R.string.comment_count_format, entity.replyNum.toString())
    }

    /**
     * The comment block and the reply block write the same name, time, content, avatar and praise
     * views; when both are set, the reply block runs second and its values are the ones shown.
     */
    private fun bindItemHolder(holder: ItemHolder, entity: DynamicCommentItemEntity) {
        val binding = holder.binding
        // Shows the divider on every row but the last; with itemCount 5, position 3 shows it and
        // position 4 hides it.
        binding.dividerBottom.visibleOrGone(holder.adapterPosition < itemCount - 1)
        binding.tvReplyContent.gone()
        binding.ivPraise.visible()
        binding.animationPraise.gone()

        // Cleared so a recycled row does not keep the previous row's praise state when neither
        // block below sets it.
        binding.ivPraise.isSelected = false
        binding.setOnReplyClickListener {
            onItemReplyClickListener?.invoke(entity)
        }

        val comment = entity.comment
        if (comment != null) {
            val user = comment.user
            binding.ivAvatar.setAvatarAndEvent(user?.avatar, user?.id)
            binding.tvName.text = user?.nickname
            binding.ivSex.setGender(user?.gender)
            binding.tvTime.text = comment.createdAt
            binding.tvContent.text = comment.body

            // Preview of up to three replies to this comment
            comment.dynamicCommentReply?.filterNotNull()
                ?.takeIf { it.isNotEmpty() }
                ?.let { list ->
                    binding.tvReplyContent.visible()
                    // Each preview line is either bold "nickname：" plus body for a dynamic reply,
                    // or bold sender, the comment_reply_insert text at dp_12 size and bold
                    // "target：" for a reply to a comment, with the body added only when that
                    // target exists.
                    val span = SpannableStringBuilder()
                    // Only the first three replies become lines; with 5 replies, three lines are
                    // shown and the "more" line below is built from the count 5.
                    list.take(3).forEachIndexed { index, item ->
                        if (index != 0) {
                            // Line breaks go only between entries, so the preview never begins
                            // with an empty line.
                            span.appendln()
                        }
                        if (item.isDynamicReply.toBoolean()) {
                            span.appendBoldSpan("${item.user?.nickname ?: ""}：")
                                .append(item.body ?: "")
                        } else {
                            span.appendBoldSpan(item.user?.nickname ?: "")
                                .appendAbsoluteSizeSpan(
                                    context.getString(R.string.comment_reply_insert),
                                    context.dimen(R.dimen.dp_12)
                                )
                                .appendBoldSpan(
                                    "${item.getToCommentName?.nickname ?: ""}："
                                )
                            if (item.getToCommentName != null) {
                                span.append(item.body ?: "")
                            }
                        }
                    }
                    // The "more" line reports the total number of replies, not the number left
                    // hidden.
                    if (list.size > 3) {
                        span.appendln()
                        span.appendColorSpan(
                            context.getString(R.string.comment_reply_more_format, list.size.toString()),
                            0xFFFF3263.toInt()
                        )
                    }
                    binding.tvReplyContent.text = span
                    // A tap anywhere on the preview passes the whole comment to the listener, not
                    // a single reply.
                    binding.tvReplyContent.setOnClickListener {
                        onReplyContentClickListener?.invoke(comment)
                    }
                }

            // Show approval
            binding.tvPraiseNum.setPraiseNum(comment.praisePoints.orZero().toString())
            // isPraise is converted with toBoolean here, whereas the header and reply blocks
            // compare it to true.
            binding.ivPraise.isSelected = comment.isPraise.toBoolean()
            // approve
            holder.setPraiseClickEvent { isPraise ->
                comment.apply {
                    // Same clamped step as the header row: plus one on praise, minus one on
                    // unpraise, never below zero.
                    praisePoints =
                        (praisePoints.orZero() + if (isPraise) 1 else -1).coerceAtLeast(0)
                }
                binding.tvPraiseNum.setPraiseNum(comment.praisePoints.toString())

                // The comment id is passed through toString before it reaches the comment praise
                // listener.
                onCommentPraiseChangedListener?.invoke(comment.id.toString(), isPraise)
            }
        }

        // Reply content
        val reply = entity.reply
        if (reply != null) {
            val user = reply.user
            binding.ivAvatar.setAvatarAndEvent(user?.avatar, user?.id)
            binding.tvName.text = user?.nickname
            binding.ivSex.setGender(user?.gender)
            binding.tvTime.text = reply.createdAt

            // Content starts with the reply body; for a reply that is not a dynamic reply, a
            // clickable " @nickname " and then the body of the comment being answered are
            // appended.
            val span = SpannableStringBuilder().append(reply.body ?: "")
            if (!reply.isDynamicReply.toBoolean()) {
                // ClickableSpan only receives taps with LinkMovementMethod set, and the TextView
                // keeps this movement method when the holder is recycled.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                span.appendClickableSpan(
                    // The reply needs to reserve the last space
                    " @${reply.getToCommentName?.nickname ?: ""} ",
                    0xFFFF3263.toInt()
                ) {
                    // Opens the profile of the user being answered, subject to the checks in
                    // navigateToUserDetails.
                    navigateToUserDetails(reply.getToCommentName?.id)
                }.append(reply.getToCommentBody?.body ?: "")
            }
            binding.tvContent.text = span

            // Show approval
            binding.tvPraiseNum.setPraiseNum(reply.praisePoints.orZero().toString())
            // Here a null isPraise counts as not praised.
            binding.ivPraise.isSelected = reply.isPraise == true
            // approve
            holder.setPraiseClickEvent { isPraise ->
                reply.apply { praisePoints = (praisePoints.orZero() + if (isPraise) 1 else -1).coerceAtLeast(0) }
                binding.tvPraiseNum.setPraiseNum(reply.praisePoints.toString())
                // Praise changes on replies go to their own listener, separate from comment praise
                // changes.
                onReplyPraiseChangedListener?.invoke(reply.id.toString(), isPraise)
            }
        }

    }

    /**
     * Each bind replaces the button's click listener, so a recycled holder only reports for its
     * current entity; a logged-out tap starts login and changes nothing.
     */
    private fun ItemHolder.setPraiseClickEvent(callback: (Boolean) -> Unit) {
        binding.btnPraise.setOnClickListener {
            if (!LoginManager.isLogin()) {
                LoginManager.doLogin()
                return@setOnClickListener
            }
            // The selection flips before the callback, so the first tap on an unpraised row passes
            // true and increments the count.
            binding.ivPraise.isSelected = !binding.ivPraise.isSelected
            if (binding.ivPraise.isSelected) {
                // When praised, the animation takes the place of the static icon; when unpraised,
                // the animation is cancelled and hidden and the icon returns.
                binding.ivPraise.invisible()
                binding.animationPraise.visible()
                binding.animationPraise.playAnimation()
            } else {
                binding.ivPraise.visible()
                binding.animationPraise.cancelAnimation()
                binding.animationPraise.gone()
            }
            callback(binding.ivPraise.isSelected)
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notification.
     */
    fun update(list: List<BaseAdapterEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Each setter stores one listener, replacing any earlier one, and returns the adapter so calls
     * can be chained.
     */
    fun setOnReplyContentClickListener(listener: (entity: DynamicComment) -> Unit): DynamicCommentAdapter {
        this.onReplyContentClickListener = listener
        return this
    }

    fun setOnCommentPraiseChangedListener(listener: (id: String, isPraise: Boolean) -> Unit): DynamicCommentAdapter {
        this.onCommentPraiseChangedListener = listener
        return this
    }

    fun setOnReplyPraiseChangedListener(listener: (id: String, isPraise: Boolean) -> Unit): DynamicCommentAdapter {
        this.onReplyPraiseChangedListener = listener
        return this
    }

    fun setOnHeaderReplyClickListener(listener: (entity: DynamicCommentHeaderEntity) -> Unit): DynamicCommentAdapter {
        this.onHeaderReplyClickListener = listener
        return this
    }

    fun setOnItemReplyClickListener(listener: (entity: DynamicCommentItemEntity) -> Unit): DynamicCommentAdapter {
        this.onItemReplyClickListener = listener
        return this
    }

    /**
     * Loads the avatar image and sets its click to open the given user's profile.
     */
    private fun ImageView.setAvatarAndEvent(avatarUrl: String?, userId: String?) {
        ImageUtil.displayAvatarImageView(context, this, avatarUrl)
        setOnClickListener { navigateToUserDetails(userId) }
    }

    /**
     * Returns early for a null or blank id and for the logged-in user's own id, so tapping one's
     * own avatar opens nothing; otherwise routes to /user/user_data with user_id.
     */
    fun navigateToUserDetails(userId: String?) {
        if (userId.isNullOrBlank() || LoginManager.userInfo?.userID == userId) {
            return
        }
        ARouter.getInstance()
            .build("/user/user_data")
            .withString("user_id", userId)
            .navigation()
    }

    private fun ImageView.setGender(gender: String?) {
        // Only the string "2" selects the woman icon; any other value, including null, shows the
        // man icon.
        setImageResource(if (gender == "2") R.mipmap.hy_woman else R.mipmap.hy_man)
    }

    fun TextView.setPraiseNum(num: String?) {
        // A null count falls back to "0" before being formatted by StringUtil.convertToKW, with
        // false as its second argument.
        this.text = StringUtil.convertToKW(num ?: "0", false)
    }

    /**
     * Holders expose their binding so the bind methods and setPraiseClickEvent can reach the views
     * directly.
     */
    private class TitleHolder(val binding: LayoutDynamicCommentTitleBinding) : RecyclerView.ViewHolder(binding.root)
    private class ItemHolder(val binding: LayoutDynamicCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
