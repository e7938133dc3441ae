/*
 * A bottom-sheet dialog that records a voice clip, plays it back, and passes the file path and
 * duration to onSaveClick. Recorder callbacks move the UI through three states: reset, recording,
 * and playback. filePath and currentRecordTimeMills are written by these callbacks and read by the
 * play, save and playback-end handlers. The recorder callback is registered once in initUI, while
 * the player callback is attached in onStart and detached in onStop.
 */
package com.callenix.app.hy.home.ui.widget

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import com.airbnb.lottie.LottieAnimationView
import com.callenix.app.hy.R
import com.callenix.app.libav.audio.AudioPlayerManger
import com.callenix.app.libav.audio.AudioRecorderManager
import com.callenix.app.libav.audio.PlayerCallback
import com.callenix.app.libav.audio.RecordVoiceCallback
import com.callenix.app.libbase.widget.CommonBottomDialog
import com.callenix.app.libav.audio.FileUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.MathUtil

/**
 * 录音弹框
 */
class RecordVoiceDialog(private var context: Activity) : CommonBottomDialog(context), RecordVoiceCallback,
    PlayerCallback {
    companion object {
        const val TAG = "RecordVoiceDialog"
    }

    private lateinit var groupPlay: View
    private lateinit var groupRecord: View
    private lateinit var playAnimationBtn: LottieAnimationView
    /**
     * Set only in onStopRecord, so it stays null until a recording finishes. Before then, tapping
     * play starts the animation without any playback, and save passes null.
     */
    private var filePath: String? = null
    private var fileName: String? = null
    /**
     * Elapsed recording time in ms. It is recomputed on every tick and then replaced by the
     * duration the recorder reports when recording stops.
     */
    private var currentRecordTimeMills: Int = 0

    // onSaveClick(audioFile,duration(ms))
    var onSaveClick: ((audioFilePath: String?, recordTimeMills: Int) -> Unit)? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record_voice_layout)
        initUI()
    }

    override fun onStart() {
        super.onStart()
        LOG.d(TAG, "onStart()")
        val playerManger = AudioPlayerManger.getInstance(context)
        playerManger.setPlayerCallback(this)
        // Each time the dialog starts, the views return to the record state.
        updateUIOnResetRecord()
    }

    override fun onStop() {
        super.onStop()
        LOG.d(TAG, "onStop()")
        val recorder =
            AudioRecorderManager.getInstance(context)
        // Closing the dialog mid-recording stops the recorder and deletes the file at filePath.
        if (recorder.isRecording()) {
            recorder.stopRecord(true)
            filePath?.let {
                FileUtil.deleteFileSlient(it)
            }
        }
        val playerManger = AudioPlayerManger.getInstance(context)
        if (playerManger.isStart) {
            playerManger.stop(true)
        }
        // Detaching keeps player events from reaching a closed dialog.
        playerManger.setPlayerCallback(null)
    }

    private fun initUI() {
        groupRecord = findViewById<Group>(R.id.group_record)
        groupPlay = findViewById<Group>(R.id.group_play)
        playAnimationBtn = findViewById<LottieAnimationView>(R.id.record_voice_play_btn)
        val recorder =
            AudioRecorderManager.getInstance(context)
        recorder.setRecordVoiceCb(this@RecordVoiceDialog)
        // This only resets the views. filePath and currentRecordTimeMills keep their values until
        // the next recording ends.
        findViewById<ImageView>(R.id.record_voice_delete_btn).setOnClickListener { updateUIOnResetRecord() }
        findViewById<WaveView>(R.id.record_voice_wave_view).setOnClickListener {
            // Without RECORD_AUDIO permission the tap is ignored, and no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                LOG.d(
                    TAG,
                    "currentRecordTimeMills = $currentRecordTimeMills isRecording = ${recorder.isRecording()}"
                )
                if (recorder.isRecording()) {
                    // A tap during recording stops it only when MathUtil.higherOneSeconds accepts
                    // the elapsed time. Otherwise recording continues.
                    if (MathUtil.higherOneSeconds(currentRecordTimeMills)) {
                        recorder.stopRecord(true)
                    }
                } else {
                    fileName = AudioRecorderManager.getInstance(context)
                        .generateAudioAACFileName()
                    // The UI changes only when the recorder calls back onStartRecord.
                    recorder.startRecord(recorder.generateAudioAACFileName())
                }
            }
        }
        findViewById<LottieAnimationView>(R.id.record_voice_play_btn).setOnClickListener {
            // The animation state stands in for a playing flag: a tap while animating stops and
            // resets the player, and any other tap starts playback.
            if (playAnimationBtn.isAnimating) {
                val playerManger = AudioPlayerManger.getInstance(context)
                playerManger.stop(true)
                playerManger.reset()
                playAnimationBtn.cancelAnimation()
            } else {
                playAnimationBtn.playAnimation()
                filePath?.let { file ->
                    val playerManger = AudioPlayerManger.getInstance(context)
                    playerManger.setDataSource(file)
                    playerManger.start()
                }
            }
        }
        findViewById<ImageView>(R.id.record_voice_save_btn).setOnClickListener {
            // The dialog is cancelled first, then the callback receives the path and duration in
            // ms.
            cancel()
            onSaveClick?.invoke(
                filePath,
                currentRecordTimeMills
            )
        }
    }

    private fun updateUIOnStartRecord() {
        findViewById<TextView>(R.id.record_voice_duration_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.record_voice_tips1_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.record_voice_tips_tv).text =
            context.getText(R.string.recording)
    }

    private fun updateUIOnStopRecord(durationTimeMills: Int) {
        groupPlay.visibility = View.VISIBLE
        groupRecord.visibility = View.GONE
        findViewById<TextView>(R.id.record_voice_duration_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.record_voice_tips1_tv).visibility = View.GONE
        findViewById<TextView>(R.id.record_voice_duration_tv).text =
            "${(durationTimeMills / 1000)}s"

        // Disabling the wave view blocks a new recording until updateUIOnResetRecord re-enables
        // it.
        findViewById<WaveView>(R.id.record_voice_wave_view).setEnabled(false)
    }

    private fun updateUIOnResetRecord() {
        groupPlay.visibility = View.GONE
        groupRecord.visibility = View.VISIBLE
        findViewById<TextView>(R.id.record_voice_duration_tv).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.record_voice_tips1_tv).visibility = View.GONE
        findViewById<CircleProgressView>(R.id.record_voice_pb_view).setProgress(0)
        findViewById<TextView>(R.id.record_voice_tips_tv).text =
            context.getString(R.string.press_record)
        findViewById<WaveView>(R.id.record_voice_wave_view).setEnabled(true)
    }

    override fun onAmplitudeUpdate(value: Int, level: Float) {
        findViewById<WaveView>(R.id.record_voice_wave_view).setLevel(level.toInt())
        // The mic level is the wave level divided by 20, plus 1. For example, level 45.7 becomes
        // 45, then 45 / 20 + 1 = 3, and level 0 gives 1.
        findViewById<MICView>(R.id.record_voice_mic_view).setLevel(
            level.toInt() / 20 + 1
        )
    }

    override fun onStartRecord() {
        LOG.d(TAG, "onStartRecord()")
        updateUIOnStartRecord()
        // The counter restarts at zero for each recording.
        currentRecordTimeMills = 0
    }

    override fun onStopRecord(durationTimeMills: Int, audioFile: String?) {
        LOG.d(TAG, "onStopRecord() duration = $durationTimeMills")
        filePath = audioFile
        currentRecordTimeMills = durationTimeMills
        updateUIOnStopRecord(durationTimeMills)
    }

    override fun onRecordTick(millisUntilFinished: Long) {
        // The tick math assumes a 60000 ms countdown. For example, millisUntilFinished 42500 gives
        // 17 s shown, 17 progress, and currentRecordTimeMills 17500.
        val seconds = (60000 - millisUntilFinished) / 1000
        currentRecordTimeMills = 60000 - millisUntilFinished.toInt()
        findViewById<TextView>(R.id.record_voice_duration_tv).text = "${(seconds)}s"
        findViewById<CircleProgressView>(R.id.record_voice_pb_view).setProgress(
            seconds.toInt()
        )
    }

    override fun onBuffering() {

    }

    override fun onReady() {

    }

    override fun onPlayIDLE(audioFile: String?) {

    }

    override fun onPlayTick(audioFile: String?, position: Long, duration: Long) {
        // A negative duration means the length is not known yet, so the tick is skipped.
        if (duration < 0)
            return
        // The remaining time counts down: duration 8000 and position 2500 show "5s".
        val seconds = (duration - position) / 1000
        findViewById<TextView>(R.id.record_voice_duration_tv).text = "${(seconds)}s"
    }

    override fun onPlayEnded(audioFile: String?) {
        val playerManger = AudioPlayerManger.getInstance(context)
        // When playback ends, the label returns to the full recorded length.
        findViewById<TextView>(R.id.record_voice_duration_tv).text =
            "${(currentRecordTimeMills / 1000)}s"
        // Stopping the animation makes the next tap take the play branch.
        findViewById<LottieAnimationView>(R.id.record_voice_play_btn).cancelAnimation()
    }
}
