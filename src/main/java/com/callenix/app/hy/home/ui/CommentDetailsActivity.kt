/*
 * Shows one comment with its replies, lets the user praise and reply, and reports changes to the
 * caller through a shared result intent. onCreate binds the layout, then runs initUI,
 * initViewModel and initData in that order. The adapter and the input listeners therefore exist
 * before the view model's LiveData delivers data, and the ids from the launching intent are set
 * before the first load. A status layout wrapping the refresh view shows loading, error or empty
 * states, and its retry taps rerun the load. Draft text is kept apart for the comment and for each
 * reply target while the keyboard hides and reappears.
 */
package com.callenix.app.hy.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Selection
import android.util.SparseArray
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.IPanelHeightTarget
import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity
import com.callenix.app.hy.databinding.ActivityCommentDetailsBinding
import com.callenix.app.hy.home.model.vo.DynamicCommentReply
import com.callenix.app.hy.home.ui.adapter.DynamicCommentAdapter
import com.callenix.app.hy.home.viewmodel.CommentDetailsViewModel
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

class CommentDetailsActivity : TemplateBaseActivity() {
    internal val viewModel by lazy {
        ViewModelProviders.of(this).get(CommentDetailsViewModel::class.java)
    }

    private fun initData() {
        viewModel.apply {
            // The ids are read from the "id", "dynamic_id" and "user_id" extras; any that is
            // missing is stored as null.
            id = intent.getStringExtra("id")
            dynamicId = intent.getStringExtra("dynamic_id")
            userId = intent.getStringExtra("user_id")
        }
        refreshData()
    }

    internal fun refreshData() {
        // The loading layout stays until the detailsData or showError observer replaces it.
        statusLayoutManager.showLoadingLayout()
        viewModel.initData()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        showError.observe(activity, Observer {
            statusLayoutManager.showErrorLayout()
        })
        detailsData.observe(activity, Observer { data ->
            bindDataToUI(data)
        })
        sendReplySuccess.observe(activity, Observer {
            showShortToast(R.string.comment_success)
            commentAdapter.notifyDataSetChanged()
            binding.recyclerComment.scrollToPosition(1)
            // Each successful send rewrites this extra with the view model's addedReplyList and
            // sets RESULT_OK again, so the caller gets every reply added so far.
            resultIntent.putParcelableArrayListExtra("added_dynamic_reply_list", addedReplyList)
            setResult(Activity.RESULT_OK, resultIntent)
        })
    }

    private fun bindDataToUI(data: List<BaseAdapterEntity>) = binding.apply {
        // With no data the input bar is hidden, so nothing can be typed against an empty screen.
        if (data.isEmpty()) {
            statusLayoutManager.showEmptyLayout()
            layoutComment.gone()
        } else {
            statusLayoutManager.showSuccessLayout()
            // Both the refresh and load-more indicators are ended, then load-more is enabled only
            // when the view model allows it.
            refresh.finishRefresh().finishLoadMore().setEnableLoadMore(viewModel.enableLoadMore)
            layoutComment.visible()
            // The hint is reset to address the comment's author, whatever reply target was shown
            // before.
            etComment.hint =
                    getString(R.string.reply_tips_format, viewModel.commentInfo?.nickname)
            commentAdapter.update(data)
        }
    }

    private lateinit var activity: FragmentActivity
    private lateinit var binding: ActivityCommentDetailsBinding
    private lateinit var commentAdapter: DynamicCommentAdapter
    /**
     * Created once and reused, so the praise flag and the added-reply list build up in the same
     * intent.
     */
    private val resultIntent = Intent()

