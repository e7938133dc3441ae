/*
 * Draws a fixed inner ring plus an outer wave ring that grows and fades as the level rises from 0
 * to 100, styled from the WaveView attributes. The level setter ignores values out of range and
 * redraws. onMeasure works out the largest radius that fits, and onDraw places and fades the outer
 * ring from it. setBgAndWaveColor takes colour resource ids and changes the paints without
 * invalidating, so the new colours show on the next draw.
 */
package com.callenix.app.hy.home.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.callenix.app.hy.R
import com.callenix.app.libcommon.utils.LOG

class WaveView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 档位[0~100]
     */
    var level: Int = 0
        set(newLevel) {
            // Values that are out of range or unchanged keep the current level, yet invalidate
            // still runs.
            if (newLevel != field && newLevel in MIN_LEVEL..MAX_LEVEL) {
                field = newLevel
            }
            invalidate()
        }
    private val wavePaint: Paint

    private val bgPaint: Paint
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    /**
     * 内圈半径
     */
    private val innerRadius: Float

    /**
     * 内圈的厚度
     */
    private var innerRingWidth: Float = 0f

    /**
     * 波圈的厚度
     */
    private var outerRingWidth: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView)
        // 记录半径
        innerRadius = typedArray.getDimension(R.styleable.WaveView_innerRadius, 10F)
        innerRingWidth = typedArray.getDimension(R.styleable.WaveView_innerRingWidth, 10F)
        outerRingWidth = typedArray.getDimension(R.styleable.WaveView_maxWaveWidth, 10F)
        LOG.d(
            "WaveView2",
            "innerRadius = $innerRadius innerRingWidth = $innerRingWidth outerRingWidth = $outerRingWidth"
        )

        wavePaint = Paint().apply {
            color = typedArray.getColor(
                R.styleable.WaveView_maxWaveColor,
                resources.getColor(R.color.colorFF3263)
            )
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = outerRingWidth
            isAntiAlias = true
        }

        bgPaint = Paint().apply {
            color = typedArray.getColor(
                R.styleable.WaveView_innerRingColor,
                resources.getColor(R.color.colorFF3263)
            )
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = innerRingWidth
            isAntiAlias = true
        }

        typedArray.recycle()
    }

    /**
     * 外圈和中心圆的颜色
     */
    fun setBgAndWaveColor(waveColorID: Int, bgColorID: Int) {
        bgPaint.color = resources.getColor(bgColorID)
        wavePaint.color = resources.getColor(waveColorID)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2F
        centerY = measuredHeight / 2F
        // The outer ring moves between innerRadius and half the shorter side; for example, a
        // 200×100 view with innerRadius 10 gives 50 and 40.
        maxOuterRadius = Math.min(centerX, centerY)
        maxOuterRingWidth = maxOuterRadius - innerRadius
    }

    /**
     * Both stay 0 until the first measure pass.
     */
    private var maxOuterRadius: Float = 0F
    private var maxOuterRingWidth: Float = 0F


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(centerX, centerY, innerRadius + innerRingWidth, bgPaint)
        // Opacity falls in a straight line with level: 0 gives 255, 50 gives 255 - 127 = 128, and
        // 100 gives 0, so the ring cannot be seen at full level.
        wavePaint.alpha = 255 - ((level * 2.55).toInt())
        // The radius runs from innerRadius + outerRingWidth at level 0 to maxOuterRadius +
        // outerRingWidth at 100; in the 200×100 example, level 50 gives 50 - 20 + outerRingWidth.
        canvas?.drawCircle(
            centerX, centerY,
            maxOuterRadius - maxOuterRingWidth * (100 - level) / 100 + outerRingWidth,
            wavePaint
        )

    }

    companion object {
        const val MIN_LEVEL = 0
        const val MAX_LEVEL = 100
    }
}
