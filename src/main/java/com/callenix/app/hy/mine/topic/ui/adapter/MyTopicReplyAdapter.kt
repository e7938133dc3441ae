/*
 * Fills a vertical list of the user's comments and replies, one row per record. Rows with
 * messageType 1 are comments on a dynamic, and every other type is treated as a reply to a
 * comment. Both kinds show the date split into a month-day and a year label, the topic name and a
 * count. Tapping a row opens the dynamic's details, and tapping the topic opens the topic area,
 * both through ARouter.
 */
package com.callenix.app.hy.mine.topic.ui.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMyTopicReplyItemBinding
import com.callenix.app.hy.mine.model.vo.UserCommentResponse
import com.callenix.app.hy.misc.adapter.SimpleRVDBAdapter
import com.callenix.app.hy.misc.util.formatBy
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.parseToDateByDefault
import com.callenix.app.hy.misc.util.takeIfNotEmpty

/**
 * The fragment must already be attached to an activity when this adapter is built, or the activity
 * lookup throws.
 */
class MyTopicReplyAdapter(fragment: Fragment) :
    SimpleRVDBAdapter<UserCommentResponse.CommentData, LayoutMyTopicReplyItemBinding>(
        fragment.activity!!,
        emptyList(),
        R.layout.layout_my_topic_reply_item
    ) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Sets a vertical linear layout on attach, replacing any layout manager the RecyclerView
        // already had.
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onBindViewHolder(
        holder: Holder<LayoutMyTopicReplyItemBinding>,
        position: Int
    ) {
        val data = list[position]
        val binding = holder.binding
        // Type 1 reads the comment object; any other value, including unknown ones, reads the
        // reply object.
        when (data.messageType) {
            1 -> {
                val commentsVo = data.dynamciComments
                binding.tvMonthDay.text = commentsVo?.createdAt.monthAndDay()
                binding.tvYear.text = commentsVo?.createdAt.year()
                binding.tvReply.text = commentsVo?.comment
                commentsVo?.dynamic.let { dynamic ->
                    binding.tvContent.text = dynamic?.content
                    val topic = dynamic?.topic
                    binding.tvTopic.text = topic?.topicName

                    // A missing comment count shows as 0, not blank.
                    binding.tvCommentCount.text = dynamic?.commentNum.orZero().toString()

                    // Only the first tournament type is passed on as the match id; an empty or
                    // missing list sends null.
                    val tournamentType = dynamic?.tournamentType?.getOrNull(0)
                    binding.setOnTopicClickListener {
                        navigateToTopicArea(topic?.id, tournamentType?.id)
                    }
                    binding.root.setOnClickListener {
                        navigateToDynamicDetails(dynamic?.id)
                    }
                }

            }
            else -> {
                val reply = data.dynamciCommentReplys
                binding.tvMonthDay.text = reply?.createdAt.monthAndDay()
                binding.tvYear.text = reply?.createdAt.year()

                reply?.dynamicComment.let { comment ->
                    val commentName = comment?.user?.nickname
                    // Uses the nickname of the user being replied to, and falls back to the parent
                    // comment's author when that nickname is missing or empty.
                    val replyName =
                        reply?.getToCommentName?.nickname?.takeIfNotEmpty() ?: commentName
                    binding.tvReply.text =
                        context.getString(R.string.my_topic_reply_to_user, replyName.orEmpty(), reply?.body.orEmpty())
                    binding.tvContent.text =
                        context.getString(R.string.my_topic_comment_with_user, commentName.orEmpty(), comment?.body.orEmpty())

                    reply?.dynamic.let { dynamic ->
                        binding.tvTopic.text = dynamic?.topic?.topicName

                        // Unlike type 1, this count is the parent comment's reply count, not the
                        // dynamic's comment count.
                        binding.tvCommentCount.text = comment?.commentReplyNum.orZero().toString()

                        val tournamentType = dynamic?.tournamentType?.getOrNull(0)
                        binding.setOnTopicClickListener {
                            navigateToTopicArea(dynamic?.topic?.id, tournamentType?.id)
                        }
                        binding.root.setOnClickListener {
                            navigateToDynamicDetails(dynamic?.id)
                        }
                    }
                }

            }

        }
    }

    /**
     * The ids are turned into strings with toString, so a null id is sent as the text "null".
     */
    private fun navigateToTopicArea(topicId: Int?, matchId: Int?) {
        ARouter.getInstance()
            .build("/topic/topic_area")
            .withString("topic_id", topicId.toString())
            .withString("match_id", matchId.toString())
            .navigation()
    }

    private fun navigateToDynamicDetails(dynamicId: Int?) {
        ARouter.getInstance()
            .build("/dynamic/details")
            .withString("id", dynamicId.toString())
            .navigation()
    }

    /**
     * A null or unparseable date string gives "--" rather than an empty label.
     */
    private fun String?.year(): String {
        return this?.parseToDateByDefault()?.formatBy("yyyy") ?: "--"
    }
    private fun String?.monthAndDay(): String {
        return this?.parseToDateByDefault()?.formatBy("MM-dd") ?: "--"
    }

}
