/*
 * Lets the user enter a real name and ID card number, prefilled from the account's current auth
 * info, and submits them only after an age check on the card number. onCreate takes the pending
 * callback from LoginManager, sets up the views and observers, then requests the auth info. The
 * bind button starts the age check, and the userRealAge observer decides whether to bind at once,
 * confirm first, or refuse. When binding succeeds, the saved callback runs and the screen closes.
 * Whether the button is enabled is recomputed whenever either field or the auth info changes.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityBindIdBinding
import com.callenix.app.hy.mine.model.vo.UserRealAgeResponse
import com.callenix.app.hy.mine.model.vo.UserRealInfoResponse
import com.callenix.app.hy.mine.viewmodel.BindIDViewModel
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.widget.SimpleDialog

class BindIDActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityBindIdBinding
    /**
     * Kept here because the shared field in LoginManager is cleared in onCreate; it is invoked
     * only after authSuccess fires.
     */
    private var cacheRealNameAuthCallback: (() -> Unit)? = null
    internal val viewModel by lazy {
        ViewModelProviders.of(this).get(BindIDViewModel::class.java)
    }
    private val activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_id)
        // Taking the callback and then clearing the shared field means it belongs to this screen
        // alone, and a later screen cannot run it again.
        cacheRealNameAuthCallback = LoginManager.cacheRealNameAuthCallback
        LoginManager.cacheRealNameAuthCallback = null
        initUI()
        initViewModel()
        initData()
    }

    private fun initData() {
        // A non-blank "message" extra is shown as an error toast on entry, before the auth info
        // loads.
        intent.getStringExtra("message")?.takeIf { it.isNotBlank()
         }?.run { showErrorToast(this) }
        viewModel.getAuthInfo()
    }

    private fun initViewModel() {
        setupWithViewModel(viewModel)
        // setText fires the text watchers, and the final onInputChanged recomputes the button once
        // the lock (auth == 1 and modifyAuthname != 1) has disabled both fields.
        viewModel.authedInfo.observe(activity, Observer<UserRealInfoResponse> {
            binding.nameEditText.setText(it.name)
            binding.cardEditText.setText(it.card)
            if (it.modifySwitch == 1) {
                binding.remarkText.setText(R.string.bind_id_tips2)
            }
            if (it.auth == 1 && it.modifyAuthname != 1) {
                binding.nameEditText.isEnabled = false
                binding.cardEditText.isEnabled = false
                binding.bindButton.setText(R.string.has_verified)
            }
            onInputChanged()
        })
        viewModel.userRealAge.observe(activity, Observer<UserRealAgeResponse> {
            // Status 1 binds at once, 2 shows the message and binds only if the user confirms, and
            // 3 shows an error; a null or any other status does nothing.
            when (it?.status) {
                1 -> bindCard()
                2 -> SimpleDialog(activity).setContentText(it.message).setPositiveButton(R.string.submit) { it.cancel()
                    bindCard()
                }.setDefaultNegativeButton().show()
                3 -> showErrorToast(it.message)
            }
        })
        // The callback is invoked before finish, so it runs while this activity still exists.
        viewModel.authSuccess.observe(activity, Observer<Boolean> {
            ToastUtil.showShortToast(activity, R.string.bind_id_success_hint)
            cacheRealNameAuthCallback?.invoke()
            finish()
        })

    }

    /**
     * Reads the fields at call time, so on the dialog path it sends whatever text is present when
     * the user confirms.
     */
    internal fun bindCard() {
        viewModel.bind(binding.nameEditText.text.toString(), binding.cardEditText.text.toString())
    }

    private fun initUI() {
        binding.lifecycleOwner = this
        binding.backImageView.setOnClickListener { finish() }
        binding.nameEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.cardEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Clicking does not bind directly; it only starts the age check, and the userRealAge
        // observer decides what follows.
        binding.bindButton.setOnClickListener {
            viewModel.checkUserRealAge(binding.cardEditText.text.toString())
        }
        // The fields are empty here, so the button starts disabled until text is typed or auth
        // info arrives.
        onInputChanged()
    }
    private fun onInputChanged() {
        val canClickBind: Boolean
        val authed = viewModel.authedInfo.value
        // Already verified and name changes not allowed: binding is locked
        val isLocked = authed?.auth == 1 && authed?.modifyAuthname != 1
        if (isLocked) {
            canClickBind = false
        } else { canClickBind = binding.nameEditText.text.toString().isNotBlank()
                && binding.cardEditText.text.toString().isNotBlank() }
        binding.bindButton.isEnabled = canClickBind
    }
}
