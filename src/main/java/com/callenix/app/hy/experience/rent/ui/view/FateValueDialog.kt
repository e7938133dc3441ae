/*
 * Shows a fate-value dialog filled by refreshData and wired through chainable listener setters.
 * Each refresh stores the response, lowers the remaining-switch counter and shows it with the fate
 * value and avatar. The switch button only calls back while that counter is above zero; otherwise
 * it shows a toast.
 */
package com.callenix.app.hy.experience.rent.ui.view

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutFateValueDialogBinding
import com.callenix.app.hy.experience.model.vo.PwRentRecResponse
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.libbase.template.widget.ToastUtil
import com.callenix.app.libbase.widget.CommonDialog

/**
 * 开黑的缘分值弹窗
 */
class FateValueDialog(context: Context) : CommonDialog(context) {

    private val binding =
        DataBindingUtil.inflate<LayoutFateValueDialogBinding>(
            LayoutInflater.from(context),
            R.layout.layout_fate_value_dialog,
            null,
            false
        )

    private var onSwitchListener: (() -> Unit)? = null

    private var onPlayClickListener: ((pwId: String?) -> Unit)? = null
    private var data: PwRentRecResponse? = null

    /**
     * The counter is decremented before it is displayed. The first refresh shows 3, and after the
     * fourth refresh it is 0, so later switch taps only toast.
     */
    private var showCount = 4

    init {
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnPlay.setOnClickListener {
            // Sends null until refreshData has stored a response.
            onPlayClickListener?.invoke(data?.pwId)
        }

        binding.btnSwitch.setOnClickListener {
            // A tap does nothing if no switch listener was set.
            onSwitchListener?.let {
                if (showCount > 0) {
                    it.invoke()
                } else {
                    ToastUtil.showShortToast(context, R.string.fate_value_dialog_no_refresh_hint)
                }
            }
        }
    }

    fun refreshData(data: PwRentRecResponse): FateValueDialog {
        this.data = data

        binding.tvRemainHint.text =
            context.getString(R.string.fate_value_dialog_remain_hint, (--showCount).toString())

        binding.tvFateValue.text = data.fateValue

        ImageUtil.displayImage(context, binding.ivPhoto, data.pwAvatar)
        return this
    }

    fun setOnSwitchListener(onSwitchListener: (() -> Unit)): FateValueDialog {
        this.onSwitchListener = onSwitchListener
        return this
    }

    fun setOnPlayClickListener(onPlayClickListener: ((pwId: String?) -> Unit)): FateValueDialog {
        this.onPlayClickListener = onPlayClickListener
        return this
    }
}
