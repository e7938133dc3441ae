/*
 * Lets the user write a post, pick a topic, and attach either picked images or video or one
 * recorded voice clip, then uploads and publishes it. Publishing runs as a chain of LiveData
 * steps. onPublishBtnClick validates and asks UploadViewModel for an upload token. The qiNiuToken
 * observer uploads the voice file, or else the picked media. The uploadMedias observer calls
 * publishDynamic with the topic, text, uploaded URLs, an optional video thumbnail and the clip
 * length. The publishResult observer reports the publish and finishes the activity. The publish
 * button's enabled state is recomputed in several places from the text, mHasAudio and
 * mSelectedTopicID. Voice playback goes through the AudioPlayerManger singleton, with this
 * activity registered as its callback.
 */
package com.callenix.app.hy.home.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.dreamtobe.kpswitch.IPanelHeightTarget
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.common.viewmodel.UploadViewModel
import com.callenix.app.hy.home.ui.adapter.SelectImagesAdapter
import com.callenix.app.hy.home.ui.widget.RecordVoiceDialog
import com.callenix.app.hy.home.viewmodel.PublishDynamicViewModel
import com.callenix.app.libav.audio.AudioPlayerManger
import com.callenix.app.libav.audio.PlayerCallback
import com.callenix.app.libbase.report.Reporter
import com.callenix.app.libbase.util.QiNiuUploadManager
import com.callenix.app.libbase.widget.SimpleDialog
import com.callenix.app.libav.audio.FileUtil
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.PermissionUtil
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.app.libcommon.utils.StringUtil
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix

class PublishDynamicActivity : TemplateBaseActivity(), AdapterView.OnItemClickListener, PlayerCallback {

    companion object {
        const val TAG = "PublishPostActivity"
    }

    /**
     * Resolved on first use and scoped to this activity; supplies the loading, message, token,
     * upload and publish streams observed in initViewModel.
     */
    private val mUploadViewModel: UploadViewModel by lazy {
        ViewModelProviders.of(this).get(UploadViewModel::class.java)
    }

    /**
     * Used only to fetch a default topic when the launching intent carries no topic id.
     */
    private val mPublishViewModel: PublishDynamicViewModel by lazy {
        ViewModelProviders.of(this).get(PublishDynamicViewModel::class.java)
    }

    private lateinit var mEtv : EditText
    private lateinit var mPublishBtn : View
    private lateinit var mSelectTopicTv : TextView
    private lateinit var mSelectHintTv : TextView
    private lateinit var mGridView : GridView
    private lateinit var mRootView:KPSwitchRootLinearLayout
    private lateinit var mPanelRoot:KPSwitchPanelLinearLayout
    private lateinit var mVoiceLayout : View
    private lateinit var mVoiceDurationTv : TextView
    private lateinit var mPlayVoiceBtn : LottieAnimationView

    /**
     * Topic the screen started with, from the intent or later from the loaded default;
     * onBackPressed compares against it to decide whether the topic was changed.
     */
    private var mDefaultTopicID: String? = null
    /**
     * Topic that publishDynamic posts under; while it is null or empty, typing text never enables
     * the publish button.
     */
    private var mSelectedTopicID: String? = null
    private var mSelectedTopicName: String? = null

