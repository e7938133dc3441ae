/*
 * Lets the user change the payment password, with the layout bound to a
 * ModifyPayPasswordViewModel. A success event from the view model shows a toast and closes the
 * screen. A forgot-password link opens the reset screen for a result, and a successful reset also
 * closes this screen.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityModifyPayPasswordBinding
import com.callenix.app.hy.mine.viewmodel.ModifyPayPasswordViewModel

class ModifyPayPasswordActivity : TemplateBaseActivity() {

    companion object {
        /**
         * Request code sent with the reset-screen navigation and matched in onActivityResult.
         */
        const val REQUEST_RESET = 1
    }

    private lateinit var binding: ActivityModifyPayPasswordBinding
    /**
     * Lazy, so the view model is first requested in onCreate, after the activity has been
     * constructed.
     */
    private val viewModel: ModifyPayPasswordViewModel by lazy {
        ViewModelProviders.of(this).get(ModifyPayPasswordViewModel::class.java)
    }
    /**
     * Refers to the activity inside apply blocks, where this means the view model or the binding.
     */
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pay_password)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this

        initUI()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled reset leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_RESET -> {
                finish()
            }
        }
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)
        // Every emission, whatever its value, shows the hint and finishes.
        modifySuccess.observe(activity, Observer {
            showShortToast(R.string.modify_pay_password_success_hint)
            finish()
        })
    }

    private fun initUI() = binding.apply {
        backImageView.setOnClickListener { finish() }

        forgetPasswordTextView.setOnClickListener {
            ARouter.getInstance().build("/mine/reset_pay_password").navigation(activity, REQUEST_RESET)
        }

        passwordInvisibleCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            newPasswordEditText.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            Selection.setSelection(newPasswordEditText.text, newPasswordEditText.text.length)
        }
    }

}
