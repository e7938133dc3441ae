/*
 * Phone-binding screen where the layout is bound straight to the view model, so input and
 * submission run through data binding. The activity observes only bindSuccess, then shows a toast,
 * returns RESULT_OK to its caller and closes.
 */
package com.callenix.app.hy.mine.ui

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityBindPhoneBinding
import com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel

class BindPhoneActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityBindPhoneBinding
    private val viewModel: BindPhoneViewModel by lazy {
        ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
    }
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = this
        initUI()
        initViewModel()
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)
        viewModel.bindSuccess.observe(activity, Observer<Boolean> {
            showShortToast(R.string.bind_phone_success_hint)
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun initUI() {
        binding.backImageView.setOnClickListener { finish() }
        // Empties only the phone field and leaves everything else as it is.
        binding.cleanPhoneImageView.setOnClickListener { binding.phoneEditText.setText("") }
    }
}
