/*
 * Keeps track of one playing GSYVideoView in a RecyclerView. The host passes its scroll callbacks
 * in. When scrolling settles, onScrollStateChanged picks the first attached player child inside
 * the band and posts its start. onScrolled releases playback once that player is detached or its
 * centre leaves the band, and onPause drops pending starts. The band is in screen coordinates, so
 * playTop and playBottom must be measured on screen, not inside the list.
 */
package com.callenix.app.hy.misc.util

import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Plays the first list video whose centre is inside the band [playTop, playBottom] (screen y) once
 * scrolling stops, and stops it when it leaves the band.
 */
class VideoAutoPlayHelper(
    private val handler: Handler,
    private val playerViewId: Int,
    private val playTop: Int,
    private val playBottom: Int
) {
    private var playing: GSYVideoView? = null
    /**
     * Reused for every screen-position lookup.
     */
    private val location = IntArray(2)

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val candidate = findCandidate(recyclerView) ?: return
        // The current player is not restarted when it is still the best choice.
        if (candidate === playing) return
        playing = candidate
        // Posting lets onPause cancel the start before it runs.
        handler.post { candidate.startPlayLogic() }
    }

    fun onScrolled(recyclerView: RecyclerView, firstVisibleIdx: Int, lastVisibleIdx: Int) {
        val current = playing ?: return
        if (!current.isAttachedToWindow || !inBand(current)) {
            playing = null
            // releaseAllVideos goes through the shared GSYVideoManager, so it stops every player
            // it manages, not just this one.
            GSYVideoManager.releaseAllVideos()
        }
    }

    fun onPause(recyclerView: RecyclerView, firstVisibleIdx: Int, lastVisibleIdx: Int) {
        // Drops starts that were posted but have not run. Clearing playing lets the next idle
        // state start a player again.
        handler.removeCallbacksAndMessages(null)
        playing = null
    }

    private fun findCandidate(recyclerView: RecyclerView): GSYVideoView? {
        for (i in 0 until recyclerView.childCount) {
            // Children without a matching view, or whose view is not a GSYVideoView, are skipped;
            // children are checked in layout order.
            val player = recyclerView.getChildAt(i).findViewById<View>(playerViewId) as? GSYVideoView ?: continue
            if (player.visibility == View.VISIBLE && inBand(player)) return player
        }
        return null
    }

    private fun inBand(view: View): Boolean {
        view.getLocationOnScreen(location)
        val centre = location[1] + view.height / 2
        // The band is inclusive. With band 300..900, a 400 px view at y 700 has its centre at 900
        // and plays; at y 701 it does not.
        return centre in playTop..playBottom
    }
}
