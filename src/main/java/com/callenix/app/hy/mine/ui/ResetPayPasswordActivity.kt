/*
 * Hosts the pay-password reset screen. onCreate binds the layout to the lazily created view model,
 * with this activity as lifecycle owner, and then wires the click listeners and the observer. When
 * resetSuccess emits, the screen shows a success toast, returns RESULT_OK to its caller and
 * closes.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityResetPayPasswordBinding
import com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel

/**
 * 重置支付密码
 */
class ResetPayPasswordActivity : TemplateBaseActivity() {

    /**
     * Assigned in onCreate before initUI runs, because initUI reads its views; being lateinit, any
     * earlier read throws.
     */
    private lateinit var binding: ActivityResetPayPasswordBinding
    /**
     * The block reads activity, declared below, without trouble because it first runs inside
     * onCreate, after construction has set that field.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity)[ResetPayPasswordViewModel::class.java]
    }
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityResetPayPasswordBinding>(
            this,
            R.layout.activity_reset_pay_password
        )
            .apply {
                viewmodel = viewModel
                // Lets LiveData bound in the layout refresh the views while this activity is
                // active.
                setLifecycleOwner(activity)
            }
        initUI()
        initViewModel()
    }

    private fun initViewModel() = viewModel.apply {

        setupWithViewModel(this)

        // Any emitted value, null included, is treated as success.
        resetSuccess.observe(activity, Observer {
            showShortToast(R.string.reset_pay_password_success_hint)
            // 设置活动结果：成功
            setResult(Activity.RESULT_OK)
            finish()
        })

    }

    private fun initUI() = binding.apply {

        backImageView.setOnClickListener {
            finish()
        }
        cleanPhoneImageView.setOnClickListener {
            phoneEditText.setText("")
        }
        // Checked shows the password as plain text, and unchecked masks it.
        passwordInvisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            passwordEditText.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the transformation is swapped, so
            // typing continues after the last character.
            Selection.setSelection(
                passwordEditText.text as Spannable,
                passwordEditText.text.length
            )
        }
    }
}
