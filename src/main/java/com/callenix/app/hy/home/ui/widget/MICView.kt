/*
 * Shows a microphone input level as a vertical stack of five rounded bars, lighting from the
 * bottom up. The bar sizes, color and corner radius are read from XML attributes at construction.
 * onMeasure lays the bars out top to bottom from paddingTop, centered horizontally. onDraw fills
 * only as many bars, counted from the bottom, as the current level. setLevel changes the level and
 * redraws.
 */
package com.callenix.app.hy.home.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.callenix.app.hy.R

/**
 * MIC等级显示View
 */
class MICView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * rect0 is the top bar, drawn only at level 5, and rect4 is the bottom bar, drawn at level 1
     * and above.
     */
    private val rect0 = RectF()
    private val rect1 = RectF()
    private val rect2 = RectF()
    private val rect3 = RectF()
    private val rect4 = RectF()

    private var levelPaint: Paint? = null
    /**
     * The starting level is 1, so only the bottom bar shows until setLevel is called.
     */
    private var level = 1

    /**
     * When an attribute is missing, these defaults are used as raw pixels.
     */
    private var minWidth = 0f
    private var maxWidth = 0f
    private var levelHeight = 0f
    private var spacing = 0f
    private var radius = 0f

    private fun initPaint(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MICView)
        //init Paint
        levelPaint = Paint().apply {
            color = ta.getColor(R.styleable.MICView_micColor, resources.getColor(R.color.colorWhite))
        }
        //init dimen
        maxWidth = ta.getDimension(R.styleable.MICView_mic_maxWidth, 41f)
        minWidth = ta.getDimension(R.styleable.MICView_mic_minWidth, 34.5f)
        levelHeight = ta.getDimension(R.styleable.MICView_mic_levelHeight, 7.5f)
        spacing = ta.getDimension(R.styleable.MICView_mic_spacing, 2f)
        radius = ta.getDimension(R.styleable.MICView_mic_radius, 4f)

        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val centerX = measuredWidth / 2f
        // A vertical origin of 0 makes the stack hang from the top padding rather than center
        // vertically.
        val centerY = 0

        //level 5
        rect0.apply {
            // The top bar uses minWidth, and the three middle bars use maxWidth.
            left = centerX - minWidth / 2
            top = centerY + paddingTop.toFloat()
            right = centerX + minWidth / 2
            // With the defaults, the stack is 5*7.5 + 4*2 = 45.5 px tall below paddingTop. The
            // view's own measured height is left to super.onMeasure.
            bottom = centerY + paddingTop + levelHeight
        }
        //level 4
        rect1.apply {
            left = centerX - maxWidth / 2
            right = centerX + maxWidth / 2
            top = rect0.bottom + spacing
            bottom = top + levelHeight
        }
        //level 3
        rect2.apply {
            left = rect1.left
            right = rect1.right
            top = rect1.bottom + spacing
            bottom = top + levelHeight
        }
        //level 2
        rect3.apply {
            left = rect1.left
            right = rect1.right
            top = rect2.bottom + spacing
            bottom = top + levelHeight
        }
        //level 1
        rect4.apply {
            // The bottom bar copies the narrow horizontal bounds of rect0, so the outline tapers
            // at both ends.
            left = rect0.left
            right = rect0.right
            top = rect3.bottom + spacing
            bottom = top + levelHeight
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Each bar is tested on its own. Level 3 draws rect2, rect3 and rect4, and level 0 draws
        // nothing.
        if (level >= 5) canvas.drawRoundRect(rect0, radius, radius, levelPaint)
        if (level >= 4) canvas.drawRoundRect(rect1, radius, radius, levelPaint)
        if (level >= 3) canvas.drawRoundRect(rect2, radius, radius, levelPaint)
        if (level >= 2) canvas.drawRoundRect(rect3, radius, radius, levelPaint)
        if (level >= 1) canvas.drawRoundRect(rect4, radius, radius, levelPaint)
    }


    /**
     * 设置level level = [0, 5]
     */
    fun setLevel(le: Int) {
        // Values outside 0..5, and repeats of the current level, are ignored, so no redraw is
        // requested for them.
        if (le != level && le >= MIN_LEVEL && MAX_LEVEL >= le) {
            this.level = le
            invalidate()
        }
    }

    companion object {
        const val MIN_LEVEL = 0
        const val MAX_LEVEL = 5
    }

    /**
     * This runs after all property initializers, so the dimensions read here are not reset to 0f.
     */
    init {
        initPaint(context, attrs)
    }

}
