/*
 * Turns a cloud game report into at most one prompt, chosen by popType and shown only when status
 * is 1. Types 1 and 3 open a dialog with the default positive button, and type 2 opens a dialog
 * whose positive button leads to a web page. Type 4 shows a short toast, and any other type shows
 * nothing. A new SimpleDialog is built on every call, so each call shows its own prompt.
 */
package com.callenix.app.hy.experience.cloudgame.ui.helper

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.experience.model.vo.CloudGameReportResponse
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.widget.SimpleDialog

object CloudPlayWinningDialogHelper {
    /**
     * popType 0无 1提示上传成功 2提示扭蛋 3退币提示 4无礼物
     */
    fun showDialog(context: Context, data: CloudGameReportResponse) {
        // For example, status 0 with popType 2 returns here and nothing is shown.
        if (data.status != 1) return

        when {
            data.popType == 1 -> {
                SimpleDialog(context).setTitleText(R.string.cloud_game_integral_dialog_title)
                        .setContentText(R.string.cloud_game_integral_dialog_content)
                        .setDefaultPositiveButton().show()
            }
            data.popType == 2 -> {//扭蛋
                SimpleDialog(context).setTitleText(R.string.cloud_game_winning_dialog_title)
                        .setContentText(R.string.cloud_game_winning_dialog_content)
                        .setPositiveButton(R.string.participate_now) {
                            // The dialog is cancelled first, then the web view route opens with
                            // the URL from WebViewPath as its web_view_url extra.
                            it.cancel()
                            ARouter.getInstance()
                                    .build("/common/web_view_input_frame")
                                    .withString("web_view_url", WebViewPath.getActivityGashapon())
                                    .navigation()
                        }.setNegativeButton(R.string.confirm).show()
            }
            data.popType == 3 -> {//退币
                SimpleDialog(context).setTitleText(R.string.cloud_game_missed_dialog_title)
                        .setContentText(R.string.cloud_game_missed_dialog_content)
                        .setDefaultPositiveButton().show()
            }
            data.popType == 4 -> {//无礼物
                // Unlike the other types, this gives a toast, so there is nothing for the user to
                // dismiss.
                ToastUtil.showShortToast(context, R.string.cloud_game_no_gift_toast)
            }
            else -> {

            }
        }
    }

}
