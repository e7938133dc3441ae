/*
 * Shows one dynamic with its media and its paged comments. onCreate attaches every observer before
 * it sets the id and calls refreshData, so the first detailsData is already observed. detailsData
 * binds the whole page plus the first page of comments. commentsData rebinds only the list, and
 * updateInfo only redraws the follow button. The status layout wraps the refresh view: loading at
 * start, error on any showError, empty when no dynamic comes back, success otherwise. A tap on the
 * error layout loads again. Audio started from the voice layout is stopped whenever the screen
 * pauses.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityDynamicDetailsBinding
import com.callenix.app.hy.home.model.vo.DynamicComment
import com.callenix.app.hy.home.model.vo.DynamicDetailResponse
import com.callenix.app.hy.home.ui.adapter.DynamicCommentAdapter
import com.callenix.app.hy.home.ui.entity.DynamicCommentItemEntity
import com.callenix.app.hy.home.viewmodel.DynamicDetailsViewModel
import com.callenix.app.hy.home.viewmodel.ShareViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.libav.audio.AudioPlayerManger
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.util.HYDeviceUtils
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.callenix.app.libcommon.utils.StringUtil
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 动态详情 (/dynamic/details; extras id, cur_position): the dynamic with its media, its author to
 * follow, its topic, and its paged comments with a comment box. A comment's replies open
 * /dynamic/details/comment.
 */
class DynamicDetailsActivity : TemplateBaseActivity() {
    internal val viewModel by lazy {
        ViewModelProviders.of(this).get(DynamicDetailsViewModel::class.java)
    }

