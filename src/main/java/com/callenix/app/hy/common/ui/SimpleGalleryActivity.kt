/*
 * Lets the user pick device media from a folder-grouped gallery and returns the picked entities as
 * this activity's result. onCreate reads the picker settings from the launching intent, binds the
 * layout, finds the views, then builds both adapters and a MediaLoader. Media loads at once if
 * gallery permission is already held, or later from the permission callback with request code 3. A
 * toggled folder panel swaps which folder fills the four-column grid. The next-step button either
 * returns the picks directly or, for one long video or one non-GIF image, opens a trim screen with
 * request code 4, whose result rewrites the matching path before finishing.
 */
package com.callenix.app.hy.common.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.model.MediaLoader
import com.callenix.app.hy.common.ui.adapter.GalleryFoldersAdapter
import com.callenix.app.hy.common.ui.adapter.GalleryItemPickerAdapter
import com.callenix.app.libcommon.utils.LOG
import com.callenix.app.libcommon.utils.PermissionUtil
import com.callenix.app.libcommon.utils.StringUtil
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.model.MediaFolder

/**
 * Description:<SimpleGalleryActivity>
 * Usage: 简易相册选取
 * @see GalleryItemPickerAdapter
 * @see GalleryFoldersAdapter
 * @see MediaLoader
 */

class SimpleGalleryActivity : TemplateBaseActivity(), GalleryItemPickerAdapter.OnPickChangedListener, GalleryFoldersAdapter.OnFolderItemClick {


    private lateinit var imagesRecyclerView: RecyclerView
    private lateinit var foldersRecyclerView: RecyclerView
    private lateinit var dialogView: View
    private lateinit var titleIconView: ImageView
    /**
     * Tracks whether the folder panel is shown; hideDialogView and showDialogView check it, so
     * repeated calls change nothing.
     */
    private var dialogShow: Boolean = false

    /**
     * Stays null until a load returns at least one folder; onFolderItemClick indexes into it.
     */
    private var folderList: List<MediaFolder>? = null
    private lateinit var mediaLoader: MediaLoader
    /**
     * Index of the folder shown and marked checked after each load; starts at 0.
     */
    private var selectedFolderIndex: Int = 0

    private lateinit var galleryAdapter: GalleryItemPickerAdapter
    private lateinit var foldersAdapter: GalleryFoldersAdapter
    /**
     * Starts as the preselected entities from the option; onActivityResult replaces it with the
     * adapter's current picks.
     */
    private var pickedMediaList: List<MediaEntity>? = null
    private lateinit var option: PhoenixOption

    /**
     * fileType, videoFilterTime and mediaFilterSize are copied from the option in processIntent
     * and passed to MediaLoader in init.
     */
    private var fileType: Int = MimeType.ofAll()
    private var enableGif: Boolean = true
    private var videoFilterTime: Long = 0
    private var mediaFilterSize: Int = 0

    /**
     * Read from intent extras with default true; they decide whether a single pick goes to a trim
     * screen.
     */
    private var cutImages: Boolean = true
    private var cutVideo: Boolean = true

    companion object {
        /**
         * A single picked video whose duration exceeds this goes to trimming when cutVideo is set:
         * 75000 routes to trim, 60000 does not.
         */
        const val MAX_VIDEO_DURATION = 60000
        const val MIN_VIDEO_DURATION = 5000
    }


    /**
     * Order matters: processIntent sets option before init reads it, and initUI finds the views
     * before init attaches adapters to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
        val binding: com.callenix.app.hy.databinding.ActivitySelectVideoImageBinding = DataBindingUtil.setContentView(this,R.layout.activity_select_video_image) as com.callenix.app.hy.databinding.ActivitySelectVideoImageBinding
        binding.setHandler(this)
        initUI()
        init()
    }

    /**
     * Code 3 matches the request made in init; media loads only if the first result is granted, so
     * a denial leaves the grid empty.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            3 -> if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadGalleryData()
            }
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 4 is the trim screen. Unless the result is OK with data and pickedMediaList is
        // non-null, this activity stays open.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    pickedMediaList = galleryAdapter.getPickMediaList()
                    val imagePath = data.getStringExtra("media_path")
                    val trimPath = data.getStringExtra("trim_path")
                    LOG.d("BaseActivity", "imagePath = $imagePath trimPath = $trimPath ")
                    if (pickedMediaList != null) {
                        for (entity in pickedMediaList!!) {
                            // TextUtils.equals also counts two nulls as equal, so a missing
                            // media_path matches entities without a local path.
                            if (TextUtils.equals(imagePath, entity.localPath)) {
                                entity.localPath = trimPath
                            }
                        }
                        // The result is written into this activity's own launching intent. The
                        // cast needs the adapter's list to be an ArrayList at runtime, or it
                        // throws ClassCastException.
                        intent.apply {
                            putExtra("PHOENIX_RESULT", pickedMediaList as ArrayList<MediaEntity>)
                            putExtra("trim_path", trimPath)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        finish()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onChanged(selectImages: List<MediaEntity>) {
        LOG.d("BaseActivity", "onChanged() data = $selectImages")
    }

    override fun onItemClick(mediaEntity: MediaEntity, position: Int) {
        LOG.d("BaseActivity", "onItemClick() position = $position")
    }

    /**
     * Called by the gallery adapter when a pick breaks a limit; each such callback only shows a
     * toast, and the pick rules stay in the adapter.
     */
    override fun onPickVideoExceedLimit() {
        LOG.d("BaseActivity", "onPickVideoExceedLimit()")
        showErrorToast(getString(R.string.exceed_videos_size_tips))
    }

