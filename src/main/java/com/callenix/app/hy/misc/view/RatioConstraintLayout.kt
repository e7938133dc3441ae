/*
 * A ConstraintLayout whose height follows its width times a ratio, height over width. The ratio is
 * read from the first attribute of the RatioView styleable or set through ratio. A ratio of 0 or
 * less leaves the normal height.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callenix.app.hy.R

class RatioConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mRatio = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioView).let {
            // A missing attribute reads as 0, so the height spec is left as given.
            mRatio = it.getFloat(0, 0f)
            it.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, if (mRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1080 with ratio 0.5 gives an exact height of 540. Under an
            // unspecified width spec the size can be 0, which gives a height of 0.
            MeasureSpec.makeMeasureSpec((width * mRatio).toInt(), MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        })
    }

    var ratio
        get() = mRatio
        set(value) {
            // The old value is captured first, so a layout pass is only requested when the ratio
            // actually changes.
            mRatio.let {
                mRatio = value
                if (it != value) requestLayout()
            }
        }
}
