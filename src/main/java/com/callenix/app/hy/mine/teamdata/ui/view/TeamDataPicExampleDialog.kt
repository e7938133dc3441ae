/*
 * Shows a dialog whose content comes from a data-binding layout, and cancels it when the layout's
 * close control is clicked.
 */
package com.callenix.app.hy.mine.teamdata.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutTeamDataPicExampleDialogBinding
import com.callenix.app.libbase.widget.CommonDialog

class TeamDataPicExampleDialog(context: Context) : CommonDialog(context) {

    private val binding: LayoutTeamDataPicExampleDialogBinding

    init {
        // A null parent with no attaching leaves binding.root detached, so setContentView can take
        // it as the dialog's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_team_data_pic_example_dialog, null, false)
        setContentView(binding.root)
        binding.setOnCloseClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cancel()
            }
        })
    }
}
