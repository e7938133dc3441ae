/*
 * Runs the reset-login-password screen through data binding. The layout is bound to
 * ResetLoginPasswordViewModel and given this activity as lifecycle owner. initViewModel hands the
 * view model to setupWithViewModel. When resetSuccess emits, the screen shows a success toast,
 * returns RESULT_OK to its caller and closes. initUI wires the back, clear-phone and show-password
 * controls.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.os.Bundle
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityResetLoginPasswordBinding
import com.callenix.app.hy.mine.viewmodel.ResetLoginPasswordViewModel

class ResetLoginPasswordActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityResetLoginPasswordBinding
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ResetLoginPasswordViewModel::class.java)
    }
    /**
     * Inside the viewModel.apply block, this means the view model. Holding the activity here lets
     * observe still receive the activity as lifecycle owner.
     */
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_login_password)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.apply {
            setupWithViewModel(this)
            // Any emission ends the screen; the emitted value itself is never read.
            resetSuccess.observe(activity, Observer {
                showShortToast(R.string.reset_login_password_success_hint)
                setResult(Activity.RESULT_OK)
                finish()
            })
        }
    }

    private fun initUI() {
        binding.apply {
            backImageView.setOnClickListener {
                finish()
            }
            cleanPhoneImageView.setOnClickListener {
                phoneEditText.setText("")
            }
            passwordInvisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
                passwordEditText.transformationMethod =
                    if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                Selection.setSelection(passwordEditText.text, passwordEditText.text.length)
            }
        }
    }
}
