/*
 * Shows a swipeable deck of team-up cards, with its data held by a ZuduiViewModel that belongs to
 * the parent fragment. initUI wires the like and unlike buttons and the SwipeDeck callbacks to
 * that view model, and observes its LiveData: cardsList replaces the whole deck, and addCardList
 * appends the next page. onStart loads the first batch until a list has arrived, and onResume
 * reloads the deck whenever the login state has changed since the last check. A right swipe
 * follows the card. If the follow response has status 2, a dialog opens that leads into a chat.
 * Reaching ten swipes asks whether the user has set up a card.
 */
package com.callenix.app.hy.yuewan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.misc.util.UIAdapterUtil
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.navigation
import com.callenix.app.hy.misc.view.SwipeDeck
import com.callenix.app.hy.yuewan.ui.adapter.SwipeStackAdapter
import com.callenix.app.hy.yuewan.viewmodel.ZuduiViewModel
import com.callenix.app.libbase.misc.EventBusMessage
import com.callenix.app.libbase.misc.MessageBusListener
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.widget.RatioImageView
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZuduiFragment : TemplateBaseFragment(), MessageBusListener {
    companion object {
        const val TAG: String = "ZuduiFragment"
        /**
         * Request code for the user-data page opened from a card avatar; onActivityResult matches
         * on it.
         */
        const val REQUEST_USER_DATA: Int = 1;
        /**
         * Milliseconds that both buttons, and results returned from the user-data page, are
         * ignored after a button swipe.
         */
        const val BUTTON_CLICKABLE_DELAY = 600L
    }

    private lateinit var viewModel: ZuduiViewModel
    private lateinit var adapter: SwipeStackAdapter
    /**
     * Becomes true only when a full list arrives through cardsList; until then each onStart
     * reloads and onResume skips its login comparison.
     */
    private var isLoaded = false
    private lateinit var swipeStack: SwipeDeck
    private lateinit var likeBtn: View
    private lateinit var unLikeBtn: View
    /**
     * Login state seen at the last onStart or onResume, compared with the current state to decide
     * on a reload.
     */
    private var lastLoginStatus = false

    private var guideDialog: ZuduiGuideDialog? = null
    private var goChatDialog: ZuduiGoChatDialog? = null
    private var filterDialog: ZuDuiFilterDialog? = null
    private var setCardsDialog: ZuduiSetCardsDialog? = null

    /**
     * Makes the guide check run once per fragment instance. It is set only when a context was
     * available.
     */
    private var isRequestTips = false
    /**
     * Reset to 0 on every full reload or filter change. Because the check uses ==, the status
     * request fires at most once per reset, on the tenth swipe.
     */
    private var swipeOverCount = 0
    private var dailySetCard = true

    /**
     * Cleared by a like or unlike tap and restored BUTTON_CLICKABLE_DELAY later by a posted
     * Runnable.
     */
    var buttonClickable = true

    override fun receiveBusMessage(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_yuewan_team, container, false)
        // Scoping to the parent fragment lets this fragment share one view model instance with its
        // parent.
        parentFragment?.let {
            viewModel = ViewModelProviders.of(it).get(ZuduiViewModel::class.java)
        }
        initUI(root)
        return root
    }

    override fun onStart() {
        LOG.d(TAG, "onStart()")
        super.onStart()
        // Before the first list arrives, each start requests cards again and records the login
        // state used by onResume.
        if (!isLoaded) {
            updateCards()
            lastLoginStatus = LoginManager.isLogin()
        }
    }

    override fun onResume() {
        LOG.d(TAG, "onResume()")
        super.onResume()
        if (!isRequestTips) {
            context?.let {
                // getIsNeedShowTips decides whether to show the guide. isRequestTips is set either
                // way, so the check is not repeated.
                if (viewModel.getIsNeedShowTips(it)) {
                    Reporter.getInstance().onShowDialog("zudui_guide")
                    showGuideDialog()
                }
                isRequestTips = true
            }
        }
        LOG.d(TAG, "lastLoginStatus = $lastLoginStatus isLogin = ${LoginManager.isLogin()}")
        // If the user logged in or out while away, the deck is reloaded. For example, logging in
        // on another screen flips isLogin and triggers updateCards.
        if (isLoaded && lastLoginStatus != LoginManager.isLogin()) {
            updateCards()
        }
        lastLoginStatus = LoginManager.isLogin()
    }

    private fun updateCards() {
        viewModel.updateCardList()
        // A fresh list restarts the ten-swipe count.
        swipeOverCount = 0
    }

    override fun onPause() {
        LOG.d(TAG, "onPause()")
        super.onPause()
        // Stops any card video that is playing while the fragment is not in front.
        GSYVideoManager.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_USER_DATA -> data?.let {
                // During the button cooldown the returned result is dropped, so it can't start a
                // second swipe on top of the running one.
                val result = if (buttonClickable) it else null
                result?.let {
                    // Waits 300 ms after returning, then swipes the top card right if
                    // "is_card_like" is true and left otherwise, each with duration 500.
                    postDelay(Runnable {
                        val isLiked = result.getBooleanExtra("is_card_like", false)
                        if (isLiked) {
                            swipeStack.swipeTopCardRight(500)
                        } else {
                            swipeStack.swipeTopCardLeft(500)
                        }
                    }, 300)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveMessage(message: EventBusMessage) {
        when (message.eventCode) {
            // filter button clicked
            5 -> {
                Reporter.getInstance().onFilterCLick("zudui")
                // Only cardType and sex reach the view model; gameType is logged and unused. The
                // filter also resets the swipe count.
                showFilterDialog { cardType, gameType, sex ->
                    LOG.d(TAG, "cardType = $cardType, gameType = $gameType, sex = $sex")
                    viewModel.updateCardList(cardType, sex)
                    swipeOverCount = 0
                }
            }
        }
    }

    private fun showFilterDialog(cb: (cardType: String, gameType: String, sex: String) -> Unit) {
        // Each dialog is created once and reused. If there is no context, none is created and the
        // show call does nothing.
        if (filterDialog == null) {
            context?.let {
                filterDialog = ZuDuiFilterDialog(it)
            }
        }
        filterDialog?.show(cb)
    }

    private fun showSetCardsDialog() {
        if (setCardsDialog == null) {
            context?.let {
                setCardsDialog = ZuduiSetCardsDialog(it)
                setCardsDialog?.callback = {
                    ARouter.getInstance().build("/mine/team_data").navigation()
                }
            }
        }
        setCardsDialog?.show()
    }

    private fun showGuideDialog() {
        if (guideDialog == null) {
            context?.let {
                guideDialog = ZuduiGuideDialog(it)
                // Saved only when the guide dialog is first built, so the stored state reflects
                // that the guide was shown.
                viewModel.saveShowTipsState(it)
            }
        }
        guideDialog?.show()
    }

    internal fun showGoChatDialog(leftUrl: String?, rightUrl: String?, userID: String?, cb: ((userID: String) -> Unit)?) {
        if (goChatDialog == null) {
            context?.let {
                goChatDialog = ZuduiGoChatDialog(it)
            }
        }
        // The reused dialog is given the current images, callback and user before each show, so it
        // never shows stale data.
        goChatDialog?.let {
            it.setLeftImageUrl(leftUrl)
            it.setRightImageUrl(rightUrl)
            it.setCallback(cb)
            it.setUserID(userID)
            it.show()
        }
    }

    private fun initUI(root: View) {
        val headerView = root.findViewById<RatioImageView>(R.id.yuewan_team_bg_view)
        val swipe = root.findViewById<SwipeDeck>(R.id.yuewan_team_swipe_stack)
        context?.let {
            val statusBarHeight = ScreenUtil.getTranslucentStatusBarHeight(it)
            val isFullScreen = UIAdapterUtil.isFullScreenLayout(it)
            val cardTop = UIAdapterUtil.getZuduiCardTop(it, statusBarHeight, isFullScreen)

            // Only the top padding is replaced; it is computed from the status bar height and the
            // full-screen layout.
            swipe.setPadding(swipe.paddingLeft, cardTop, swipe.paddingRight, swipe.paddingBottom)

            val bgTop = UIAdapterUtil.getZuduiCardBgTop(it, statusBarHeight, isFullScreen)
            (headerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = bgTop

            // Outside full-screen layouts the header image uses ratio 1.3.
            if (!isFullScreen) {
                headerView.setRatio(1.3f)
            }
        }

        likeBtn = root.findViewById<ImageView>(R.id.yuewan_team_like_btn)
        // A logged-out user gets the login prompt. Otherwise the top card is swiped right, further
        // taps are blocked for 600 ms and any video is paused.
        likeBtn.setOnClickListener {
            if (!LoginManager.isLogin()) {
                showLoginInstantlyDialog()
            } else {
                if (buttonClickable) {
                    swipe.swipeTopCardRight(500)
                    buttonClickable = false
                    postDelay(Runnable { buttonClickable = true }, BUTTON_CLICKABLE_DELAY)
                    GSYVideoManager.onPause()
                    Reporter.getInstance().onFollowClick("zudui")
                }
            }

        }

        unLikeBtn = root.findViewById<ImageView>(R.id.yuewan_team_unlike_btn)
        unLikeBtn.setOnClickListener {
            if (!LoginManager.isLogin()) {
                showLoginInstantlyDialog()
            } else {
                if (buttonClickable) {
                    swipe.swipeTopCardLeft(500)
                    buttonClickable = false
                    postDelay(Runnable { buttonClickable = true }, BUTTON_CLICKABLE_DELAY)
                    GSYVideoManager.onPause()
                    Reporter.getInstance().onUnFollowClick("zudui")
                }
            }
        }
        swipeStack = root.findViewById(R.id.yuewan_team_swipe_stack)
        // Swiping past the stack is allowed only when logged in; the value is refreshed at the
        // start of every swipe.
        swipeStack.enableSwipeOver = LoginManager.isLogin()
        swipeStack.callback = object : SwipeDeck.SwipeDeckCallback {

            private var swipeLeft = false
            private var swipeRight = false

            // Progress thresholds for highlighting the buttons. For example, -0.25 selects unlike,
            // 0.05 clears both and 0.3 selects like.
            private var left = -0.1f
            private var right = 0.1f

            // Set once a next page has been requested, so onStackEmpty and onStackRemainLast don't
            // both call addCardList. It is cleared when the data set changes or becomes invalid.
            private var requestNextPage = false

            override fun onSwipeStart() {
                LOG.d(TAG, "onSwipeStart() swipeStart = true")
                swipeLeft = false
                swipeRight = false
                swipeStack.enableSwipeOver = LoginManager.isLogin()
            }

            // Clears whichever button the drag highlighted, and asks logged-out users to log in
            // once the gesture ends.
            override fun onSwipeEnd() {
                LOG.d(TAG, "onSwipeEnd() swipeStart = false")
                if (swipeLeft) {
                    ViewUtil.onButtonUnSelected(unLikeBtn)
                }
                if (swipeRight) {
                    ViewUtil.onButtonUnSelected(likeBtn)
                }
                if (!LoginManager.isLogin()) {
                    showLoginInstantlyDialog()
                }
            }

            override fun onDataSetInvalid() {
                LOG.d(TAG, "onDataSetInvalid() swipeStart = false")
                GSYVideoManager.onPause()
                requestNextPage = false
            }

            override fun onDataSetChanged(count: Int) {
                LOG.d(TAG, "onDataSetChanged() count = $count")
                requestNextPage = false
            }

            override fun onStackEmpty() {
                LOG.d(TAG, "onStackEmpty()")
                // Requests the next page only if no request is already pending.
                if (!requestNextPage) {
                    viewModel.addCardList()
                    requestNextPage = true
                }
            }

            override fun onStackRemainLast() {
                LOG.d(TAG, "onStackRemainLast()")
                if (!requestNextPage) {
                    viewModel.addCardList()
                    requestNextPage = true
                }
            }

            override fun onSwipeProgress(progress: Float) {
                // Each branch changes a button only when its flag changes, so ViewUtil is called
                // once per threshold crossing, not on every progress event.
                if (progress < left) {
                    if (!swipeLeft) {
                        ViewUtil.onButtonSelected(unLikeBtn)
                        swipeLeft = true
                    }
                } else if (progress < right) {
                    if (swipeLeft) {
                        ViewUtil.onButtonUnSelected(unLikeBtn)
                        swipeLeft = false
                    }
                    if (swipeRight) {
                        ViewUtil.onButtonUnSelected(likeBtn)
                        swipeRight = false
                    }
                } else {
                    if (!swipeRight) {
                        ViewUtil.onButtonSelected(likeBtn)
                        swipeRight = true
                    }
                }
            }

            override fun onViewSwipedToLeft(itemId: Long) {
                // Counts toward the ten-swipe card-status check just as right swipes do.
                swipeOverCount++
                // after ten swipes, check whether the user has set up a card
                if (swipeOverCount == 10 && dailySetCard) {
                    viewModel.getCardStatus_2()
                }
                GSYVideoManager.onPause()
                Reporter.getInstance().onUnFollowClick("zudui", true)
            }

            override fun onViewSwipedToRight(itemId: Long) {
                // Follows the card that the adapter returns for the deck's current index. If that
                // is null, nothing is followed, but the swipe is still counted and reported.
                val item = adapter.getZuduItem(swipeStack.getCurrentIndex())
                if (item != null) {
                    viewModel.follow(item)
                }

                swipeOverCount++
                if (swipeOverCount == 10 && dailySetCard) {
                    viewModel.getCardStatus_2()
                }
                GSYVideoManager.onPause()
                Reporter.getInstance().onFollowClick("zudui", true)
            }
        }
        // The avatar opens the user-data page with REQUEST_USER_DATA, so its like or unlike result
        // comes back through onActivityResult.
        adapter = SwipeStackAdapter(context!!)
                .setOnAvatarClickListener {
                    Reporter.getInstance().onAvatarBtnClick("zudui")
                    ARouter.getInstance().build("/user/user_data")
                            .withString("user_id", "${it.user_id}")
                            .withString("card_id", "${it.id}")
                            .withInt("page_type", 0)
                            .withInt("tab_type", when (it.card_type) {
                                // card_type maps to tab_type: 1 gives 4, 2 gives 3, and any other
                                // value gives 2.
                                1 -> 4
                                2 -> 3
                                else -> 2
                            })
                            .navigation(this, REQUEST_USER_DATA)
                }
        swipeStack.adapter = adapter
        viewModel.cardsList.observe(this, Observer {
            it?.let { list ->
                LOG.d(TAG, "Zudui List = $list")
                // The adapter is invalidated before replacing the data and notified after it. This
                // happens on every full load or filter.
                adapter.notifyDataSetInvalidated()
                adapter.setData(list)
                adapter.notifyDataSetChanged()
                // Marks the first load as done, which stops onStart reloading and turns on
                // onResume's login check.
                isLoaded = true
            }
        })
        viewModel.addCardList.observe(this, Observer {
            it?.let { list ->
                LOG.d(TAG, "Zudui List = $list")
                // Appends the next page to the cards already present instead of replacing them.
                adapter.addData(list)
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.errorMessage.observe(this, Observer {
            it?.let { message ->
                showErrorToast(message)
            }
        })
        viewModel.cardStatus.observe(this, Observer {
            LOG.d(TAG, "CardStatusResponse = $it")
            // If the response says no card has been set up, the set-cards dialog is shown.
            if (!it.isSet()) {
                Reporter.getInstance().onShowDialog("zudui_set_card")
                showSetCardsDialog()
            }
        })
        viewModel.followResponse.observe(this, Observer {
            LOG.d(TAG, "followResponse = $it")
            val status = it.followStatus
            // Status 2 opens the go-chat dialog with both avatars. Its callback starts
            // ChattingActivity with the followed user's id as "touid" and their nickname.
            if (status == 2) {
                it.extra?.let { extra ->
                    showGoChatDialog(extra.follow_user_avatar, extra.user_avatar, extra.follow_user_dj_uid, { userID ->
                        val intent = Intent(context, ChattingActivity::class.java)
                        intent.putExtra("touid", userID)
                        intent.putExtra("nick_name", extra.follow_user_dj_nickname)
                        startActivity(intent)
                    })
                }
            }
        })
    }

    internal fun showLoginInstantlyDialog() {
        // A cancelable tip with no title; its button closes the tip and starts the login flow.
        showTipsDialog(
                cancelable = true,
                title = null,
                content = getString(R.string.zudui_login_tips),
                buttonText = getString(R.string.login_instantly)) {
            cancelTipsDialog()
            LoginManager.doLogin()
        }
    }
}
