/*
 * Draws one ring around the view centre whose stroke width and radius grow with a level from 0 to
 * 100, taking its colour, inner radius and largest ring width from the WaveView attributes.
 * onMeasure fixes the centre, setLevel stores the level and asks for a redraw, and onDraw scales
 * the ring from that level.
 */
package com.callenix.app.hy.home.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.callenix.app.hy.R

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 档位[0~100]
     */
    private var level: Int = 50
    private val wavePaint: Paint = Paint()
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /**
     * 内圈半径
     */
    private val innerRadius: Float

    /**
     * 外波的厚度
     */
    private var ringWidth: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView)
        with(wavePaint) {
            color = typedArray.getColor(R.styleable.WaveView_maxWaveColor, resources.getColor(R.color.colorFFE5Eb))
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        innerRadius = typedArray.getDimension(R.styleable.WaveView_innerRadius, 10F)
        ringWidth = typedArray.getDimension(R.styleable.WaveView_maxWaveWidth, 10F)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2F
        centerY = measuredHeight / 2F
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Scales the ring width by the level as a percentage; with ringWidth 10 and level 50 the
        // stroke is 5 wide on a circle of radius innerRadius + 5.
        val runningWidth = ringWidth * level / 100
        wavePaint.strokeWidth = runningWidth
        canvas?.drawCircle(centerX, centerY, innerRadius + runningWidth, wavePaint)
    }

    fun setLevel(newLevel: Int) {
        // Values outside 0..100 are ignored, but the view is still invalidated.
        if (newLevel != level && newLevel in MIN_LEVEL..MAX_LEVEL) {
            level = newLevel
        }
        invalidate()
    }

    companion object {
        const val MIN_LEVEL = 0
        const val MAX_LEVEL = 100
    }

}
