/*
 * A process-wide singleton that records microphone audio into AAC ADTS files in the app's voice
 * cache directory and reports to a weakly held RecordVoiceCallback. startRecord builds and starts
 * a MediaRecorder, and startTask then runs two timers. A Timer thread samples maxAmplitude every
 * 20 ms and hands it to a main-looper handler by message, and a 60-second CountDownTimer ticks
 * each second and ends the recording when it runs out. stopRecord cancels both timers, stops and
 * releases the recorder, and reports the elapsed uptime and file path. The isRecording flag guards
 * both paths: a second start is refused and a stop without a start does nothing.
 */
package com.callenix.app.libav.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.format.DateFormat
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class AudioRecorderManager private constructor(context: Context) {

    private var weakListener: WeakReference<RecordVoiceCallback>? = null
    private var recorder: MediaRecorder? = null
    /**
     * The cache directory plus "/voice/". It ends in a separator, so file names are appended to it
     * directly.
     */
    private var directoryPath = FileUtil.getAudioCacheDir(context)
    private var isRecording: Boolean = false
    private var audioFilePath: String = ""
    private var startTimeMills: Long = 0
    private var audioFileDuration = 0

    init {
        // Creates the directory once, when the singleton is built.
        val file = File(directoryPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun isRecording(): Boolean {
        return this.isRecording
    }

    /**
     * Changes only the flag, not the recorder or timers. Setting it to true makes startRecord
     * refuse until it is cleared.
     */
    fun setRecording(isRecording: Boolean) {
        this.isRecording = isRecording
    }


    private fun newRecorder(fileName: String): MediaRecorder {
        val recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        val mime = MediaRecorder.OutputFormat.AAC_ADTS
        recorder.setOutputFormat(mime)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(directoryPath + fileName)
        // Remembered so stopRecord can report the full path of the file just written.
        audioFilePath = directoryPath + fileName
        this.isRecording = false
        this.recorder = recorder
        return recorder
    }

    fun generateAudioAACFileName(): String {
        val formatter = "yyyyMMdd_HHmmss"
        // Names use the current time to the second, so two calls within the same second give the
        // same name.
        return DateFormat.format(formatter, Calendar.getInstance(Locale.CHINA)).toString() + ".aac"
    }

    fun startRecord(fileName: String): Boolean {
        // Refuses while a recording is running and returns false without calling the callback.
        if (this.isRecording) {
            return false
        }
        // Only IllegalStateException is caught and turned into false. Other exceptions from
        // prepare or start reach the caller.
        try {
            val recorder = newRecorder(fileName)
            recorder.prepare()
            recorder.start()
            startTask()
            this.isRecording = true
            // Start time in uptime ms, which stopRecord subtracts from to get the duration.
            this.startTimeMills = SystemClock.uptimeMillis()
            weakListener?.get()?.onStartRecord()
            this.recorder = recorder
            return true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return false
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var countDownTimer: CountDownTimer? = null

    private fun startTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                this@AudioRecorderManager.recorder?.apply {
                    val amplitude = this.maxAmplitude
                    uiHandler?.apply {
                        // The message comes from the pool and carries the amplitude in arg1 to the
                        // main thread.
                        val msg = Message.obtain(uiHandler, MSG_AMPLITUDE_UPDATE)
                        msg.arg1 = amplitude
                        sendMessage(msg)
                    }
                }
            }
        }
        timer = Timer()

        // The first sample comes after 100 ms, then one every 20 ms, which is about 50 handler
        // messages per second while recording.
        timer?.schedule(timerTask, 100, 20)

        // 60000 ms with 1000 ms ticks caps a recording at one minute. onRecordTick gets the
        // remaining ms, about 59000 on the first tick.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Ends through the same path as a manual stop, so onStopRecord fires here too.
                stopRecord()
            }

            override fun onTick(millisUntilFinished: Long) {
                weakListener?.get()?.onRecordTick(millisUntilFinished.toLong())

            }
        }

        countDownTimer?.start()


    }

    private fun stopTask() {
        // A cancelled Timer cannot be reused, which is why startTask creates a new one each time.
        timer?.cancel()
        countDownTimer?.cancel()
    }


    fun stopRecord(sendMsg: Boolean) {
        if (!this.isRecording) {
            return
        }
        this.recorder?.apply {
            this@AudioRecorderManager.isRecording = false
            stopTask()
            // release and clearing the field run even if stop throws. The exception then
            // propagates and onStopRecord is not called.
            try {
                stop()
            } finally {
                release()
                this@AudioRecorderManager.recorder = null
            }
            // Duration is the uptime now minus startTimeMills; for example, a start at 10000 and a
            // stop at 25500 report 15500.
            weakListener?.get()
                ?.onStopRecord((SystemClock.uptimeMillis() - this@AudioRecorderManager.startTimeMills).toInt(), this@AudioRecorderManager.audioFilePath)
        }
    }


    /**
     * 关闭录制
     */
    fun stopRecord() {
        stopRecord(true)
    }

    companion object {
        private const val MSG_AMPLITUDE_UPDATE: Int = 3

        @Volatile
        private var sInstance: AudioRecorderManager? = null
        fun getInstance(context: Context): AudioRecorderManager {
            return sInstance ?: synchronized(this) {
                // Only the first caller's context sets the directory; later calls return the
                // existing instance.
                sInstance ?: AudioRecorderManager(context).also { sInstance = it }
            }
        }
    }

    fun setRecordVoiceCb(callback: RecordVoiceCallback) {
        weakListener = WeakReference(callback)
    }


    inner class InnerHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_AMPLITUDE_UPDATE) {
                val amplitude = msg.arg1
                // amplitude as a percentage of the maximum 32767
                val level = amplitude * 1.0f / 327.67f
                weakListener?.get()?.onAmplitudeUpdate(amplitude, level)
            }
        }
    }

    /**
     * Lazily bound to the main looper, so amplitude callbacks run on the main thread even though
     * sampling runs on the Timer thread.
     */
    private val uiHandler: InnerHandler by lazy {
        InnerHandler(Looper.getMainLooper())
    }


}
