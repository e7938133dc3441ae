/*
 * Lets the user report another user. They pick a reason from a string-array list, type a
 * description, and can attach one screenshot. Submit first checks that a reason is selected and
 * then that the description is non-blank. If both pass, it shows loading for one second, toasts
 * success and closes. The screenshot is optional and is not checked. The upload button opens an
 * image picker limited to one image. Its result comes back through onActivityResult under
 * REQUEST_MEDIA, which shows the picked image and sets the binding's uploaded flag.
 */
package com.callenix.app.hy.yuewan.userdata.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityUserDataReportBinding
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.hy.yuewan.userdata.ui.adapter.UserDataReportReasonAdapter
import com.callenix.app.libbase.template.widget.ToastUtil
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.guoxiaoxing.phoenix.picker.Phoenix

class UserDataReportActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivityUserDataReportBinding
    /**
     * Created in initUI. The submit listener reads selectedPosition from it, where a negative
     * value means no reason has been chosen.
     */
    private lateinit var reasonAdapter: UserDataReportReasonAdapter
    /**
     * Assigned in onCreate before initUI, because the adapter, the picker navigation and toast all
     * use it.
     */
    private lateinit var activity: Activity

    companion object {
        /**
         * The request code passed to the picker navigation and matched in onActivityResult. Both
         * places must use this same value.
         */
        const val REQUEST_MEDIA = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_data_report)
        this.activity = this

        initUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed pick returns here, so the current screenshot and the uploaded flag
        // stay as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_MEDIA -> {
                // Only the first picked item is used, matching maxPickNumber(1). A null or empty
                // result leaves the screen unchanged.
                Phoenix.result(data)?.firstOrNull()?.let {
                    ImageUtil.displayImageCenterCrop(activity,
                        binding.ivScreenshot,
                        it.localPath,
                        dimen(R.dimen.dp_5))

                    binding.uploaded = true
                }
            }
        }
    }

    private fun initUI() = binding.apply {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener {
            finish()
        }

        btnSubmit.setOnClickListener {
            when {
                // The checks run in order, so a missing reason is reported before an empty
                // description. Whitespace-only input counts as empty because it is trimmed.
                reasonAdapter.selectedPosition < 0 -> toast(R.string.user_data_report_reason_hint)

                etReasonInput.text.trim().isEmpty() -> toast(R.string.user_data_report_describe_hint)

                else -> {
                    showLoading()

                    // No request is sent; the submission is only simulated with a delay
                    root.postDelayed({
                        hideLoading()
                        toast(R.string.user_data_report_submit_success)
                        finish()
                    }, 1000L)
                }
            }
        }

        recyclerReason.apply {
            reasonAdapter = UserDataReportReasonAdapter(activity,
                this@UserDataReportActivity.resources.getStringArray(R.array.user_report_reason_array).toList())
            adapter = reasonAdapter
        }

        etReasonInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the length of the raw, untrimmed text, so spaces count toward the
                // displayed number.
                tvReasonLength.text = s?.length.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The option restricts the picker to images with at most one selection. navigation with a
        // request code delivers the result to onActivityResult.
        btnUpload.setOnClickListener {
            ARouter.getInstance()
                .build("/common/simple_select_video_image")
                .withParcelable("PHOENIX_OPTION",
                    PhoenixOption().fileType(MimeType.ofImage()).maxPickNumber(1))
                .navigation(activity, REQUEST_MEDIA)
        }

        // Clears the preview to transparent and resets uploaded. The picked file itself is not
        // touched.
        btnDelete.setOnClickListener {
            ivScreenshot.setImageResource(android.R.color.transparent)
            uploaded = false
        }
    }

    /**
     * Resolves the string resource and shows it as a short toast, using the stored activity as the
     * context.
     */
    fun toast(@StringRes id: Int) {
        ToastUtil.showShortToast(activity, getString(id))
    }

}