    private lateinit var binding: ActivityDynamicDetailsBinding
    private lateinit var commentAdapter: DynamicCommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_details)
        initUI()
        initViewModel()
        // Set after the observers are attached and before refreshData, because the load uses this
        // id.
        viewModel.id = intent.getStringExtra("id")
        refreshData()
    }

    internal fun refreshData() {
        // The loading layout covers the page until detailsData or showError arrives.
        statusLayoutManager.showLoadingLayout()
        viewModel.initData()
    }

    /**
     * The refresh is skipped until the first load has filled detailsData, so the onResume right
     * after onCreate does not start a second load.
     */
    override fun onResume() {
        super.onResume()
        // Replies posted on the comment thread show when coming back.
        if (viewModel.detailsData.value != null) viewModel.refreshData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared audio player so a voice clip does not keep playing behind another
        // screen.
        AudioPlayerManger.getInstance(this).stop(true)
    }

    private fun initUI() = binding.apply {
        btnBack.setOnClickListener { onBackPressed() }
        // Following is guarded by LoginManager.checkLoginAndExecute.
        btnFollow.setOnClickListener { LoginManager.checkLoginAndExecute { viewModel.toggleFollow() } }
        refresh.setOnRefreshListener { viewModel.refreshData() }
            .setOnLoadMoreListener { viewModel.loadMoreData() }
        // The adapter starts empty and is filled by bindComments. A praise passes only the comment
        // id, and both the reply text and the reply button open that comment's thread.
        commentAdapter = DynamicCommentAdapter(this@DynamicDetailsActivity, emptyList())
            .setOnCommentPraiseChangedListener { id, _ -> viewModel.praiseComment(id) }
            .setOnReplyContentClickListener { openThread(it) }
            .setOnItemReplyClickListener { entity -> entity.comment?.let { openThread(it) } }
        recyclerComment.adapter = commentAdapter
        btnSend.setOnClickListener {
            // Without a login, the tap only starts the login, and the typed text stays in the box.
            if (!LoginManager.isLogin()) {
                LoginManager.doLogin()
                return@setOnClickListener
            }
            // Empty text shows the empty-comment toast. Otherwise the text is sent, and the box is
            // cleared and the keyboard hidden at once, before any answer arrives.
            etComment.text.toString().takeIfNotEmpty()?.also {
                viewModel.sendComment(it)
                etComment.setText(null)
                KeyboardUtil.hideKeyboard(etComment)
            } ?: showErrorToast(getString(R.string.comment_null_tips))
        }
    }

    /**
     * The thread screen gets the comment id, this dynamic's id and the comment author's id, all as
     * strings.
     */
    private fun openThread(comment: DynamicComment) {
        ARouter.getInstance().build("/dynamic/details/comment")
            .withString("id", comment.id?.toString())
            .withString("dynamic_id", viewModel.id)
            .withString("user_id", comment.userId?.toString())
            .navigation(this)
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        val activity = this@DynamicDetailsActivity
        // Any error, including a failed pull-to-refresh, swaps the whole page for the error
        // layout.
        showError.observe(activity, Observer { statusLayoutManager.showErrorLayout() })
        detailsData.observe(activity, Observer { data ->
            bindDetails(data)
            // Null entries in the first comment page are dropped before binding.
            bindComments(data?.commentList?.data?.filterNotNull().orEmpty())
        })
        commentsData.observe(activity, Observer { bindComments(it) })
        updateInfo.observe(activity, Observer {
            // Only the follow button changes here: state 1 for followed, 0 for not followed.
            binding.btnFollow.state = if (it?.dynamicDetail?.is_follow_user == true) 1 else 0
        })
        sendCommentSuccess.observe(activity, Observer {
            showShortToast(R.string.comment_success)
            // After a successful comment, the list scrolls to its first row.
            binding.recyclerComment.scrollToPosition(0)
        })
        sendReplySuccess.observe(activity, Observer { commentAdapter.notifyDataSetChanged() })
    }

    private fun bindComments(comments: List<DynamicComment>) = binding.apply {
        // Ends both refresh and load-more, and keeps load-more on only while the view model's
        // enableLoadMore is true. The count shown is viewModel.total, not the size of the loaded
        // list.
        refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
        tvCommentNum.text = getString(R.string.comment_count_format, viewModel.total.toString())
        commentAdapter.update(comments.map { DynamicCommentItemEntity(comment = it) })
    }

    private fun bindDetails(data: DynamicDetailResponse?) = binding.apply {
        val item = data?.dynamicDetail
        // A response without a dynamic shows the empty layout and binds nothing else.
        if (item == null) {
            statusLayoutManager.showEmptyLayout()
            return@apply
        }
        statusLayoutManager.showSuccessLayout()
        content = item.content
        topicName = item.topic?.topic_name
        onTopicClickListener = View.OnClickListener {
            ARouter.getInstance().build("/topic/topic_area").withString("topic_id", item.topic_id).navigation()
        }
        tvName.text = item.user?.nickname
        tvTime.text = item.created_to_word ?: item.created_at
        ImageUtil.displayCircleImage(this@DynamicDetailsActivity, ivAvatar, item.user?.avatar)
        ivSex.setImageResource(if (item.user?.isFemaleIcon == true) R.mipmap.hy_woman else R.mipmap.hy_man)
        btnFollow.state = if (item.is_follow_user == true) 1 else 0
        // 1 image or video, 0 image; voice is told by its url
        val media = item.detail.orEmpty()
        // Voice is recognised by its url being AMR or AAC, not by media_type. The video pick
        // excludes that item even when its type is "1".
        val voice = media.firstOrNull { StringUtil.isAudioAMROrAAC(it.media_url) }
        val video = media.firstOrNull { it.media_type == "1" && it != voice }
        if (voice != null) layoutVoice.visible() else layoutVoice.gone()
        voice?.let { detail ->
            tvVoiceDuration.text = "${detail.media_time_length}s"
            layoutVoice.setOnClickListener {
                val player = AudioPlayerManger.getInstance(this@DynamicDetailsActivity)
                // A tap while this clip is playing stops it. Otherwise the tap starts this clip.
                if (player.isStart && player.audioUrl == detail.media_url) player.stop(true) else player.play(detail.media_url)
            }
        }
        btnShare.setOnClickListener {
            // The share picture is taken from the first media item. An image or gif url is used as
            // is; any other url goes through QiNiuUploadManager.getVideoThumbnailUrl.
            val thumbnail = media.firstOrNull()?.media_url?.let { if (StringUtil.isImageOrGifUri(it)) it else QiNiuUploadManager.getVideoThumbnailUrl(it) }
            showShareDialog(item.content, getString(R.string.dynamic_share_content_format, item.user?.nickname),
                WebViewPath.getDynamicDetailShareUrl(viewModel.id, video != null), thumbnail, object : UMShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                        // The share is reported when it starts, before the result is known. The
                        // type is wechat, friend, or empty for any other platform.
                        val type = when (media) { SHARE_MEDIA.WEIXIN -> "wechat"; SHARE_MEDIA.WEIXIN_CIRCLE -> "friend"; else -> "" }
                        ViewModelProviders.of(this@DynamicDetailsActivity).get(ShareViewModel::class.java)
                            .shareSuccess(viewModel.id, HYDeviceUtils.commitUniqueID(this@DynamicDetailsActivity), type)
                    }

                    override fun onResult(media: SHARE_MEDIA?) =
                        ToastUtil.showSuccessToast(this@DynamicDetailsActivity, getString(R.string.share_success_tips))

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {}
                    override fun onCancel(media: SHARE_MEDIA?) {}
                })
        }
        if (video != null) {
            videoPlayer.visible()
            videoPlayer.setUp(video.media_url, true, "")
            // Starts the video at the cur_position extra, so playback continues where the opening
            // screen left it; a missing extra starts at 0.
            videoPlayer.setSeekOnStart(intent.getLongExtra("cur_position", 0))
        } else {
            videoPlayer.gone()
        }
        // Old pictures are removed first, because bindDetails runs again on every refresh and
        // would otherwise append duplicates.
        containerPicList.removeAllViews()
        // Only media_type "0" items become pictures. Each is full width, with adjustViewBounds
        // letting its height follow the image ratio.
        media.filter { it.media_type == "0" }.forEach { detail ->
            val iv = ImageView(this@DynamicDetailsActivity)
            iv.adjustViewBounds = true
            containerPicList.addView(iv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            ImageUtil.displayImage(this@DynamicDetailsActivity, iv, detail.media_url)
        }
    }

    /**
     * Built lazily on first use in refreshData. By then binding exists, which matters because the
     * manager wraps binding.refresh.
     */
    private val statusLayoutManager: StatusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.refresh)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                override fun onErrorChildClick(view: View) {
                    refreshData()
                }
            })
            .build()
    }
}
