/*
 * Invite-code step of the login flow. It works only through the LoginViewModel scoped to the host
 * activity, so results reach the host through that shared view model. Confirm sends the trimmed
 * code together with the device's unique id. Cancel calls handleInviteCodeResult without sending
 * anything. Back asks the host LoginActivity to show the phone login page again.
 */
package com.callenix.app.hy.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.databinding.FragmentLoginInviteCodeBinding
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.libbase.util.HYDeviceUtils

/**
 * New users may enter an invite code; skipping goes on as if the code step was done.
 */
class LoginInviteCodeFragment : TemplateBaseFragment() {

    companion object {
        /**
         * Takes no arguments, because everything this fragment needs comes from the shared view
         * model.
         */
        fun newInstance(): LoginInviteCodeFragment {
            return LoginInviteCodeFragment()
        }
    }

    private lateinit var binding: FragmentLoginInviteCodeBinding
    private lateinit var loginModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_invite_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with LoginActivity, which moves on when the view model reports the next step.
        loginModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)
        binding.loginInviteCodeConfirmBtn.setOnClickListener {
            val code = binding.loginInviteCodeEtv.text.toString().trim()
            // The code is trimmed first, so spaces alone count as empty and only show a toast.
            if (code.isEmpty()) {
                showErrorToast(getString(R.string.invite_code_empty_tips))
            } else {
                loginModel.setInviteCode(code, HYDeviceUtils.commitUniqueID(requireContext()))
            }
        }
        binding.loginInviteCodeCancelBtn.setOnClickListener {
            loginModel.handleInviteCodeResult()
        }
        // Does nothing when the host is not a LoginActivity.
        binding.backImg.setOnClickListener {
            (activity as? LoginActivity)?.showFragment(LoginActivity.FRAGMENT_LOGIN_PHONE)
        }
    }
}
