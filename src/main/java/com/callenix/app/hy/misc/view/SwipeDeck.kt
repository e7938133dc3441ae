/*
 * Shows up to MAX_VISIBLE adapter views stacked from currentIndex, each deeper card 5% smaller,
 * and turns horizontal drags on the top card into swipes. onInterceptTouchEvent takes the gesture
 * from the card's children once it passes the slop. onTouchEvent then moves and tilts the card,
 * and on release either calls swipeOut or animates the card back. A finished swipe advances the
 * index, and fillCards rebuilds the whole stack from the adapter; every data change rebuilds it
 * the same way.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout

/**
 * A stack of adapter cards: the top card follows the finger and, dragged past a third of the width
 * (or swiped by code), flies off left or right and the next card comes up.
 */
class SwipeDeck @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onSwipeProgress gets the signed drag as a fraction of the width, negative to the left and 0
     * after a snap-back. The swiped callbacks get the adapter's item ID of the card that left.
     */
    interface SwipeDeckCallback {
        fun onSwipeStart()
        fun onSwipeEnd()
        fun onSwipeProgress(progress: Float)
        fun onViewSwipedToLeft(itemId: Long)
        fun onViewSwipedToRight(itemId: Long)
        fun onStackRemainLast()
        fun onStackEmpty()
        fun onDataSetChanged(count: Int)
        fun onDataSetInvalid()
    }

    var callback: SwipeDeckCallback? = null
    /** When false a dragged card always returns to its place. */
    var enableSwipeOver = true

    /**
     * Adapter position of the top card. Only a finished swipe raises it; a new adapter or an
     * invalidation sets it back to 0.
     */
    private var currentIndex = 0
    private var topCard: View? = null
    private var downX = 0f
    private var swiping = false

    /**
     * A change rebuilds the stack from the same position, while an invalidation starts over from
     * the first item.
     */
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            callback?.onDataSetChanged(adapter?.count ?: 0)
            fillCards()
        }

        override fun onInvalidated() {
            currentIndex = 0
            callback?.onDataSetInvalid()
            fillCards()
        }
    }

    var adapter: BaseAdapter? = null
        set(value) {
            // Unregisters from the old adapter first, so its later changes no longer rebuild this
            // deck.
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            currentIndex = 0
            fillCards()
        }

    fun getCurrentIndex(): Int = currentIndex

    fun swipeTopCardLeft(duration: Int) = swipeOut(false, duration.toLong())

    fun swipeTopCardRight(duration: Int) = swipeOut(true, duration.toLong())

    private fun fillCards() {
        removeAllViews()
        topCard = null
        val adapter = adapter ?: return
        // Position of the deepest card. With 10 items and currentIndex 8 it is min(10, 11) - 1 =
        // 9, so only two cards show. Past the end, the loop adds nothing and topCard stays null.
        val last = minOf(adapter.count, currentIndex + MAX_VISIBLE) - 1
        // Deepest card first, because FrameLayout draws later children on top. Depth 0 gets scale
        // 1, depth 1 gets 0.95 and depth 2 gets 0.9.
        for (i in last downTo currentIndex) {
            // No view is recycled: every rebuild asks the adapter for new views.
            val card = adapter.getView(i, null, this)
            val depth = i - currentIndex
            card.scaleX = 1f - depth * 0.05f
            card.scaleY = card.scaleX
            addView(card)
            if (depth == 0) topCard = card
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.rawX
            // The slop is in dp, so at density 3 the deck takes over after 24 px of horizontal
            // movement. Until then the children get the touches.
            MotionEvent.ACTION_MOVE -> if (topCard != null && Math.abs(ev.rawX - downX) > TOUCH_SLOP * resources.displayMetrics.density) {
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no top card, touches are not consumed and pass on to the views below.
        val card = topCard ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX
            MotionEvent.ACTION_MOVE -> {
                if (!swiping) {
                    swiping = true
                    callback?.onSwipeStart()
                }
                val dx = event.rawX - downX
                card.translationX = dx
                // The tilt grows with the drag: half the width gives 7.5 degrees.
                card.rotation = dx / width * MAX_ROTATION
                callback?.onSwipeProgress(dx / width)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val progress = card.translationX / width
                if (swiping) callback?.onSwipeEnd()
                swiping = false
                // On a 1080 px wide deck, a release at 400 px is 0.37 of the width, past
                // SWIPE_THRESHOLD, so the card flies right. At 300 px (0.28) it returns.
                if (enableSwipeOver && Math.abs(progress) > SWIPE_THRESHOLD) {
                    swipeOut(progress > 0, ANIMATION_DURATION)
                } else {
                    card.animate().translationX(0f).rotation(0f).setDuration(ANIMATION_DURATION).start()
                    callback?.onSwipeProgress(0f)
                }
            }
        }
        return true
    }

    private fun swipeOut(toRight: Boolean, duration: Long) {
        val card = topCard ?: return
        val adapter = adapter ?: return
        // Cleared before the animation, so drags and further swipe calls are ignored until
        // fillCards sets a new top card.
        topCard = null
        val target = if (toRight) width * 1.5f else -width * 1.5f
        card.animate().translationX(target).rotation(if (toRight) MAX_ROTATION else -MAX_ROTATION)
            .setDuration(duration).withEndAction {
                // Read before the increment, so the ID belongs to the card that just left.
                val itemId = adapter.getItemId(currentIndex)
                if (toRight) callback?.onViewSwipedToRight(itemId) else callback?.onViewSwipedToLeft(itemId)
                currentIndex++
                fillCards()
                // Counted after the increment: one item left sends onStackRemainLast, and none
                // sends onStackEmpty.
                when (adapter.count - currentIndex) {
                    1 -> callback?.onStackRemainLast()
                    0 -> callback?.onStackEmpty()
                }
            }.start()
    }

    companion object {
        private const val MAX_VISIBLE = 3
        private const val SWIPE_THRESHOLD = 0.33f
        private const val MAX_ROTATION = 15f
        private const val TOUCH_SLOP = 8
        private const val ANIMATION_DURATION = 250L
    }
}
