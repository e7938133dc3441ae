/*
 * Shows a bottom dialog that cannot be cancelled and confirms a rent order. Parts of its tip text
 * are recolored, and its OK button stays locked during a six-second countdown. onCreate inflates
 * the layout, then initUI builds the spans, wires the button and starts the timer. The timer
 * updates the button label until onFinish unlocks it, and dismiss cancels it.
 */
package com.callenix.app.hy.experience.rent.ui

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.callenix.app.hy.R
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.app.libbase.widget.CommonBottomDialog

class RentSuccessfullyOrderedDialog(context: Context) : CommonBottomDialog(context) {

    /**
     * Held so dismiss can cancel it; null until initUI runs and again after dismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rent_successfully_ordered)
        initUI()
    }


    private fun initUI(){
        // Back presses and outside taps are ignored, so the user leaves through the OK button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Offsets 7–9 and 16–18 are fixed positions in the resource text, so any translation must
        // be at least 18 characters long or setSpan throws.
        val text = SpannableStringBuilder(ResourcesUtil.getString(R.string.rent_successfully_ordered_tips_6))
        text.setSpan(
            ForegroundColorSpan(ResourcesUtil.getColor(R.color.colorTextDarkGray)),
            7,
            9,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(ResourcesUtil.getColor(R.color.colorTextDarkGray)),
            16,
            18,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tips_tv).text = text

        findViewById<TextView>(R.id.ok_tv).setOnClickListener {
            dismiss()
        }
        // Must come after setOnClickListener, which makes the view clickable again; in the reverse
        // order the button would work during the countdown.
        findViewById<TextView>(R.id.ok_tv).isClickable = false
        countDownTimer = object : CountDownTimer(6000,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5400 ms left shows (5s).
                findViewById<TextView>(R.id.ok_tv).text = ResourcesUtil.getString(R.string.ok) + "(" + (millisUntilFinished / 1000) + "s)"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.ok_tv).text = ResourcesUtil.getString(R.string.ok)
                findViewById<TextView>(R.id.ok_tv).setBackgroundResource(R.drawable.shape_common_btn_main_gradient)
                findViewById<TextView>(R.id.ok_tv).isClickable = true
            }
        }.start()
    }


    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
