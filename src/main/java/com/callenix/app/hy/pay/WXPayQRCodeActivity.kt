/*
 * Shows a QR code image whose URL arrives in the launching intent and lets the user save it to the
 * gallery. ImageUtil preloads the image into a bitmap, and its listener both shows it and keeps it
 * in preloadBmp, which the save button later hands to WXQRCodeViewModel. The view model reports
 * the written file or an error through LiveData. This activity observes that LiveData to trigger a
 * media scan and show a toast. initViewModel runs before initUI, so the observers exist before any
 * save can be requested.
 */
package com.callenix.app.hy.pay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.pay.viewmodel.WXQRCodeViewModel
import com.callenix.app.libbase.FilePath
import com.callenix.app.libbase.template.widget.ToastUtil

class WXPayQRCodeActivity : TemplateBaseActivity() {

    private lateinit var viewModel: WXQRCodeViewModel
    /**
     * Null when the intent lacks the "qr_code_image" extra; then no preload starts and the save
     * button never has a bitmap.
     */
    private var qrCodeImage: String? = null
    /**
     * Set only in onResourceReady; until then a tap on the save button does nothing.
     */
    private var preloadBmp: Bitmap? = null
    private var success = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrCodeImage = intent.getStringExtra("qr_code_image")
        setContentView(R.layout.activity_wx_pay_qr_code)
        viewModel = ViewModelProviders.of(this).get(WXQRCodeViewModel::class.java)
        initViewModel()
        initUI()
    }

    private fun initViewModel() {
        viewModel.qrCodeFile.observe(this, Observer {
            // let the media scanner pick up the saved image so it shows in the gallery
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(it)
            intent.data = uri
            sendBroadcast(intent)
            ToastUtil.showSuccessToast(this, getString(R.string.save_success))
        })
        // The throwable itself is not shown; every failure gives the same save_fail message.
        viewModel.errorThrowable.observe(this, Observer {
            showErrorToast(getString(R.string.save_fail))
        })
    }

    private fun initUI() {
        findViewById<ImageView>(R.id.wx_qr_code_back_btn).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.save_image_album_btn).setOnClickListener {
            // While success is true, the button only reports that the image was already saved
            // instead of writing another copy.
            if (success) {
                ToastUtil.showShortToast(this, R.string.images_saved)
            } else {
                preloadBmp?.let {
                    // Each save writes a new ".jpg" named from the "qrcode" prefix into the
                    // temporary image directory.
                    viewModel.saveBitmapToFile(it, FilePath.getTmpImagePath(this), FilePath.getTmpName("qrcode", ".jpg"))
                }
            }

        }
        qrCodeImage?.let {
            ImageUtil.preloadImage(this, it, object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    // Returning true tells Glide the failure is handled, so the target is not
                    // notified; the image view stays empty and preloadBmp stays null.
                    return true
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    findViewById<ImageView>(R.id.wx_qr_code_iv).setImageBitmap(resource)
                    preloadBmp = resource
                    // Returning true keeps Glide from passing the resource to the target, because
                    // this listener has already shown it.
                    return true
                }

            })
        }
    }
}
