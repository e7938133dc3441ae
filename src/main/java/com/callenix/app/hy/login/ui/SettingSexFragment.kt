/*
 * Collects a nickname and a choice between two radio options, then passes both to the
 * LoginViewModel shared across the host activity through updateUser. onViewCreated gets that view
 * model first, because the prefill from defaultNickname and every listener read it. It then wires
 * the listeners in initUI, fills the name field and runs checkInput. Each edit of the name and
 * each radio change calls checkInput again to recompute whether the login button is enabled. The
 * back image asks the host LoginActivity to show "LoginPhoneFragment" by name.
 */
package com.callenix.app.hy.login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.login.viewmodel.LoginViewModel
import com.callenix.app.hy.misc.util.checkedIndex
import com.callenix.app.libcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.setting_sex_fragment.view.*

class SettingSexFragment : TemplateBaseFragment() {

  companion object {
    fun newInstance(): SettingSexFragment {
      return SettingSexFragment()
    }
  }

  private lateinit var loginModel: LoginViewModel

  private var mLoginActivity: LoginActivity? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.setting_sex_fragment, container, false)
  }

  private var fragment: SettingSexFragment = this

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fragment = this
    activity?.let {
      // Scoping the provider to the activity returns the same LoginViewModel instance that other
      // fragments of that activity get.
      loginModel = ViewModelProviders.of(it).get(LoginViewModel::class.java)
      // The safe cast leaves this null when the host is not a LoginActivity, and the back button
      // then does nothing.
      mLoginActivity = it as? LoginActivity
    }
    initUI()
    // The text watcher is already attached at this point, so this setText triggers checkInput as
    // well.
    view.nameEditText.setText(loginModel.defaultNickname)
    checkInput()
  }

  private fun initUI() = view?.apply {
    mConstraintLayout.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0)
    nameEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        checkInput()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }
    })
    sexRadioGroup.setOnCheckedChangeListener { _, _ ->
      checkInput()
    }
    // Sends "1" when manRadioButton is checked and "2" otherwise. checkInput only enables this
    // button once the group reports a checked index.
    loginButton.setOnClickListener {
      loginModel.updateUser(
        nameEditText.text.toString().trim(),
        if (manRadioButton.isChecked) "1" else "2"
      )
    }
    backImg.setOnClickListener {
      mLoginActivity?.showFragment("LoginPhoneFragment")
    }

  }

  // The button is enabled only when the name has a non-whitespace character and checkedIndex() is
  // not negative. For example, "  " with an option chosen stays disabled.
  private fun checkInput() = view?.apply {
    loginButton.isEnabled =
      !(nameEditText.text.toString().isBlank() || sexRadioGroup.checkedIndex() < 0)
  }
}
