/*
 * Validates a new payment password entered twice and submits it. It exposes whether the submit
 * button is enabled and whether setting the password succeeded. modifyPassword checks that the two
 * entries match, then checks their format, then calls MineRepository.setPayPass and sets
 * setPasswordSuccess on success.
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

class SetPayPasswordViewModel : BaseViewModel() {
    private val viewModel = this
    private val _isClickableModify = MutableLiveData<Boolean>().apply { value = false }
    val isClickableModify: LiveData<Boolean>
        get() = _isClickableModify
    val setPasswordSuccess = MutableLiveData<Boolean>()

    fun modifyPassword(password: String, repeatPassword: String) {
        // Equality is checked first, so the entries 123456 and 123457 give the mismatch message
        // rather than the format one.
        if (password != repeatPassword) {
            errorMessage.value = ResourcesUtil.getString(R.string.password_not_equal_hint)
            return
        }
        if (!isPasswordValid(password)) {
            errorMessage.value = ResourcesUtil.getString(R.string.pay_password_error_hint)
            return
        }
        MineRepository.setPayPass(object : TemplateObserver<Any>(viewModel) {
            override fun onSuccess(data: Any?) {
                setPasswordSuccess.value = true
            }
        }, password, repeatPassword, "1")
    }

    fun modifyDataChanged(password: String, repeatPassword: String) {

        // Enabled as soon as both fields hold any text; the format is checked only on submit.
        _isClickableModify.value = password.isNotEmpty() && repeatPassword.isNotEmpty()
    }

    private fun isPasswordValid(pw: String): Boolean {
        // Accepts exactly six digits, for example 123456.
        val compile = Pattern.compile("^\\d{6}\$")
        val match = compile.matcher(pw)
        return match.matches()
    }
}
