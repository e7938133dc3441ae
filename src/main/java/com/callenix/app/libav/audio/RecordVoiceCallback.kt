/*
 * Callback for recording start, stop, amplitude and countdown events, held weakly by
 * AudioRecorderManager.
 */
package com.callenix.app.libav.audio

interface RecordVoiceCallback {
    fun onAmplitudeUpdate(value: Int, level: Float)
    fun onStartRecord()
    fun onStopRecord(durationTimeMills: Int, fileAbPath: String?)
    fun onRecordTick(millisUntilFinished: Long)
}
