/*
 * Lets an activity's page be dragged away. setContentView wraps the inflated layout in a
 * SwipeBackLayout placed over a translucent black shadow view inside a RelativeLayout. The
 * activity listens to its own SwipeBackLayout: it fades the shadow as the content moves and
 * forwards the start and end of a drag to subclasses through onStartDragging and onEndDragging.
 * swipeBackLayout and ivShadow are lateinit and are only assigned when setContentView(Int) runs.
 * Because of this, the setters, getSwipeBackLayout and the drag callbacks must run after it.
 */
package com.callenix.app.hy.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.view.SwipeBackLayout
import com.callenix.app.hy.common.ui.view.SwipeBackLayout.DragDirectMode
import com.callenix.app.hy.common.ui.view.SwipeBackLayout.DragEdge
import com.callenix.app.hy.common.ui.view.SwipeBackLayout.OnFinishListener
import com.callenix.app.hy.common.ui.view.SwipeBackLayout.SwipeBackListener
import com.callenix.app.libcommon.utils.LOG

abstract class BaseSwipeBackActivity : TemplateBaseActivity(), SwipeBackListener {
    private lateinit var swipeBackLayout: SwipeBackLayout
    private lateinit var ivShadow: ImageView

    /**
     * Reading container is what creates swipeBackLayout, so super.setContentView(container) must
     * come before the inflated view is added to it.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(container)
        val contentView = LayoutInflater.from(this).inflate(layoutResID, null)
        swipeBackLayout.addView(contentView)
    }

    /**
     * Every read builds a new view tree and reassigns both fields, so it is read only once, from
     * setContentView.
     */
    private val container: View
        get() {
            val container = RelativeLayout(this)
            swipeBackLayout = SwipeBackLayout(this)
            swipeBackLayout.setDragEdge(DEFAULT_DRAG_EDGE)
            swipeBackLayout.setOnSwipeBackListener(this)
            ivShadow = ImageView(this)
            ivShadow.setBackgroundColor(resources.getColor(R.color.color50Black))
            val parent = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The shadow is added before swipeBackLayout, so it is drawn underneath and shows
            // through as the content slides off.
            container.addView(ivShadow, parent)
            container.addView(swipeBackLayout)

            return container
        }

    // 滑动回退开关
    open fun setEnableSwipe(enableSwipe: Boolean) {
        swipeBackLayout.setEnablePullToBack(enableSwipe)
    }

    // 滑动回退方向
    open fun setDragEdge(dragEdge: DragEdge) {
        swipeBackLayout.setDragEdge(dragEdge)
    }

    open fun setDragDirectMode(dragDirectMode: DragDirectMode) {
        swipeBackLayout.setDragDirectMode(dragDirectMode)
    }

    open fun getSwipeBackLayout(): SwipeBackLayout {
        return swipeBackLayout
    }

    open fun setOnFinishListener(onFinishListener: OnFinishListener?) {
        swipeBackLayout.setOnFinishListener(onFinishListener)
    }

    abstract fun onStartDragging()
    abstract fun onEndDragging()

    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {
        // The shadow fades as the page moves. A fractionScreen of 0 leaves it fully opaque, and
        // 0.25 gives an alpha of 0.75.
        ivShadow.alpha = 1 - fractionScreen
    }

    /**
     * States 0, 1 and 2 are handled as idle, dragging and settling, as the log text names them.
     * Idle ends a drag, dragging starts one, and settling is only logged.
     */
    override fun onViewDragStateChanged(state: Int) {
        when (state) {
            0 -> {
                LOG.d("BaseActivity", "STATE_IDLE")
                onEndDragging()
            }
            1 -> {
                LOG.d("BaseActivity", "STATE_DRAGGING")
                onStartDragging()
            }
            2 -> LOG.d("BaseActivity", "STATE_SETTLING")
        }
    }

    companion object {
        /**
         * Applied to each new SwipeBackLayout until setDragEdge changes it.
         */
        private val DEFAULT_DRAG_EDGE = DragEdge.TOP
    }
}
