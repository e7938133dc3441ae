/*
 * Lets the user crop an image to a fixed aspect ratio and sends back both the source path and the
 * cropped file path. onCreate reads the intent before the layout is built, so a ratio passed by
 * the caller is already in mRatio when initUI applies it to the CropView. initUI stores the view
 * in mCropView, which initData and crop both read, so it must run before them. Confirm writes a
 * JPEG and returns "media_path" and "trim_path" with RESULT_OK; cancel finishes without setting a
 * result.
 */
package com.callenix.app.hy.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.ActivitySimpleTrimImageBinding
import com.callenix.app.hy.misc.scissors.CropView
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.template.BaseActivity
import com.callenix.app.libbase.widget.RatioImageView
import java.io.File

/**
 * 非常简单的裁切图片页面
 */
class SimpleTrimImageActivity : BaseActivity() {

    private var mImageUri: String? = null
    private var mTrimUri: String? = null
    private lateinit var mCropView: CropView
    /**
     * Width-to-height ratio of the crop viewport, used when the intent supplies no usable ratio.
     */
    private var mRatio = 0.76f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processIntent()
        val binding =
            DataBindingUtil.setContentView<ActivitySimpleTrimImageBinding>(this, R.layout.activity_simple_trim_image)
        initUI(binding)
        initData()
    }

    private fun initUI(binding: ActivitySimpleTrimImageBinding) {
        binding.simpleTrimImageCancelBtn.setOnClickListener { finish() }

        binding.simpleTrimImageConfirmBtn.setOnClickListener {
            mTrimUri = crop()

            val intent = Intent()
            intent.putExtra("media_path", mImageUri)
            intent.putExtra("trim_path", mTrimUri)
            setResult(Activity.RESULT_OK, intent)

            finish()
        }

        val cropView = findViewById<CropView>(R.id.simple_trim_image_crop_view)
        cropView.viewportRatio = mRatio

        val ratioImageView = findViewById<RatioImageView>(R.id.iv_crop_box)
        // The overlay box gets the inverse of the viewport ratio; with the default 0.76 it
        // receives 1 / 0.76, about 1.316.
        ratioImageView.setRatio(1.0f / cropView.viewportRatio)

        mCropView = cropView
    }

    private fun initData() {
        val cropView = mCropView
        cropView.extensions().load(mImageUri)
    }

    private fun processIntent() {
        val intent = intent
        mImageUri = intent.getStringExtra("image_path")

        //裁切的比例
        val cutRatio = intent.getFloatExtra("cut_image_ratio", 0f)
        // The default 0 means the extra was absent; negative values are ignored as well, so mRatio
        // stays 0.76.
        if (cutRatio > 0) {
            mRatio = cutRatio
        }
    }

    private fun crop(): String {
        val path =
            ImageUtil.getTrimmedImagePath(this@SimpleTrimImageActivity, "image", "cropTempUrl_", "jpg")
        val file = File(path)
        // Removes any earlier crop left at the same temp path before the new one is written there.
        if (file.exists()) {
            file.delete()
        }
        mCropView.extensions().crop().format(Bitmap.CompressFormat.JPEG).into(file)
        return path
    }
}
