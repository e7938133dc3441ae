/*
 * Screen for changing the login password, built on a data-bound layout whose view model holds the
 * form. onCreate binds the layout and sets the view model and lifecycle owner, then calls initUI
 * and initViewModel. initUI wires back, forgot-password and show-password controls, and
 * initViewModel subscribes to modifySuccess. A success toasts and closes the screen. A password
 * reset started from here and returning RESULT_OK also closes it.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityModifyLoginPasswordBinding
import com.callenix.app.hy.mine.viewmodel.ModifyLoginPasswordViewModel

class ModifyLoginPasswordActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivityModifyLoginPasswordBinding

    private val viewModel by lazy { ViewModelProviders.of(this)[ModifyLoginPasswordViewModel::class.java] }

    private val activity: ModifyLoginPasswordActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_login_password)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        initUI()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Only the reset screen's result is handled; other request codes are ignored.
            REQUEST_RESET -> finish()
        }
    }

    private fun initViewModel() {
        val viewModel = viewModel
        setupWithViewModel(viewModel)

        // Any emission, whatever its value, triggers the toast and finish.
        viewModel.modifySuccess.observe(activity, Observer {
            showShortToast(R.string.modify_login_password_success_hint)
            finish()
        })
    }

    private fun initUI() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.forgetPasswordTextView.setOnClickListener {
            // Opened for a result under REQUEST_RESET so onActivityResult can close this screen
            // afterwards.
            ARouter.getInstance().build("/mine/reset_login_password").navigation(activity, REQUEST_RESET)
        }
        binding.passwordInvisibleCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.newPasswordEditText.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            //设置光标默认在最后
            Selection.setSelection(binding.newPasswordEditText.getText() as Spannable, (binding.newPasswordEditText.text)!!.length)
        }
    }

    companion object {
        /**
         * Request code shared by the reset navigation and the onActivityResult check.
         */
        const val REQUEST_RESET = 1
    }

}
