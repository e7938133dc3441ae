/*
 * A RadioButton sized like the ratio layouts: when ratio is positive, height equals width times
 * ratio. Its default style is the platform radio button style.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import com.callenix.app.hy.R

class RatioRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : RadioButton(context, attrs, defStyleAttr) {

    private var mRatio = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioView).let {
            mRatio = it.getFloat(0, 0f)
            it.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width of 200 px and a ratio of 0.75 give an exact height of 150 px. toInt
        // drops any fraction.
        super.onMeasure(widthMeasureSpec, if (mRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.makeMeasureSpec((width * mRatio).toInt(), MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        })
    }

    var ratio
        get() = mRatio
        set(value) {
            mRatio.let {
                mRatio = value
                // Setting the same value skips requestLayout.
                if (it != value) requestLayout()
            }
        }
}