    override fun onPickImageExceedLimit() {
        LOG.d("BaseActivity", "onPickImageExceedLimit()")
        showErrorToast(getString(R.string.exceed_images_size_tips))
    }

    override fun onPickItemMixed() {
        LOG.d("BaseActivity", "onPickItemMixed()")
        showErrorToast(getString(R.string.image_video_cannot_mixed))
    }

    override fun onExceedMaxImageSize() {
        LOG.d("BaseActivity", "onExceedMaxImageSize()")
        showErrorToast(getString(R.string.exceed_max_image_limit))
    }

    /**
     * Marks the folder as selected, closes the panel and fills the grid with that folder's items;
     * the grid is left as it is while folderList is still null.
     */
    override fun onFolderItemClick(selectedIndex: Int) {
        foldersAdapter.selectedIndex = selectedIndex
        foldersAdapter.notifyDataSetChanged()
        hideDialogView()
        folderList?.let {
            val medias = folderList!![selectedIndex].images
            galleryAdapter.setMediaList(medias)
            galleryAdapter.notifyDataSetChanged()
        }
    }

    override fun onSelectVideoTooShort() {
        showErrorToast(getString(R.string.short_video_tips))
    }

    /**
     * Must run before init(), which reads option and pickedMediaList. Without extras the option is
     * a default PhoenixOption. A missing or null "PHOENIX_OPTION" falls back to a default
     * PhoenixOption.
     */
    private fun processIntent() {
        if (intent.extras != null) {
            option = if (intent.getParcelableExtra<Parcelable>("PHOENIX_OPTION") == null) {
                PhoenixOption()
            } else {
                intent.getParcelableExtra("PHOENIX_OPTION")
            }
            pickedMediaList = option.pickedMediaList
            videoFilterTime = option.videoFilterTime
            mediaFilterSize = option.mediaFilterSize
            fileType = option.fileType
            // The cut flags are read only when extras exist; otherwise they keep their default of
            // true.
            cutImages = intent.getBooleanExtra("cut_image", true)
            cutVideo = intent.getBooleanExtra("cut_video", true)
        } else {
            option = PhoenixOption()
        }
    }

    /**
     * Closes the folder panel first if it is open; otherwise it finishes without setting a result.
     */
    fun onCancelBtnClick() {
        if (dialogShow) {
            hideDialogView()
            dialogShow = false
        } else {
            finish()
        }
    }

    /**
     * No picks shows a toast. Two or more picks return directly with no trimming. One pick is
     * trimmed only if it is a video longer than MAX_VIDEO_DURATION with cutVideo set, or an image
     * that is not a GIF by MIME type or path with cutImages set. Both trim screens return through
     * onActivityResult with code 4.
     */
    fun onNextStepBtnClick() {
        val pickedList = galleryAdapter.getPickMediaList()
        val size = pickedList.size
        if (size > 0) {
            if (size > 1) {
                //多选
                onNotCutPickedEntities(size)
            } else {
                //单选
                val entity = pickedList[0]
                if (MimeType.isVideo(entity.mimeType)) {
                    //视频 单选
                    if (cutVideo && entity.duration > MAX_VIDEO_DURATION) {
                        ARouter.getInstance().build("/common/simple_trim_video")
                                .withParcelable("media_entity", entity)
                                .navigation(this@SimpleGalleryActivity, 4)
                    } else {
                        onNotCutPickedEntities(size)
                    }
                } else {
                    //图片/gif
                    if (cutImages && !MimeType.isGif(entity.mimeType) && !StringUtil.isGif(entity.localPath)) {
                        // Defaults to 0f when the caller sent no ratio; it is passed on to the
                        // trim screen unchanged.
                        val ratio = intent.getFloatExtra("cut_image_ratio", 0f)
                        ARouter.getInstance().build("/common/simple_trim_image")
                                .withString("image_path", entity.localPath)
                                .withFloat("cut_image_ratio", ratio)
                                .navigation(this@SimpleGalleryActivity, 4)
                    } else {
                        onNotCutPickedEntities(size)
                    }
                }
            }
        } else {
            showErrorToast(getString(R.string.select_at_least_one_tips))
        }
    }

