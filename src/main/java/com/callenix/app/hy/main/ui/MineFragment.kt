package com.callenix.app.hy.main.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.mine.model.vo.UserInfoResponse
import com.callenix.app.hy.mine.ui.adapter.MineServiceAdapter
import com.callenix.app.hy.mine.viewmodel.MineViewModel
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.NoticeCountHelper
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.navigation
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.takeIfNotEmpty
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libbase.eventbus.UpdateUnreadUI
import com.callenix.baselibrary.util.statusbar.StatusBarCompat
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.fragment_hy_mine.view.*
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : TemplateBaseFragment(), NetworkUtils.OnNetworkStatusChangedListener {


    companion object {

        const val REQUEST_EDIT_PROFIT = 1

        const val REQUEST_FOLLOW_OR_FANS = 2

        const val REQUEST_WALLET = 3

        const val REQUEST_BALANCE = 4

        const val REQUEST_DIAMOND = 5

    }


    private lateinit var viewModel: MineViewModel

    private var fragment: MineFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_hy_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this
        initUI(view)
        initViewModel()
        loadUserInfo()
    }


    override fun onResume() {
        super.onResume()
        NetworkUtils.registerNetworkStatusChangedListener(this)
        activity?.window?.let { StatusBarCompat.setLightStatusBar(it, false) }
        updateUnread(view?.messageText, NoticeCountHelper.getTotalUnreadCount())
        loadUserInfo()
    }


    override fun onPause() {
        super.onPause()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onDisconnected() {

    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        loadUserInfo()
    }

    private fun loadUserInfo() {
        if (LoginManager.isLogin()) {
            viewModel.getUserInfo(true)
        } else {
            bindUserInfoToUI(null)
        }
    }

    override fun receiveBusMessage(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadUI(event: UpdateUnreadUI?) {
        updateUnread(view?.messageText, event?.unreadCount)
    }

    private fun initViewModel(): MineViewModel {
        val viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        this.viewModel = viewModel
        setupWithViewModel(viewModel)
        viewModel.userInfo.observe(this, Observer {
            bindUserInfoToUI(it)
        })
        return viewModel
    }

    private fun bindUserInfoToUI(data: UserInfoResponse?) = view?.apply {
        val avatar = data?.avatar
        if (avatar != null) {
            ImageUtil.displayCircleImageNoPlaceHolder(
                fragment,
                headImg,
                avatar
            )
        } else {
            headImg.setImageResource(android.R.color.transparent)
        }
        nameText.text = data?.nickname
        followText.text = data?.followNumber.orZero().toString()
        fansText.text = data?.fansNumber.orZero().toString()
        signText.text = data?.sign?.takeIf { it.isNotBlank() }
            ?: getString(R.string.mine_sign_default)
        accountBalanceText.text = data?.balance.takeIfNotEmpty() ?: "0"
        hyBeanText.text = data?.beanBalance.takeIfNotEmpty() ?: "0"
        diamondText.text = data?.diamond.takeIfNotEmpty() ?: "0"
        redPacketText.text = data?.redPacket.takeIfNotEmpty() ?: "0"
    }

    private fun initUI(view: View) = view.apply {


        initTitleLayout(layout_avatar_nickname)

        initTitleLayoutMargin(refresh_mine)

        initTitleLayoutMargin(container_title)


        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

                // collapse fraction of the app bar, used to interpolate the header between expanded and collapsed
                val absVerticalOffset = Math.abs(verticalOffset).toFloat()
                val percent = (absVerticalOffset / appBarLayout.totalScrollRange)
                    .coerceAtMost(1f)
                    .coerceAtLeast(0f)

                mine_bg_top_bottom.visibleOrGone(percent > 0f)
                mine_bg_bottom.visibleOrGone(percent > 0f)

                val appBarLayoutExpandMtDp = dimen(R.dimen.dp_273)
                val appBarLayoutCollapseMtDp = dimen(R.dimen.dp_149)

                val headImgExpandMtDp = dimen(R.dimen.dp_52)
                val headImgCollapseMtDp = dimen(R.dimen.dp_6)

                val nameTextExpandMtDp = dimen(R.dimen.dp_55)
                val nameTextCollapseMtDp = dimen(R.dimen.dp_7)

                val nameTextExpandMsDp = dimen(R.dimen.dp_77)
                val nameTextCollapseMsDp = dimen(R.dimen.dp_39)


                val nameTextExpandTextSizeSp = dimen(R.dimen.dp_20)
                val nameTextCollapseTextSizeSp = dimen(R.dimen.dp_16)

                headImg.pivotX = 0f
                headImg.pivotY = 0f
                val startScale = 1.0
                val endScale = 0.5
                val toScale = startScale - (startScale - endScale) * percent
                headImg.scaleX = toScale.toFloat()
                headImg.scaleY = headImg.scaleX

                var layoutParams = mine_bg_top_bottom.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    (appBarLayoutExpandMtDp - (appBarLayoutExpandMtDp - appBarLayoutCollapseMtDp) * percent).roundToInt()
                mine_bg_top_bottom.layoutParams = layoutParams


                layoutParams = headImg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    (headImgExpandMtDp - (headImgExpandMtDp - headImgCollapseMtDp) * percent).toInt()
                headImg.layoutParams = layoutParams

                nameText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    nameTextExpandTextSizeSp - (nameTextExpandTextSizeSp - nameTextCollapseTextSizeSp) * percent
                )

                layoutParams = nameText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    (nameTextExpandMtDp - (nameTextExpandMtDp - nameTextCollapseMtDp) * percent).toInt()
                layoutParams.marginStart = (nameTextExpandMsDp - (nameTextExpandMsDp - nameTextCollapseMsDp) * percent).toInt()
                nameText.layoutParams = layoutParams


                val containerHeaderAlpha = 1 - (absVerticalOffset / appBarLayout.totalScrollRange)

                container_header.alpha = containerHeaderAlpha

            }

        })

        refresh_mine.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                mine_bg_bottom_white.layoutParams.apply {
                    height = offset.coerceAtLeast(0)
                    mine_bg_bottom_white.layoutParams = this
                }

            }

            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                mine_bg_top.layoutParams.apply {
                    height = dimen(R.dimen.dp_299) + offset.coerceAtLeast(0)
                    mine_bg_top.layoutParams = this
                }

                layout_avatar_nickname.apply {
                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = offset.coerceAtLeast(0)
                    this.layoutParams = layoutParams
                }
            }
        })

    }.initListener().initServiceLayout()

    private fun View.initListener() = apply {

        messageImg.setOnClickListener {
            ARouter.getInstance().build("/mine/message")
                .navigation()
        }

        editImg.setOnClickListener {
            ARouter.getInstance().build("/mine/edit_profile")
                .navigation(fragment, REQUEST_EDIT_PROFIT)
        }

        fansButton.setOnClickListener {
            ARouter.getInstance().build("/mine/my_follow_and_fans")
                .withString("page", "page_fans")
                .navigation(fragment, REQUEST_FOLLOW_OR_FANS)
        }

        followButton.setOnClickListener {
            ARouter.getInstance().build("/mine/my_follow_and_fans")
                .withString("page", "page_follow")
                .navigation(fragment, REQUEST_FOLLOW_OR_FANS)
        }

        myWalletText.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet").navigation(fragment, REQUEST_WALLET)
        }

        myWalletBalance.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/balance")
                .navigation(fragment, REQUEST_BALANCE)
        }

        myWalletDiamond.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/diamond/top_up")
                .navigation(fragment, REQUEST_DIAMOND)
        }
        myWalletRedPacket.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/red_packet")
                .navigation()
        }
        myWalletHyBean.setOnClickListener {
            ARouter.getInstance().build("/mine/wallet/diamond/top_up")
                .withBoolean("hy_bean", true)
                .navigation()
        }

    }

    private fun View.initServiceLayout() {

        val data = ArrayList<Triple<Int, String, View.OnClickListener>>()
            .addItem(R.mipmap.mine_service_icon_order, getString(R.string.my_order)) {
                ARouter.getInstance()
                    .build("/mine/my_order")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_dress, getString(R.string.dress_up)) {
                ARouter.getInstance()
                    .build("/mine/personality_dress_up")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_noble, getString(R.string.noble_privilege)) {
                ARouter.getInstance()
                    .build("/mine/mine_privilege")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_team, getString(R.string.team_data)) {
                ARouter.getInstance()
                    .build("/mine/team_data")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_topic, getString(R.string.my_dynamic)) {
                ARouter.getInstance()
                    .build("/mine/my_topic")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_customer, getString(R.string.customer_service)) {
                ARouter.getInstance()
                    .build("/mine/contact_customer")
                    .navigation()
            }
            .addItem(R.mipmap.mine_service_icon_setting, getString(R.string.setting)) {
                ARouter.getInstance()
                    .build("/mine/setting")
                    .navigation()
            }

        recycler_service.adapter = MineServiceAdapter(recycler_service.context, data)
    }

    private fun MutableList<Triple<Int, String, View.OnClickListener>>.addItem(
        iconId: Int,
        text: String,
        listener: (view: View) -> Unit
    ) = apply {
        add(Triple(iconId, text, View.OnClickListener {
            listener(it)
        }))
    }

    private fun updateUnread(messageText: TextView?, count: Int?) {
        if (count != null && count > 0) {
            messageText?.visible()
            messageText?.text = if (count > 99) "99+" else "$count"
        } else {
            messageText?.gone()
        }
    }
}