    /**
     * Fresh default option handed to uploadMedias; it is separate from the option built in
     * startSelectActivity.
     */
    private var mPhoenixOption: PhoenixOption = PhoenixOption()
    /**
     * Path of the recorded clip; when non-null, the token observer uploads it instead of the
     * picked media, and onDestroy deletes the file.
     */
    private var mAudioFile : String?=null
    /**
     * Clip length in milliseconds from the record dialog, shown and published as whole seconds,
     * e.g. 7500 becomes 7.
     */
    private var mAudioDurationTimeMills : Int = 0
    /**
     * True while the voice layout replaces the image grid; it lets a post with empty text be
     * published.
     */
    private var mHasAudio:Boolean = false
    /**
     * Created once in showRecordDialog and reused for later recordings.
     */
    private var mRecordDialog: RecordVoiceDialog?=null
    private lateinit var mMediaAdapter : SelectImagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // processIntent must run before initData so the topic fields are set, and initUI before
        // initData because updateSelectTopicUI writes to lateinit views.
        processIntent()
        setContentView(R.layout.activity_hy_post)
        initUI()
        initViewModel()
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Playback only happens for a recorded clip, so the player is stopped only when a clip
        // path exists.
        mAudioFile?.let {
            AudioPlayerManger.getInstance(this).stop(true)
        }
    }

    override fun onStop() {
        super.onStop()
        cancelRecordDialog()
    }

    override fun onDestroy() {
        // The recorded file is removed when the screen goes away; any exception from the delete is
        // ignored.
        mAudioFile?.let {
            try {
                FileUtil.deleteFileSlient(it)
            }catch (e: Exception){}
        }
        super.onDestroy()
    }

    /**
     * Default and selected ids start equal, so an untouched topic counts as unchanged in
     * onBackPressed.
     */
    private fun processIntent() = intent?.apply {
        mDefaultTopicID = getStringExtra("topic_id")
        mSelectedTopicID = mDefaultTopicID
        mSelectedTopicName = getStringExtra("topic_name")
    }

    /**
     * Leaves at once only when the topic, the text (blank counts as empty) and the picked media
     * are all unchanged; otherwise a non-cancelable dialog asks first, and its positive button
     * calls the superclass directly, so the check is not repeated.
     */
    override fun onBackPressed() {
        if(mSelectedTopicID == mDefaultTopicID
                && mEtv.text.toString().isBlank()
                && mMediaAdapter.data.isEmpty()){
            super.onBackPressed()
        }else{
            val dialog = SimpleDialog(this)
                    .setTitleText(R.string.hint)
                    .setContentText(R.string.publish_dynamic_finish_clear_hint)
                    .setDefaultNegativeButton()
                    .setDefaultPositiveButton {
                        super.onBackPressed()
                    }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        runOnUiThread{
            mEtv.requestFocus()
        }
    }


    /**
     * Request 1 is the media picker started by startSelectActivity; because that picker was seeded
     * with the current list, its result replaces the adapter's list as a whole.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.run {
                val medias = Phoenix.result(this)
                mMediaAdapter.set(medias)
                mMediaAdapter.notifyDataSetChanged()
            }
        }else if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            if(data != null){
                if(TextUtils.isEmpty(data.getStringExtra("topic_name"))){
                    updateSelectTopicUI(null,null)
                }else{
                    updateSelectTopicUI(data.getStringExtra("topic_name"),
                            data.getStringExtra("topic_id"))
                }
            }else{
                updateSelectTopicUI(null,null)
            }
        }
    }

    private fun initData() {
        // With no topic from the intent, the default topic arrives later through the
        // defaultPublishInfo observer.
        if(mSelectedTopicID.isNullOrBlank()){
            mPublishViewModel.loadDefaultPublishInfo()
        }else{
            updateSelectTopicUI(mSelectedTopicName,mSelectedTopicID)
        }
    }

    /**
     * Either value empty shows the prompt texts and changes nothing else. Otherwise it stores the
     * id, shows the name, and enables publishing when there is non-blank text or a clip; this
     * method never disables the button.
     */
    private fun updateSelectTopicUI(topicName : String?,topicID : String?){
        if(TextUtils.isEmpty(topicName) || TextUtils.isEmpty(topicID)){
            mSelectTopicTv.setText(R.string.add_topic)
            mSelectHintTv.setText(getString(R.string.select_topic_hint))
        }else{
            mSelectTopicTv.text = topicName
            mSelectHintTv.text = null
            mSelectedTopicID = topicID
            mSelectHintTv.setText(getString(R.string.try_change_topic))
            if((!StringUtil.isTrimEmpty(mEtv.text.toString()) || mHasAudio)
                    && !TextUtils.isEmpty(topicID)){
                mPublishBtn.setEnabled(true)
            }
        }
    }

    private fun initUI() {
        // Starts disabled until text or a clip exists together with a topic.
        mPublishBtn = findViewById<TextView>(R.id.hy_simple_right_btn).apply {
            isEnabled = false
        }
        mSelectTopicTv = findViewById(R.id.post_topic_selected_content_btn)
        mSelectHintTv = findViewById(R.id.post_topic_selected_tips_btn)
        mGridView = findViewById<GridView>(R.id.hy_post_images_grid_view).apply {
            horizontalSpacing = resources.getDimensionPixelOffset(R.dimen.dp_6)
            verticalSpacing = resources.getDimensionPixelOffset(R.dimen.dp_6)
        }
        mPanelRoot = findViewById(R.id.post_panel_layout)
        mEtv = findViewById(R.id.post_content_etv)
        mVoiceLayout = findViewById<ConstraintLayout>(R.id.hy_post_voice_layout)
        mPlayVoiceBtn = findViewById(R.id.hy_post_voice_btn)
        mVoiceDurationTv = findViewById(R.id.hy_post_voice_duration_tv)

        mEtv.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text disables publishing unless a clip exists; any text enables it only when a
            // topic is set. For example, typing "a" before a topic loads leaves it disabled until
            // updateSelectTopicUI runs.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length
                if(len == 0 || len == null){
                    if(!mHasAudio)//没有语音才影响
                        mPublishBtn.isEnabled = false
                }else{
                    if (!TextUtils.isEmpty(mSelectedTopicID))
                        mPublishBtn.isEnabled = true
                }
            }
        })

        mRootView = findViewById(R.id.hy_simple_content)
        // Pads the root by the status bar height; the keyboard attach links the panel to the
        // keyboard height and here only logs whether the keyboard is showing.
        mRootView.setPadding(0,ScreenUtil.getStatusBarHeight(this),0,0)
        mRootView.setFitsSystemWindows(true)
        KeyboardUtil.attach(this,(mPanelRoot as IPanelHeightTarget),
                KeyboardUtil.OnKeyboardShowingListener{
                    b->
                    LOG.d("$TAG","Keybroad is $b")
                })

        // Starts empty; its data is what onBackPressed checks and what gets uploaded.
        mMediaAdapter = SelectImagesAdapter(this, arrayListOf())
        mGridView.adapter = mMediaAdapter
        mGridView.onItemClickListener = this

        findViewById<TextView>(R.id.hy_simple_back_btn).setOnClickListener {
            onBackPressed()
        }

        // Same view as mPublishBtn, so clicks only arrive while it is enabled.
        findViewById<TextView>(R.id.hy_simple_right_btn).setOnClickListener {
            onPublishBtnClick()
        }

        findViewById<FrameLayout>(R.id.post_bottom_item_layout).setOnClickListener {
            // Request code 2 routes the chosen topic back to onActivityResult.
            ARouter.getInstance().build("/home/select_topic").navigation(this,2)
        }

        findViewById<ImageView>(R.id.hy_post_delete_voice_btn).setOnClickListener {
            // Clears the clip path and returns to the image grid; updateMediasUIState(false) also
            // resets mHasAudio.
            mAudioFile = null
            updateMediasUIState(false)
        }

        // Registers this activity so onPlayTick and the end callbacks can update the duration
        // label and animation.
        AudioPlayerManger.getInstance(this).setPlayerCallback(this)
        mPlayVoiceBtn.setOnClickListener {
            val manager = AudioPlayerManger.getInstance(this)
            // Toggles playback: a running player is stopped together with its animation; otherwise
            // the animation starts and the current clip is played.
            if(manager.isStart){
                mPlayVoiceBtn.cancelAnimation()
                manager.stop(true)
            }else{
                mPlayVoiceBtn.playAnimation()
                mAudioFile?.let {
                    manager.setDataSource(it)
                    manager.start()
                }
            }
        }
    }

    private fun initViewModel() {
        mUploadViewModel.run {
            isLoading.observe(this@PublishDynamicActivity, Observer {
                it?.run {
                    if(this){
                        // Uploads and publishing block the screen with a loading view that cannot
                        // be dismissed.
                        setLoadingCancelable(false)
                        showLoading()
                    }else hideLoading()
                }
            })
            dialogMessage.observe(this@PublishDynamicActivity, Observer {
                it?.run {
                    showTipsDialog(it)
                }
            })
            errorMessage.observe(this@PublishDynamicActivity, Observer {
                showErrorToast(it)
            })

            // Any emitted result counts as success: the publish is reported and the screen closes.
            publishResult.observe(this@PublishDynamicActivity, Observer {
                Reporter.getInstance().onPublishDynamic()
                finish()
            })

            qiNiuToken.observe(this@PublishDynamicActivity, Observer {
                it?.run {
                    // Voice and media are exclusive: a clip path means only the voice file is
                    // uploaded, otherwise the picked media are uploaded, both under the "publish"
                    // prefix and a "user<id>" key.
                    if(mAudioFile != null){
                        //上传语音
                        LOG.d(TAG,"audio file = $mAudioFile")
                        mUploadViewModel.uploadVoiceFile(mAudioFile!!,domain_url,"publish",
                                "user${LoginManager.userInfo?.userID}",token)
                    }else{
                        // A separate list is passed, so later edits to the adapter's list do not
                        // change what is uploaded.
                        val select = arrayListOf<MediaEntity>().apply {
                            addAll(mMediaAdapter.data)
                        }
                        //上传媒体
                        mUploadViewModel.uploadMedias(this@PublishDynamicActivity,domain_url,"publish",
                                "user${LoginManager.userInfo?.userID}",token,mPhoenixOption,
                                select)
                    }
                }
            })

            uploadMedias.observe(this@PublishDynamicActivity, Observer {
                // Publishing needs a topic; with none set, the uploaded URLs are not used.
                if(!TextUtils.isEmpty(mSelectedTopicID)){
                    val content = mEtv.text.toString()
                    var video:String? = null
                    it?.let {
                        // A single uploaded URL that is neither an image, a GIF, nor AMR/AAC audio
                        // is treated as a video, and its thumbnail URL is sent along.
                        if(it.size == 1 && !StringUtil.isImageOrGifUri(it[0]) && !StringUtil.isAudioAMROrAAC(it[0])){
                            video = QiNiuUploadManager.getVideoThumbnailUrl(it[0])
                        }
                    }
                    // Seconds by integer division, so it is "0" when no clip was recorded.
                    val duration = mAudioDurationTimeMills / 1000
                    mUploadViewModel.publishDynamic(mSelectedTopicID!!,content, it,video,duration.toString())
                }
            })
        }

        mPublishViewModel.defaultPublishInfo.observe(this, Observer {
            it?.run {
                default_topic?.let {
                    // The loaded default also becomes mDefaultTopicID, so onBackPressed treats it
                    // as unchanged.
                    mDefaultTopicID = it.id
                    updateSelectTopicUI(it.topic_name,it.id)
                }
            }
        })
    }

    private fun onPublishBtnClick() {
        // Text must be non-empty or a clip must exist, and a topic id must be non-null; only then
        // does the token request start the upload chain.
        if(TextUtils.isEmpty(mEtv.text.toString()) && !mHasAudio){
            showErrorToast(getString(R.string.publish_topic_content_not_null))
            return
        }
        if(mSelectedTopicID == null){
            showErrorToast(getString(R.string.select_topic_hint))
            return
        }
        mUploadViewModel.requestQiNiuToken()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode){
            // Request 3 comes from the gallery check in onItemClick; the picker opens only if the
            // first permission was granted.
            3 -> if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startSelectActivity()
            }

            // Request 5 comes from the record check; every requested permission must be granted
            // before recording starts.
            5 -> if(grantResults.isNotEmpty()){
                var grand = true
                for (i in grantResults){
                    if(i != PackageManager.PERMISSION_GRANTED)
                        grand = false
                }
                if(grand){
                    // Stores the new clip, shows its length in seconds when one was given,
                    // switches to the voice layout and registers the player callback again.
                    showRecordDialog { f, i ->
                        mAudioFile = f
                        i?.let {
                            mAudioDurationTimeMills = i
                            val t = mAudioDurationTimeMills/1000
                            mVoiceDurationTv.setText("${t}s")
                        }
                        updateMediasUIState(true)
                        AudioPlayerManger.getInstance(this).setPlayerCallback(this)
                    }
                }
            }
        }
    }

    /**
     * With a clip, the grid is hidden and the voice layout shown; without a topic, publishing is
     * disabled, and with a topic and empty text it is enabled. Without a clip, the grid returns,
     * and with a topic and empty text publishing is disabled.
     */
    private fun updateMediasUIState(voice : Boolean){
        mHasAudio = voice
        if(voice){
            mGridView.visibility = View.GONE
            mVoiceLayout.visibility = View.VISIBLE
            if(TextUtils.isEmpty(mSelectedTopicID)){
                mPublishBtn.isEnabled = false
            }else{
                if(TextUtils.isEmpty(mEtv.text.toString())){
                    mPublishBtn.isEnabled = true
                }
            }
        }else{
            mGridView.visibility = View.VISIBLE
            mVoiceLayout.visibility = View.GONE
            if(!TextUtils.isEmpty(mSelectedTopicID)){
                if( TextUtils.isEmpty(mEtv.text.toString())){
                    mPublishBtn.isEnabled = false
                }
            }
        }
    }

    /**
     * Seeds the picker with the current selection, allows all media types and turns cropping off;
     * the result returns under request code 1.
     */
    private fun startSelectActivity() {
        val phoenixOption = PhoenixOption()
        phoenixOption.pickedMediaList(mMediaAdapter.data)
        phoenixOption.fileType(MimeType.ofAll())
        ARouter.getInstance().build("/common/simple_select_video_image")
                .withParcelable("PHOENIX_OPTION",phoenixOption)
                .withBoolean("cut_image",false)
                .navigation(this,1)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        LOG.d(TAG,"onItemClick() position = $position")
        // Taps are ignored once any image has been picked. Position 0 picks media and position 1
        // records voice; when a permission check returns false, the flow continues in
        // onRequestPermissionsResult under the same request code.
        if(mMediaAdapter.getImagesCount() > 0)
            return
        when(position){
            0 -> {
                if(PermissionUtil.gallery(this,3)){
                    startSelectActivity()
                }
            }
            1 -> {
                if(PermissionUtil.recordVoice(this,5)){
                    showRecordDialog { f, i ->
                        mAudioFile = f
                        i?.let {
                            mAudioDurationTimeMills = i
                            val t = mAudioDurationTimeMills/1000
                            mVoiceDurationTv.setText("${t}s")
                        }
                        updateMediasUIState(true)
                        AudioPlayerManger.getInstance(this).setPlayerCallback(this)
                    }
                }
            }
        }
    }

    /**
     * Reuses one dialog, hides the keyboard and clears the old clip path before recording; the
     * save callback is replaced on each call.
     */
    private fun showRecordDialog(onDone: (filePath: String?,msTimer : Int?) -> Unit){
        if(mRecordDialog == null){
            mRecordDialog = RecordVoiceDialog(this)
        }
        KeyboardUtil.hideKeyboard(mPanelRoot)
        mAudioFile = null
        mRecordDialog?.run {
            onSaveClick = onDone
            show()
        }

    }

    /**
     * Called from onStop so the record dialog does not stay open while the screen is not visible.
     */
    private fun cancelRecordDialog(){
        mRecordDialog?.cancel()
    }

    override fun onReady() {
        LOG.d(TAG,"onReady()")
    }

    override fun onBuffering() {
        LOG.d(TAG,"onBuffering()")
    }




    /**
     * Shows the remaining whole seconds, e.g. a 7500 ms duration at position 2000 shows 5s; ticks
     * with no positive duration are ignored.
     */
    override fun onPlayTick(audioFile: String?, position: Long, duration: Long) {
        LOG.d(TAG,"onTick() position = $position, duration = $duration")
        if(duration <= 0)
            return
        val t  = (duration - position)/1000
        mVoiceDurationTv.setText("${t}s")
    }

    /**
     * Playback finished: the label returns to the full clip length and the animation stops.
     */
    override fun onPlayEnded(audioFile: String?) {
        LOG.d(TAG,"onPlayEnded() audioUrl = $audioFile")
        mPlayVoiceBtn.cancelAnimation()
        val t = mAudioDurationTimeMills / 1000
        mVoiceDurationTv.setText("${t}s")
    }

    /**
     * An idle player resets the label and animation the same way as onPlayEnded.
     */
    override fun onPlayIDLE(audioFile: String?) {
        LOG.d(TAG,"onPlayIDLE() audioUrl = $audioFile")

        val t = mAudioDurationTimeMills / 1000
        mVoiceDurationTv.setText("${t}s")
        mPlayVoiceBtn.cancelAnimation()
    }



}
