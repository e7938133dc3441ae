/*
 * Checks a new login password locally and, only if it passes, asks MineRepository to change it,
 * setting modifySuccess to true when the request succeeds. A failed check puts the password_hint
 * text into errorMessage and sends no request. The screen passes both field texts to
 * modifyDataChanged, and isClickableModify starts false and is true only while both texts are
 * non-empty.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callenix.app.hy.R
import com.callenix.app.hy.mine.model.MineRepository
import com.callenix.app.libbase.template.BaseViewModel
import com.callenix.app.libbase.template.TemplateObserver
import com.callenix.app.libbase.util.ResourcesUtil

import java.util.regex.Pattern

class ModifyLoginPasswordViewModel : BaseViewModel() {

    /**
     * Inside the anonymous observer, this means the observer, so the outer instance is reached
     * through this field.
     */
    private val viewModel: ModifyLoginPasswordViewModel = this
    private val _isClickableModify = MutableLiveData<Boolean>().apply { value = false }
    val isClickableModify: LiveData<Boolean> = _isClickableModify
    val modifySuccess = MutableLiveData<Boolean>()

    /**
     * 修改密码
     */
    fun modifyPassword(password: String, newPassword: String) {

        // Only the new password is checked; the current password is passed on unchanged.
        if (!isPasswordValid(newPassword)) {
            errorMessage.value = ResourcesUtil.getString(R.string.password_hint)
            return
        }

        MineRepository.changeUserPass(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                modifySuccess.value = true
            }
        }, password, newPassword)
    }

    /**
     * 修改页面修改下边框数据改变
     */
    fun modifyDataChanged(password: String, newPassword: String) {
        _isClickableModify.value = !(password.isEmpty() || newPassword.isEmpty())
    }

    /**
     * 密码正则校验
     */
    private fun isPasswordValid(pw: String): Boolean {
        // Both lookaheads need at least one letter and one digit, and the body allows only
        // letters, digits and underscore, 6 to 15 long: "abc123" matches, "abcdef" fails for lack
        // of a digit, "ab_1" is too short.
        val pattern = Pattern.compile("^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9_]{6,15}\$")
        return pattern.matcher(pw).matches()
    }
}
