/*
 * Wraps one content child and moves it with a ViewDragHelper along the axis of the chosen edge.
 * Once the child has moved a full width or height, it closes the host Activity.
 * onInterceptTouchEvent filters moves by direction, axis, scrollable children and edge before
 * passing them to the helper. DragCallback clamps the child to the axis, records offset on every
 * move and decides on release whether to settle fully out or back to zero. onLayout re-applies
 * offset, computeScroll drives the settle animation, and reaching the idle state at a full offset
 * triggers the finish.
 */
package com.callenix.app.hy.common.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * Holds an activity's content and lets the user drag it away from one edge to close the activity.
 * A drag only starts when the content under the finger cannot scroll further that way.
 */
class SwipeBackLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    enum class DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    /** EDGE: only from the edge itself; VERTICAL / HORIZONTAL: anywhere along that axis. */
    enum class DragDirectMode { EDGE, VERTICAL, HORIZONTAL }

    interface SwipeBackListener {
        /**
         * @param fractionAnchor the offset over the distance that closes the activity
         * @param fractionScreen the offset over the layout's size
         */
        fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float)

        /** ViewDragHelper.STATE_IDLE (0), STATE_DRAGGING (1) or STATE_SETTLING (2). */
        fun onViewDragStateChanged(state: Int)
    }

    interface OnFinishListener {
        fun onFinishState()
    }

    private var dragEdge = DragEdge.TOP
    private var dragDirectMode = DragDirectMode.EDGE
    private var enablePullToBack = true
    private var swipeBackListener: SwipeBackListener? = null
    private var onFinishListener: OnFinishListener? = null
    /**
     * A sensitivity of 1f keeps the helper's default touch slop.
     */
    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
    /**
     * The signed shift of the child from its padded position along the drag axis, in pixels.
     * Layout, the listener fractions and the finish check all read it.
     */
    private var offset = 0
    private var downX = 0f
    private var downY = 0f

    /** A release past this share of the size, or a fast fling, closes the activity. */
    private val finishAnchor = 0.25f

    /**
     * This runs after the property initializers above, so dragHelper already exists. It aligns
     * edge tracking with the default TOP edge.
     */
    init {
        setDragEdge(DragEdge.TOP)
    }

    fun setDragEdge(dragEdge: DragEdge) {
        this.dragEdge = dragEdge
        dragHelper.setEdgeTrackingEnabled(when (dragEdge) {
            DragEdge.LEFT -> ViewDragHelper.EDGE_LEFT
            DragEdge.TOP -> ViewDragHelper.EDGE_TOP
            DragEdge.RIGHT -> ViewDragHelper.EDGE_RIGHT
            DragEdge.BOTTOM -> ViewDragHelper.EDGE_BOTTOM
        })
    }

    fun setDragDirectMode(dragDirectMode: DragDirectMode) {
        this.dragDirectMode = dragDirectMode
        // Keeps the edge on the mode's axis. VERTICAL with a LEFT edge switches to TOP, and
        // HORIZONTAL with TOP switches to LEFT.
        if (dragDirectMode == DragDirectMode.VERTICAL && isHorizontal()) setDragEdge(DragEdge.TOP)
        if (dragDirectMode == DragDirectMode.HORIZONTAL && !isHorizontal()) setDragEdge(DragEdge.LEFT)
    }

    fun setEnablePullToBack(enable: Boolean) {
        enablePullToBack = enable
    }

    fun setOnSwipeBackListener(listener: SwipeBackListener?) {
        swipeBackListener = listener
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        onFinishListener = listener
    }

    private fun isHorizontal() = dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT

    private fun range() = if (isHorizontal()) width else height

    /** +1 when the drag moves the content right or down. */
    private fun sign() = if (dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP) 1 else -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        // Every child is forced to exactly the padded interior, whatever its own layout params
        // ask.
        val w = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
        val h = MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        // Applying offset here keeps a dragged child in place if a layout pass runs mid-drag,
        // instead of snapping it back to zero. Only the first child is laid out.
        val dx = if (isHorizontal()) offset else 0
        val dy = if (isHorizontal()) 0 else offset
        child.layout(paddingLeft + dx, paddingTop + dy, paddingLeft + dx + child.measuredWidth, paddingTop + dy + child.measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enablePullToBack || childCount == 0) return false
        when (ev.actionMasked) {
            // The down point is stored for the move checks. The event still falls through to the
            // helper so it can start tracking the pointer.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val along = if (isHorizontal()) dx else dy
                val across = if (isHorizontal()) dy else dx
                // Only a move mostly along the axis, towards the closing side, may start a drag
                if (along * sign() <= 0 || abs(along) < abs(across)) return false
                // A scrollable view under the finger gets the gesture first. For example, with the
                // TOP edge, a list not yet at its top keeps a downward move for itself.
                if (canChildScroll(getChildAt(0), ev.x.toInt(), ev.y.toInt())) return false
                // In EDGE mode the gesture must begin at the edge. Either the helper flagged an
                // edge touch for the first pointer, or the down point lies within edgeSize of that
                // edge.
                if (dragDirectMode == DragDirectMode.EDGE && !dragHelper.isEdgeTouched(edgeFlag(), ev.getPointerId(0))
                        && !nearEdge(downX, downY)) return false
            }
        }
        // A down event, and a move that passed the checks, reach the helper. The helper decides
        // whether the slop has been crossed and the child captured.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enablePullToBack) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here once the helper owns it.
        return true
    }

    override fun computeScroll() {
        // Runs each frame while a settle started in onViewReleased is in progress. It re-posts
        // itself until the helper reports the child at rest.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    private fun edgeFlag() = when (dragEdge) {
        DragEdge.LEFT -> ViewDragHelper.EDGE_LEFT
        DragEdge.TOP -> ViewDragHelper.EDGE_TOP
        DragEdge.RIGHT -> ViewDragHelper.EDGE_RIGHT
        DragEdge.BOTTOM -> ViewDragHelper.EDGE_BOTTOM
    }

    private fun nearEdge(x: Float, y: Float): Boolean {
        val size = dragHelper.edgeSize
        return when (dragEdge) {
            DragEdge.LEFT -> x < size
            DragEdge.TOP -> y < size
            DragEdge.RIGHT -> x > width - size
            DragEdge.BOTTOM -> y > height - size
        }
    }

    /** Whether a view under (x, y), in [view]'s parent coordinates, can still scroll against the drag. */
    private fun canChildScroll(view: View, x: Int, y: Int): Boolean {
        // The hit test is in parent coordinates, with right and bottom exclusive. A point outside
        // the view rules out it and all its children.
        if (x < view.left || x >= view.right || y < view.top || y >= view.bottom) return false
        // This direction is against the drag. For TOP (sign +1) it asks whether the view can
        // scroll up, that is, whether content remains above.
        val direction = -sign()
        if (if (isHorizontal()) view.canScrollHorizontally(direction) else view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            // Moves the point into the child's coordinates, including the group's scroll, for the
            // recursive check.
            val cx = x - view.left + view.scrollX
            val cy = y - view.top + view.scrollY
            // Walks children from the last drawn, which is the topmost, downward. Any visible
            // child under the point that can scroll answers true.
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE && canChildScroll(child, cx, cy)) return true
            }
        }
        return false
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        /**
         * Only the first child can be captured, and nothing is captured while pull-to-back is off.
         */
        override fun tryCaptureView(child: View, pointerId: Int) = enablePullToBack && child === getChildAt(0)

        /**
         * A zero range on the other axis keeps that axis out of the helper's slop checks and
         * settle timing.
         */
        override fun getViewHorizontalDragRange(child: View) = if (isHorizontal()) width else 0

        override fun getViewVerticalDragRange(child: View) = if (isHorizontal()) 0 else height

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Pins the child to its padded position on the axis that does not drag.
            if (!isHorizontal()) return paddingLeft
            // For LEFT the child may move right, up to width. For RIGHT it may move from -width up
            // to its start, so it never moves toward the wrong side.
            return if (sign() > 0) left.coerceIn(paddingLeft, width) else left.coerceIn(-width, paddingLeft)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            if (isHorizontal()) return paddingTop
            return if (sign() > 0) top.coerceIn(paddingTop, height) else top.coerceIn(-height, paddingTop)
        }

        override fun onViewDragStateChanged(state: Int) {
            swipeBackListener?.onViewDragStateChanged(state)
            // The finish waits for settling to end, so the child is fully out of view first. The
            // range() > 0 test stops a zero-size layout, where offset 0 already equals range, from
            // finishing at once.
            if (state == ViewDragHelper.STATE_IDLE && abs(offset) >= range() && range() > 0) {
                onFinishListener?.onFinishState()
                (context as? Activity)?.let {
                    it.finish()
                    // There is no exit animation, since the content has already left the screen.
                    it.overridePendingTransition(0, 0)
                }
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // offset is updated before the fractions are computed, so onLayout and onViewReleased
            // see the new position.
            offset = if (isHorizontal()) left - paddingLeft else top - paddingTop
            val size = range().toFloat().coerceAtLeast(1f)
            // Example: height 2000 and offset 250 give fractionScreen 0.125 and fractionAnchor
            // 0.125 / 0.25 = 0.5. From offset 500 upward, fractionAnchor stays at 1.
            val fractionScreen = (abs(offset) / size).coerceAtMost(1f)
            swipeBackListener?.onViewPositionChanged((fractionScreen / finishAnchor).coerceAtMost(1f), fractionScreen)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Multiplying by sign() makes speed toward the closing side positive, so a fling back
            // the other way never closes.
            val velocity = (if (isHorizontal()) xvel else yvel) * sign()
            // Example for TOP with height 2000: a release at offset 600 (over 500) closes. At
            // offset 300, only a fling faster than 20 times the helper's minimum velocity closes.
            val close = abs(offset) > range() * finishAnchor || velocity > dragHelper.minVelocity * 20
            // Closing settles a full range out, +height for TOP or -width for RIGHT; otherwise the
            // child settles back to 0.
            val target = if (close) range() * sign() else 0
            if (isHorizontal()) {
                dragHelper.settleCapturedViewAt(paddingLeft + target, paddingTop)
            } else {
                dragHelper.settleCapturedViewAt(paddingLeft, paddingTop + target)
            }
            // Starts the frame loop that computeScroll continues.
            invalidate()
        }
    }
}
