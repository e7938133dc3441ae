/*
 * Checks a new pay password locally and, only if it passes, asks MineRepository to change it,
 * setting modifySuccess to true when the request succeeds. A failed check puts the
 * pay_password_error_hint text into errorMessage and sends no request. isClickableModify starts
 * false and is true only while both texts given to modifyDataChanged are non-empty.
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

class ModifyPayPasswordViewModel : BaseViewModel() {

    private val viewModel: ModifyPayPasswordViewModel = this
    private val _isClickableModify = MutableLiveData<Boolean>().apply { value = false }
    val isClickableModify: LiveData<Boolean> = _isClickableModify
    val modifySuccess = MutableLiveData<Boolean>()

    /**
     * 修改密码
     */
    fun modifyPassword(password: String, newPassword: String) {

        if (!isPasswordValid(newPassword)) {
            errorMessage.value = ResourcesUtil.getString(R.string.pay_password_error_hint)
            return
        }

        // newPassword fills both of the last two arguments, so no second entry from the screen
        // reaches the repository.
        MineRepository.editPayPass(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                modifySuccess.value = true
            }
        }, password, newPassword, newPassword)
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
        // Exactly six digits and nothing else: "123456" matches, "12345" and "12345a" do not.
        val pattern = Pattern.compile("^\\d{6}\$")
        return pattern.matcher(pw).matches()
    }
}
