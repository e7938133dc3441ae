/*
 * Lets the user edit their signature in one text field and save it through EditProfileViewModel,
 * which is scoped to this activity. onCreate binds the layout, attaches the listeners, subscribes
 * to the view model and then asks it to load data. The loaded signature fills the field, and a
 * successful update sets RESULT_OK and finishes. The stored signature is the baseline for the
 * back-press check, and unlike the nickname screen there is no clear button.
 */
package com.callenix.app.hy.mine.editprofile.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityEditProfileSignatureBinding
import com.callenix.app.hy.mine.editprofile.viewmodel.EditProfileViewModel
import com.callenix.app.libbase.widget.SimpleDialog

class EditProfileSignatureActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityEditProfileSignatureBinding
    private lateinit var activity: FragmentActivity
    /**
     * Lazy so the lookup waits until onCreate has assigned the lateinit activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity).get(EditProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_signature)
        activity = this
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        viewModel.initData()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)

        signature.observe(activity, Observer {
            // Filling the field triggers the watcher registered in initUI, so the counter reflects
            // the loaded signature.
            binding.etInput.setText(it ?: "")
        })

        updateSuccess.observe(activity, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun initUI() = binding.apply {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener { onBackPressed() }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count, so "hi there" displays 8.
                tvInputLength.text = s?.length.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Passes the localized success message to the view model; the screen closes only when
        // updateSuccess emits.
        btnSave.setOnClickListener { viewModel.updateSignature(etInput.text.toString(), getString(R.string.set_signature_success)) }

    }

    override fun onBackPressed() {
        // Ask before discarding an unsaved edit
        if (binding.etInput.text.toString() != viewModel.signature.value) {
            SimpleDialog(this)
                    .setTitleText(R.string.hint)
                    .setContentText(R.string.publish_dynamic_finish_clear_hint)
                    .setDefaultNegativeButton()
                    .setDefaultPositiveButton {
                        // Goes straight to the base back handling so the check above does not run
                        // again.
                        super.onBackPressed()
                    }
                    .apply {
                        setCancelable(false)
                        show()
                    }
        } else {
            super.onBackPressed()
        }
    }
}
