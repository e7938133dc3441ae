/*
 * Lets the user edit their nickname in one text field and save it through EditProfileViewModel,
 * which is scoped to this activity. onCreate binds the layout, wires the listeners, subscribes to
 * the view model's LiveData and then asks it to load data. The loaded nickname fills the field,
 * and a successful update returns RESULT_OK and closes the screen. The stored nickname is the
 * baseline for both the clear button and the back-press prompt.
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
import com.callenix.app.hy.databinding.ActivityEditProfileNicknameBinding
import com.callenix.app.hy.mine.editprofile.viewmodel.EditProfileViewModel
import com.callenix.app.hy.misc.util.visibleOrGone
import com.callenix.app.libbase.widget.SimpleDialog

class EditProfileNicknameActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityEditProfileNicknameBinding
    private lateinit var activity: FragmentActivity
    /**
     * Lazy so the lookup runs only after onCreate has assigned activity; touching it earlier would
     * throw because activity is lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity).get(EditProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_nickname)
        activity = this
        // initUI runs before initViewModel so the text watcher is already attached when the
        // observed nickname fills the field, keeping the length counter in step.
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        viewModel.initData()
    }

    private fun initViewModel() = viewModel.apply {
        setupWithViewModel(this)

        nickname.observe(activity, Observer {
            // Setting the text fires afterTextChanged, and since it then equals the stored
            // nickname, the clear button stays hidden.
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
                // The clear button shows only for non-empty text that differs from the stored
                // nickname: with "Sam" stored, typing "Samx" shows it and typing "Sam" hides it.
                btnClear.visibleOrGone(s?.isNotEmpty() == true && s.toString() != viewModel.nickname.value)
                tvInputLength.text = s?.length.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btnClear.setOnClickListener { etInput.setText("") }
        btnSave.setOnClickListener { viewModel.updateNickname(etInput.text.toString(), getString(R.string.set_nickname_success)) }
    }

    override fun onBackPressed() {
        // Ask before discarding an unsaved edit
        if (binding.etInput.text.toString() != viewModel.nickname.value) {
            SimpleDialog(this)
                    .setTitleText(R.string.hint)
                    .setContentText(R.string.publish_dynamic_finish_clear_hint)
                    .setDefaultNegativeButton()
                    .setDefaultPositiveButton {
                        // Calls the base back handling directly, skipping this override's
                        // comparison so the dialog is not shown again.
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
