/*
 * A process-wide singleton wrapping an ExoPlayer SimpleExoPlayer that plays one audio URL at a
 * time and reports to a weakly held PlayerCallback. play stops and releases any current player,
 * setDataSource builds a progressive media source, and start creates a fresh player for that
 * source. start also registers this class as the player's listener and runs a countdown timer that
 * reports position and duration about once a second. Player state changes arrive in
 * onPlayerStateChanged, which forwards idle, ready and ended events and stops playback on end.
 * setDataSource must run before start, because start reads the lateinit mediaSource.
 */
package com.callenix.app.libav.audio

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.lang.ref.WeakReference

/**
 * 播放器封装
 */
class AudioPlayerManger private constructor(context: Context) : Player.EventListener {

    companion object {
        private const val TAG = "AudioPlayerManger"

        @Volatile
        private var sInstance: AudioPlayerManger? = null
        /**
         * Double-checked locking on the volatile field builds one instance. Only the first
         * caller's context is used; later calls return the existing instance whatever context they
         * pass.
         */
        fun getInstance(context: Context): AudioPlayerManger {
            return sInstance ?: synchronized(this) {
                sInstance ?: AudioPlayerManger(context).also { sInstance = it }
            }
        }
    }

    var audioUrl: String? = null
    private var context: Context
    private var dataSourceFactory: DataSource.Factory
    private lateinit var mediaSource: MediaSource
    private var dataSource: Uri? = null
    private var exoPlayer: SimpleExoPlayer? = null
    private var weakListener: WeakReference<PlayerCallback>? = null
    private var countDownTimer: CountDownTimer? = null
    var isStart: Boolean = false

    init {
        // Keeps the application context, since this singleton can outlive any screen that first
        // asked for it.
        this.context = context.applicationContext
        dataSourceFactory =
            DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
    }

    /**
     * Stops whatever plays and plays url from its start.
     */
    fun play(url: String?) {
        // stop then reset releases the old player and clears audioUrl. With a null url nothing
        // plays afterwards and audioUrl stays null.
        stop(true)
        reset()
        url?.let {
            setDataSource(it)
            start()
        }
    }

    fun start() {
        // Each call creates a new player; play releases the previous one through reset before
        // getting here.
        val player = ExoPlayerFactory.newSimpleInstance(this.context)
        // Reads the lateinit mediaSource, which throws if setDataSource has not run yet.
        player.prepare(this.mediaSource)
        player.addListener(this)
        player.playWhenReady = true
        this.isStart = true
        startTask()
        this.exoPlayer = player
    }

    fun stop(reset: Boolean) {
        // Does nothing when no player exists; otherwise clears isStart, cancels the tick timer and
        // passes reset on to ExoPlayer's stop.
        this.exoPlayer?.apply {
            this@AudioPlayerManger.isStart = false
            stopTask()
            stop(reset)
        }
    }

    fun reset() {
        this.exoPlayer?.apply {
            this@AudioPlayerManger.isStart = false
            stop()
            release()

        }
        // audioUrl and exoPlayer are cleared even when no player existed.
        this.audioUrl = null
        this.exoPlayer = null
    }

    fun setDataSource(uri: String) {
        this.dataSource = Uri.parse(uri)
        //传送数据
        mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(this.dataSource)
        this.audioUrl = uri
    }

    fun setPlayerCallback(callback: PlayerCallback?) {
        // Held weakly so the manager does not keep the callback alive; callers must keep their own
        // reference or ticks stop arriving.
        this.weakListener = if (callback == null) null else WeakReference(callback)
    }

    private fun startTask() {
        // 3600000 ms is one hour with a tick every 980 ms. When the hour runs out, onFinish stops
        // playback, so a 90-minute stream stops at the 60-minute mark.
        countDownTimer = object : CountDownTimer(3600000, 980) {
            override fun onFinish() {
                stop(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // With a player and a live callback, the tick reports the URL, the current
                // position and the duration in ms. With no player, the callback gets null, 0 and
                // 0.
                this@AudioPlayerManger.exoPlayer?.apply {
                    val callback = this@AudioPlayerManger.weakListener?.get()
                    if (callback != null) {
                        callback.onPlayTick(this@AudioPlayerManger.audioUrl, currentPosition, duration)
                    } else {
                        weakListener?.get()?.onPlayTick(null, 0, 0)
                    }
                } ?: weakListener?.get()?.onPlayTick(null, 0, 0)
            }
        }
        countDownTimer?.start()

    }

    private fun stopTask() {
        countDownTimer?.cancel()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        //播放状态
        when (playbackState) {
            Player.STATE_IDLE -> {
                Log.d(TAG, "STATE_IDLE")
                // The idle event carries the current URL, which is null after reset.
                weakListener?.get()
                    ?.onPlayIDLE(this.audioUrl)
            }
            Player.STATE_BUFFERING -> {
                Log.d(TAG, "STATE_BUFFERING")
            }
            Player.STATE_READY -> {//可以播放
                Log.d(TAG, "STATE_READY")
                weakListener?.get()?.onReady()
            }
            Player.STATE_ENDED -> {
                Log.d(TAG, "STATE_ENDED")
                // Stopping first cancels the timer and clears isStart before onPlayEnded runs.
                // audioUrl is still set, because stop does not clear it.
                stop(true)
                weakListener?.get()?.onPlayEnded(this.audioUrl)

            }
        }
    }
}
