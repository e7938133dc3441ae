/*
 * Callback for playback ticks and player state changes, held weakly by AudioPlayerManger.
 */
package com.callenix.app.libav.audio

interface PlayerCallback {
    fun onPlayTick(audioFile: String?, position: Long, duration: Long)
    fun onPlayEnded(audioFile: String?)
    fun onBuffering()
    fun onReady()
    fun onPlayIDLE(audioFile: String?)
}
