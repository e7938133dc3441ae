/*
 * A follow button whose look is driven by state. State 0 shows the add-follow text and style, and
 * states 1 and 2 show the followed or mutual text with a shared grey style. The style attribute
 * picks only the add-follow colour and background; the followed look is fixed. Every assignment to
 * state notifies onStateChangeListener and then restyles the button.
 */
package com.callenix.app.hy.misc.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.callenix.app.hy.R

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    companion object {
        private const val BUTTON_STYLE_WHITE = 0
        private const val BUTTON_STYLE_RED = 1
    }

    /**
     * These add-follow defaults are the same as the white style. The init block overwrites them
     * when the red style is chosen.
     */
    private var textColorAddFollow = 0xFFFF3363.toInt()
    private var textColorFollowed = 0xFFA19FAB.toInt()
    private var bgResIdAddFollow = R.drawable.shape_white_round_rectangle
    private var bgResIdFollowed = R.drawable.shape_white_round_gray_stroke

    /**
     * Called on every state assignment, including repeats of the same value, before the button is
     * restyled. States outside 0 to 2 still call it but change nothing on screen.
     */
    var onStateChangeListener: ((state: Int) -> Unit)? = null

    /**
     * 0：未关注
     * 1：已关注
     * 2：互相关注
     */
    var state: Int = 0
            set(value) {
                field = value
                updateState()
            }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FollowButton).let {
            // Attribute index 0 selects the style. Values other than 0 and 1 keep the defaults
            // above.
            when (it.getInt(0, BUTTON_STYLE_WHITE)) {
                BUTTON_STYLE_WHITE -> {
                    textColorAddFollow = 0xFFFF3363.toInt()
                    bgResIdAddFollow = R.drawable.shape_white_round_rectangle
                }
                BUTTON_STYLE_RED -> {
                    textColorAddFollow = Color.WHITE
                    bgResIdAddFollow = R.drawable.shape_red_round_dark_stroke
                }
            }
            it.recycle()
        }
        gravity = Gravity.CENTER
        // Applies state 0 at creation. The listener is still null at this point, so it is not
        // called.
        updateState()
    }

    private fun updateState() {
        onStateChangeListener?.invoke(state)
        when (state) {
            0 -> {
                text = resources.getString(R.string.add_follow)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp_14))
                setTextColor(textColorAddFollow)
                setBackgroundResource(bgResIdAddFollow)
            }
            1 -> {
                text = resources.getString(R.string.followed)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp_12))
                setTextColor(textColorFollowed)
                setBackgroundResource(bgResIdFollowed)
            }
            2 -> {
                text = resources.getString(R.string.mutual_follow)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp_12))
                setTextColor(textColorFollowed)
                setBackgroundResource(bgResIdFollowed)
            }
        }
    }
}
