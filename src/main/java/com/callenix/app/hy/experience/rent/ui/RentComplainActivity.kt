/*
 * Lets the user file a complaint against a rental order. The order id comes from the launching
 * intent, and the view model loads that order's info. The status layout shows loading, error,
 * empty or the content. The user picks a complaint type tag, types a reason and, for some tags,
 * uploads one screenshot through a picker whose result comes back in onActivityResult. The view
 * model's LiveData fields carry results back: order info, the uploaded image URL and complaint
 * success. Submit passes the validated reason, tag position and image URL to the view model.
 */
package com.callenix.app.hy.experience.rent.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityRentComplainBinding
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse
import com.callenix.app.hy.experience.rent.ui.adapter.RentComplainTagAdapter
import com.callenix.app.hy.experience.rent.viewmodel.RentComplainViewModel
import com.callenix.app.hy.misc.util.HYStatusLayoutManagerBuilder
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.misc.util.formatTwoDecimal
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.orZero
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.libbase.widget.SimpleDialog
import com.callenix.peiwan.widget.statuslayoutManager.DefaultOnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.OnStatusChildClickListener
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix

/**
 * 租号投诉界面
 */
class RentComplainActivity : TemplateBaseActivity() {
    companion object {
        /**
         * Request code passed to the picker navigation and matched in onActivityResult.
         */
        const val REQUEST_MEDIA = 1
    }

    internal val viewModel by lazy { ViewModelProviders.of(this).get(RentComplainViewModel::class.java) }
    internal lateinit var binding: ActivityRentComplainBinding
    internal lateinit var activity: FragmentActivity
    /**
     * Lazy so that binding is already set when it is first built; tapping the error or empty
     * layout reloads through refreshData.
     */
    private val statusLayoutManager: StatusLayoutManager by lazy {
        HYStatusLayoutManagerBuilder(binding.root)
            .setDefaultTitleLoadingLayout(R.string.rent_complain_title)
            .setDefaultTitleNetworkErrorLayout(R.string.rent_complain_title)
            .setDefaultTitleEmptyDetailsLayout(R.string.rent_complain_title)
            .setOnStatusChildClickListener(object : DefaultOnStatusChildClickListener(),
                OnStatusChildClickListener {
                override fun onErrorChildClick(view: View?) {
                    refreshData()
                }

                override fun onEmptyChildClick(view: View?) {
                    refreshData()
                }
            })
            .build()
    }
    /**
     * Set when an upload succeeds, cleared by the delete button, and sent with the complaint even
     * when null.
     */
    internal var imageUrl: String? = null
    /**
     * Set by tag selection; when true, submit refuses to proceed until imageUrl is non-blank.
     */
    internal var needUpload: Boolean = false
    internal lateinit var tagAdapter: RentComplainTagAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_rent_complain)

        // initViewModel uses activity as the LiveData lifecycle owner, so it must be assigned
        // first.
        this.activity = this

        // initUI creates tagAdapter, which bindDataToUI uses once order info arrives; initData
        // runs last so the load starts after observers are registered.
        initUI()
        initViewModel()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_MEDIA -> {
                val pictures = Phoenix.result(data)
                // Only the first picked item is uploaded, matching maxPickNumber(1); an empty
                // result does nothing.
                pictures?.firstOrNull()?.let {
                    viewModel.uploadImage(activity, it)
                }
            }
        }
    }

    private fun initData() {
        // The id is read once; a missing extra leaves orderId null.
        viewModel.orderId = intent.getStringExtra("order_id")
        refreshData()
    }

    internal fun refreshData() {
        // The loading layout stays until orderInfo or showError emits.
        statusLayoutManager.showLoadingLayout()
        viewModel.getOrderInfo()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)

        showError.observe(activity, Observer {
            statusLayoutManager.showErrorLayout()
        })

        // A null response shows the empty layout, whose click retries the load.
        orderInfo.observe(activity, Observer { response ->
            response?.also {
                statusLayoutManager.showSuccessLayout()
                bindDataToUI(it)
            } ?: run {
                statusLayoutManager.showEmptyLayout()
            }
        })

        // The data-binding flag is flipped and the preview is drawn before the URL is stored for
        // submission.
        uploadSuccess.observe(activity, Observer { url ->
            binding.uploaded = true
            ImageUtil.displayImageCenterCrop(activity, binding.ivScreenshot, url, dimen(R.dimen.dp_5))
            imageUrl = url
        })

        complainSuccess.observe(activity, Observer {
            showShortToast(R.string.rent_complain_success_hint)
            // RESULT_OK tells the caller the complaint was filed.
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun bindDataToUI(data: ZhwOrderInfoResponse) {
        ImageUtil.displayImageCenterCrop(activity, binding.ivIcon, data.imgurl, dimen(R.dimen.dp_5))
        binding.tvAccountName.text = data.pn
        binding.tvPriceMain.text =
                getString(R.string.rent_price_per_hour2, data.pmoney?.formatTwoDecimal())
        // Null entries are dropped; a null list leaves the adapter's current tags unchanged.
        data.tsTypeList?.filterNotNull()?.also {
            tagAdapter.update(it)
        }

        // Posted so the padding is read after layout; the title layout is set up only while the
        // root has no top padding.
        binding.root.post {
            if (binding.root.paddingTop == 0)
                initTitleLayout(binding.layoutTitle)
        }
    }

    private fun initUI() {
        binding.btnBack.setOnClickListener { finish() }
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, so the counter shows "0".
                binding.tvReasonLength.text = (s?.length).orZero().toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Checks run in order: type selected, reason not blank, screenshot if required; the first
        // failure shows its hint and stops the submit.
        binding.btnSubmit.setOnClickListener {
            if (tagAdapter.selectPosition < 0) {
                showHintDialog(R.string.rent_complain_select_type_hint)
                return@setOnClickListener
            }
            if(binding.etReason.text.isBlank()) {
                showHintDialog(R.string.rent_complain_input_reason_label)
                return@setOnClickListener
            }
            if(needUpload && imageUrl.isNullOrBlank()) {
                showHintDialog(R.string.rent_complain_upload_screenshot_label)
                return@setOnClickListener
            }
            // The reason is trimmed, and the tag is sent by its adapter position, not its id.
            viewModel.complainOrder(binding.etReason.text.toString().trim(), tagAdapter.selectPosition, imageUrl)
        }

        tagAdapter = RentComplainTagAdapter(activity, listOf())
            .setOnItemSelectListener { position, item ->
                if (item.needShowImg == 1 || item.id == "35") {
                    needUpload = true
                    visible(binding.containerUpload)
                } else {
                    needUpload = false
                    gone(binding.containerUpload)
                }
            }
        binding.recyclerComplainType.adapter = tagAdapter

        binding.btnUpload.setOnClickListener {
            val option = PhoenixOption()
                .fileType(MimeType.ofImage())
                .maxPickNumber(1)
            // The picked media returns to onActivityResult under REQUEST_MEDIA.
            ARouter.getInstance().build("/common/simple_select_video_image")
                .withParcelable("PHOENIX_OPTION", option)
                .navigation(activity, REQUEST_MEDIA)
        }
        // Clears only the local preview and URL; no call to the view model is made here.
        binding.btnDelete.setOnClickListener {
            binding.ivScreenshot.setImageResource(android.R.color.transparent)
            binding.uploaded = false
            imageUrl = null
        }
    }

    /**
     * Shows a hint with a title, a default positive button and a close button.
     */
    internal fun showHintDialog(strId: Int) {
        SimpleDialog(activity)
            .setTitleText(strId)
            .setDefaultPositiveButton()
            .showCloseButton()
            .show()
    }
}
