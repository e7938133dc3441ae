/*
 * Toggles audio playback for a single-media feed item's voice button, using the shared
 * AudioPlayerManger instance. On each click the adapter is registered as the player callback, then
 * the player's current url is compared with the item's media_url. If that same audio is playing,
 * it stops, the duration label is restored and the button animation is cancelled. Otherwise video
 * playback is paused, the player is stopped and reset, then loaded with the item's url and
 * started. The button then animates and an audio click is reported. A null url shows an error
 * toast instead.
 */
package com.callenix.app.hy.home.ui.adapter

import android.text.TextUtils
import android.view.View
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutHomeRecommendSingleMediaItemBinding
import com.callenix.app.hy.home.model.vo.Detail
import com.callenix.app.hy.home.model.vo.DynamicItem
import com.callenix.app.hy.home.ui.viewholder.DynamicSingleMediaViewHolder
import com.callenix.app.libav.audio.AudioPlayerManger
import com.callenix.app.libbase.report.Reporter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlin.jvm.internal.Ref

internal class SingleMediaVoiceClickListener(
    private val applyBinding: LayoutHomeRecommendSingleMediaItemBinding,
    private val detail: Detail,
    private val hasVoice: Ref.BooleanRef,
    private val adapter: DynamicListAdapter,
    private val binding: LayoutHomeRecommendSingleMediaItemBinding,
    private val position: Int,
    private val item: DynamicItem,
    private val holder: DynamicSingleMediaViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val instance = AudioPlayerManger.getInstance(adapter.context)
        // The callback is set again on every click, so the adapter that owns this row receives the
        // player events.
        instance.setPlayerCallback(adapter)
        if (instance.isStart && TextUtils.equals(detail.media_url, instance.audioUrl)) {
            // 正在播放同一音频时停止播放并恢复时长显示
            applyBinding.homeRecommendItemDurationTv.apply {
                // The label's text is taken from its tag, which holds the duration shown while
                // idle.
                text = tag.toString()
            }
            applyBinding.homeRecommendItemVoiceBtn.cancelAnimation()
            instance.stop(true)
        } else {
            val url = detail?.media_url
            url?.let {
                // GSY video is paused and the previous audio is stopped and reset before
                // setDataSource, so a new clip never plays over an old one.
                GSYVideoManager.onPause()
                instance.stop(true)
                instance.reset()
                instance.setDataSource(it)
                instance.start()
                applyBinding.homeRecommendItemVoiceBtn.playAnimation()
                Reporter.getInstance().onMediaBtnClick("audio")
            } ?: run {
                adapter.context.showErrorToast(adapter.context.getText(R.string.voice_file_null))
            }
        }
    }
}
