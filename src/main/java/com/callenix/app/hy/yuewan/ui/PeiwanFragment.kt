/*
 * A home tab fragment that reads its position from arguments on attach. It pushes the inherited
 * content layout below the status bar when the view is built. It posts app bar collapse changes on
 * MessageBus, once per change of state.
 */
package com.callenix.app.hy.yuewan.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callenix.app.hy.R
import com.callenix.app.hy.misc.eventbus.PeiwanBarChangeMessage
import com.callenix.app.hy.misc.util.UIAdapterUtil
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.peiwan.mvp.home.ui.HomeFragmentChild

class PeiwanFragment : HomeFragmentChild() {

    private var index = -1
    private var isCollapsed = false // appbar是否已经折叠

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also {
            // Bundle.getInt gives 0 for a missing key, so index stays -1 only when there are no
            // arguments at all.
            index = it.getInt("index")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent view may be null, and initUI then does nothing.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        initUI(contentView)
        return contentView
    }

    override fun onAppBarChanged(isColl: Boolean) {
        // Repeated states are dropped, and the start state is expanded. For callbacks true, true,
        // false, only two messages are posted.
        if (isCollapsed == isColl) {
            return
        }
        isCollapsed = isColl
        MessageBus.post(PeiwanBarChangeMessage(isCollapsed))
    }

    private fun initUI(rootView: View?) {
        rootView?.also { v ->
            val context = v.context

            var llAll = rootView.findViewById<View>(R.id.ll_all)

            // 内容布局顶部间隔
            val isAllFullScreen = UIAdapterUtil.isFullScreenLayout(context)
            val statusBarHeight = ScreenUtil.getTranslucentStatusBarHeight(context)
            val tabTop = UIAdapterUtil.getPeiwanContentTop(context, statusBarHeight, isAllFullScreen)
            // Only the top padding is replaced; the other sides keep their layout values.
            llAll.setPadding(llAll.paddingLeft, tabTop, llAll.paddingRight, llAll.paddingBottom)
        }
    }
}