    private fun onNotCutPickedEntities(size: Int) {
        val pickedList = galleryAdapter.getPickMediaList()
        // Copying into a new ArrayList means the extra is always an ArrayList, whatever list type
        // the adapter returns.
        val resultList = ArrayList<MediaEntity>(pickedList.size)
        resultList.addAll(pickedList)
        // This path answers with a fresh Intent, not the launching one reused in onActivityResult;
        // setResult must come before finish.
        Intent().apply {
            putExtra("PHOENIX_RESULT", resultList)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    fun onFoldersBtnClick() {
        if (dialogShow) hideDialogView() else showDialogView()
    }

    fun onBgBtnClick() {
        hideDialogView()
    }

    private fun hideDialogView() {
        if (dialogShow) {
            dialogView.visibility = View.INVISIBLE
            // The arrow icon flips with the panel: bottom_icon when hidden, up_icon when shown.
            titleIconView.setImageResource(R.mipmap.bottom_icon)
            dialogShow = false
        }
    }

    private fun showDialogView() {
        if (!dialogShow) {
            dialogView.visibility = View.VISIBLE
            titleIconView.setImageResource(R.mipmap.up_icon)
            dialogShow = true
        }
    }

    private fun initUI() {
        initTitleLayout(findViewById(R.id.select_video_image_layout))
        imagesRecyclerView = findViewById(R.id.select_video_image_recycler_view)
        foldersRecyclerView = findViewById(R.id.select_video_image_folders_recycler_view)
        dialogView = findViewById(R.id.select_video_image_folders_layout)
        titleIconView = findViewById(R.id.select_video_image_bottom_btn)
        // The grid shows four items per row.
        imagesRecyclerView.layoutManager = GridLayoutManager(imagesRecyclerView.context, 4)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(imagesRecyclerView.resources.getDrawable(R.drawable.shape_white_divider_line))
        imagesRecyclerView.addItemDecoration(itemDecoration)
        foldersRecyclerView.layoutManager = LinearLayoutManager(foldersRecyclerView.context)
        hideDialogView()
        dialogShow = false
    }

    private fun init() {
        galleryAdapter = GalleryItemPickerAdapter(this@SimpleGalleryActivity, option)
        // A zero or negative maxPickNumber keeps the adapter's own limit.
        if (option.maxPickNumber > 0) {
            galleryAdapter.maxImageCount = option.maxPickNumber
        }
        // Preselected entities go to the adapter before it is attached, so they show as picked on
        // first bind.
        pickedMediaList?.let {
            galleryAdapter.setPickMediaList(pickedMediaList!!)
        }
        galleryAdapter.outerListener = this
        imagesRecyclerView.adapter = galleryAdapter
        foldersAdapter = GalleryFoldersAdapter(this)
        foldersAdapter.setFolderItemClickListener(this)
        foldersRecyclerView.adapter = foldersAdapter
        mediaLoader = MediaLoader(this, fileType, enableGif, videoFilterTime, mediaFilterSize)
        // Without permission, PermissionUtil is expected to request it with code 3, and loading
        // then waits for onRequestPermissionsResult.
        if (PermissionUtil.gallery(this, 3)) {
            loadGalleryData()
        }
    }

    private fun loadGalleryData() {
        mediaLoader.loadAllMedia(object : MediaLoader.LocalMediaLoadListener {
            override fun loadComplete(folders: MutableList<MediaFolder>) {
                LOG.d("BaseActivity", "loadComplete()")
                // An empty result changes nothing, so folderList stays null and the grid stays
                // empty.
                if (folders.size > 0) {
                    this@SimpleGalleryActivity.folderList = folders
                    foldersAdapter.setData(folders)
                    // Assumes selectedFolderIndex is below folders.size; with the index at 0, any
                    // non-empty result shows its first folder.
                    val folder = folders[selectedFolderIndex]
                    foldersAdapter.selectedIndex = selectedFolderIndex
                    foldersAdapter.notifyDataSetChanged()
                    folder.checked = true
                    val images = folder.images
                    galleryAdapter.setMediaList(images)
                    galleryAdapter.notifyDataSetChanged()
                }
            }
        })
    }
}
