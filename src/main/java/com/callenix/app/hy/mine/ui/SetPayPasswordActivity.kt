/*
 * Hosts the screen for setting a pay password, with a password field and a repeat field. onCreate
 * binds the layout to the lazily created view model, with this activity as lifecycle owner. initUI
 * then wires the back button and one visibility toggle per field, and initViewModel observes
 * setPasswordSuccess. When that LiveData emits, the screen shows a success toast, returns
 * RESULT_OK to the caller and finishes.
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
import com.callenix.app.hy.databinding.ActivitySetPayPasswordBinding
import com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel

/**
 * 设置支付密码
 */
class SetPayPasswordActivity : TemplateBaseActivity() {

    private lateinit var binding: ActivitySetPayPasswordBinding
    /**
     * Reading activity here works because the lazy block first runs inside onCreate, after the
     * field below has been set.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity)[SetPayPasswordViewModel::class.java]
    }
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initUI, which reads the binding's views; binding is lateinit and throws
        // if read first.
        binding = DataBindingUtil.setContentView<ActivitySetPayPasswordBinding>(
            this,
            R.layout.activity_set_pay_password
        )
            .apply {
                viewmodel = viewModel
                // Lets LiveData bound in the layout update the views while this activity is
                // active.
                setLifecycleOwner(activity)
            }
        initUI()
        initViewModel()
    }

    private fun initViewModel() = viewModel.apply {

        setupWithViewModel(this)

        // Any emitted value counts as success, and the caller learns of it through RESULT_OK in
        // its activity result.
        setPasswordSuccess.observe(activity, Observer {
            showShortToast(R.string.set_pay_password_success_hint)
            // 设置活动结果：成功
            setResult(Activity.RESULT_OK)
            finish()
        })

    }

    private fun initUI() = binding.apply {

        backImageView.setOnClickListener {
            finish()
        }
        // Checked shows plain text and unchecked masks it; the cursor is then moved back to the
        // end of the text.
        passwordInvisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            passwordEditText.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            Selection.setSelection(
                passwordEditText.text as Spannable,
                passwordEditText.text.length
            )
        }
        // Same toggle for the repeat field; each checkbox changes only its own field, so the two
        // can differ.
        repeatPasswordInvisibleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            repeatPasswordEditText.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            Selection.setSelection(
                repeatPasswordEditText.text as Spannable,
                repeatPasswordEditText.text.length
            )
        }
    }
}
