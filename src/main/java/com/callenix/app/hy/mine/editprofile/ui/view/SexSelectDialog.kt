/*
 * Shows a bottom dialog with two radio options and reports the choice as an integer code to a
 * listener when confirm is tapped, then cancels itself; both setters return the dialog so they can
 * be chained before showing it.
 */
package com.callenix.app.hy.mine.editprofile.ui.view

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutSexSelectDialogBinding
import com.callenix.app.libbase.widget.CommonBottomDialog

/**
 * Description: 性别选择器
 */
class SexSelectDialog(context: Context) : CommonBottomDialog(context) {

    private val binding: LayoutSexSelectDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sex_select_dialog, null, false)

    private var onSexSelectedListener: ((Int) -> Unit)? = null

    init {
        setContentView(binding.root)
        // Tapping a space button only checks its radio button; nothing is reported until confirm.
        binding.btnSpaceMale.setOnClickListener { binding.rbMale.isChecked = true }
        binding.btnSpaceFemale.setOnClickListener { binding.rbFemale.isChecked = true }
        binding.btnConfirm.setOnClickListener {
            // Female gives 2; anything else, even no check at all, gives 1.
            onSexSelectedListener?.invoke(if (binding.rbFemale.isChecked) 2 else 1)
            cancel()
        }
    }

    fun setSelectedSex(sex: Int?): SexSelectDialog {
        when (sex) {
            // Only 2 preselects female; null, 1 or any other value preselects male.
            2 -> binding.rbFemale.isChecked = true
            else -> binding.rbMale.isChecked = true
        }
        return this
    }

    fun setOnSexSelectedListener(listener: (Int) -> Unit): SexSelectDialog {
        onSexSelectedListener = listener
        return this
    }
}
