/*
 * Builds a full-screen gift dialog whose receive button only forwards taps to a caller-supplied
 * callback. After the caller's request succeeds, the caller invokes receiveSuccess. That method
 * swaps the receive button for a follow-up button, labels it from the response, and wires it to
 * dismiss the dialog and post a navigation message picked by the response's module value.
 */
package com.callenix.app.hy.activity.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.callenix.app.hy.R
import com.callenix.app.hy.activity.model.vo.RedPacketActiveResponse
import com.callenix.app.hy.databinding.LayoutDownloadForGiftDialogBinding
import com.callenix.app.hy.misc.eventbus.NavigateExpMessage
import com.callenix.app.hy.misc.util.gone
import com.callenix.app.hy.misc.util.visible
import com.callenix.app.libbase.eventbus.NavigatePeiwanMessage
import com.callenix.app.libbase.misc.MessageBus
import com.callenix.app.libbase.widget.CommonDialog

class DownloadForGiftDialog(context: Context) : CommonDialog(context) {


    private lateinit var binding: LayoutDownloadForGiftDialogBinding

    /**
     * Null until setOnReceiveClickListener is called, so a tap on the receive button before then
     * does nothing.
     */
    private var onReceiveClickListener: (() -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_download_for_gift_dialog,
            null,
            false
        )
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnClickReceive.setOnClickListener {
            onReceiveClickListener?.invoke()
        }

        // Zeroing the decor padding and using MATCH_PARENT for both sizes makes the layout cover
        // the whole window.
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
    }

    fun receiveSuccess(data: RedPacketActiveResponse) {
        binding.btnClickReceive.gone()
        binding.btnGoNext.visible()
        binding.btnGoNext.text = data.recommandContent
        binding.btnGoNext.setOnClickListener {
            dismiss()
            // Only "pw", "zhw" and "cloud" post a message, and "zhw" and "cloud" share
            // NavigateExpMessage, told apart by its true/false flag; any other or null module just
            // closes the dialog.
            when (data.recommandModule) {
                "pw" -> MessageBus.postSticky(NavigatePeiwanMessage())
                "zhw" -> MessageBus.postSticky(NavigateExpMessage(true))
                "cloud" -> MessageBus.postSticky(NavigateExpMessage(false))
            }
        }
    }

    fun setOnReceiveClickListener(listener: (() -> Unit)): DownloadForGiftDialog {
        this.onReceiveClickListener = listener
        return this
    }

}