    /**
     * 当前正在执行回复的对象
     */
    var currentReplyObject: DynamicCommentReply? = null
    /**
     * 缓存针对回复对象所输入的文字
     * key: 回复对象id
     * value: 文字
     */
    var cacheReplyContentMap = SparseArray<String>()
    /** 缓存针对评论的回复 */
    var cacheCommentContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCommentDetailsBinding>(
                this,
                R.layout.activity_comment_details
        ).apply {
            binding = this
            activity = this@CommentDetailsActivity
            initUI()
            initViewModel()
            initData()
        }
    }

    private fun initUI() = binding.apply {
        btnBack.setOnClickListener {
            onBackPressed()
        }
        refresh.setOnRefreshListener {
            viewModel.refreshData()
        }.setOnLoadMoreListener {
            viewModel.loadMoreData()
        }
        commentAdapter =
                DynamicCommentAdapter(activity, emptyList())
                        .setOnCommentPraiseChangedListener { id, isPraise ->
                            viewModel.praiseComment(id)
                            // Each toggle overwrites "is_praise", so the caller sees only the last
                            // praise state.
                            setResult(
                                    Activity.RESULT_OK,
                                    resultIntent.putExtra("is_praise", isPraise)
                            )
                        }.setOnReplyPraiseChangedListener { id, _ ->
                            viewModel.praiseReply(id)
                        }.setOnHeaderReplyClickListener {
                            KeyboardUtil.showKeyboard(etComment)
                        }.setOnItemReplyClickListener { entity ->
                            currentReplyObject = entity.reply
                            // Only a reply row sets currentReplyObject, and the keyboard-show
                            // listener then loads that reply's draft.
                            etComment.hint = getString(R.string.reply_tips_format, entity.reply?.user?.nickname)
                            KeyboardUtil.showKeyboard(etComment)
                        }
        recyclerComment.adapter = commentAdapter

        // 输入框相关
        KeyboardUtil.attach(
                activity,
                rootPanel as IPanelHeightTarget,
                KeyboardUtil.OnKeyboardShowingListener { isShowing ->
                    if (isShowing) {
                        // On show, a reply target's draft is read from the map by id (a null id
                        // becomes key 0, a missing entry gives ""). Without a target the comment
                        // draft is used. Example: typing "hello" for reply 7 and hiding the
                        // keyboard stores it under 7, and tapping reply 7 again restores "hello".
                        val cacheContent =
                                currentReplyObject?.run {
                                    cacheReplyContentMap.get(id.orZero(), "")
                                } ?: cacheCommentContent
                        etComment.setText(cacheContent)
                        // Puts the cursor after the restored text.
                        Selection.setSelection(etComment.text, etComment.text.length)
                    } else {
                        // On hide, the field's text is saved to the draft that matches the current
                        // target. The field and the target are then cleared, so the next show
                        // falls back to the comment unless a reply row is tapped.
                        val inputContent = etComment.text.toString()
                        currentReplyObject?.run {
                            cacheReplyContentMap.put(id.orZero(), inputContent)
                        } ?: run {
                            cacheCommentContent = inputContent
                        }
                        etComment.setText(null)
                        etComment.clearFocus()
                        currentReplyObject = null
                    }

                }
        )
        etComment.apply {
            // 允许换行
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            gravity = Gravity.TOP
            isSingleLine = false
            setHorizontallyScrolling(false)

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus)
                    // Losing focus restores the hint to the comment's author, dropping a
                    // reply-specific hint.
                    etComment.hint = getString(R.string.reply_tips_format, viewModel.commentInfo?.nickname)
            }
        }
        btnSend.setOnClickListener {
            // A logged-out user is sent to login and nothing is sent.
            if (!LoginManager.isLogin()) {
                LoginManager.doLogin()
                return@setOnClickListener
            }
            etComment.text.toString().takeIfNotEmpty()?.also {
                // Trimmed text shorter than 5 characters is rejected with its text left in place.
                // For example, "  abc " trims to 3 characters. An empty field gets a different
                // toast.
                if (it.trim().length < 5) {
                    showErrorToast(getString(R.string.reply_lower_5_tips))
                    return@setOnClickListener
                }
                // The current target, or null for the comment itself, picks what the reply is
                // attached to. The input state is reset afterwards.
                viewModel.sendReply(it, currentReplyObject)
                etComment.setText(null)
                etComment.clearFocus()
                currentReplyObject = null
                KeyboardUtil.hideKeyboard(etComment)
            } ?: run {
                showErrorToast(getString(R.string.comment_null_tips))
            }
        }
    }

    /**
     * Lazy because it wraps binding.refresh, which exists only after onCreate sets the binding.
     */
    private val statusLayoutManager: StatusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.refresh)
                .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener() {
                    override fun onEmptyChildClick(view: View) {
                        // Tapping the empty or error view reloads through refreshData, which shows
                        // the loading layout again.
                        refreshData()
                    }

                    override fun onErrorChildClick(view: View) {
                        refreshData()
                    }
                })
                .build()
    }
}
