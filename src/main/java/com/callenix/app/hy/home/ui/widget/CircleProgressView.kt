/*
 * Draws a progress ring: a single arc stroked inside the padded bounds, starting at twelve o'clock
 * and sweeping clockwise in proportion to the progress value. The stroke width and color come from
 * XML attributes, read once when the view is constructed. onMeasure sizes the ring's rectangle,
 * and setProgress turns progress into a sweep angle and requests a redraw.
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
 * 圆形倒计时
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * 画笔
     */
    private var progressPaint: Paint? = null
    /**
     * 进度环绘制宽高
     */
    private var progressRect = RectF()
    /**
     * 当前进度
     */
    private var progress: Int = MIN_PB
    /**
     * 进度环 绘制的角度
     */
    private var drawAngle = (progress * 360).toFloat() / MAX_PB

    /**
     * 进度环画笔样式
     */
    private fun initPaint(context: Context, attrs: AttributeSet?) {
        // The TypedArray must be recycled once the paint is built, which happens at the end of
        // this method.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        //画笔
        progressPaint = Paint().apply {
            style = Paint.Style.STROKE              //填充类型
            strokeCap = Paint.Cap.ROUND             //笔触形状
            isAntiAlias = true                      //抗锯齿(paintFlags)
            isDither = true                         //防抖动(paintFlags)
            // If no attribute is set, getDimension returns the default as given, so 6 is used as
            // raw pixels, not dp.
            strokeWidth = ta.getDimension(R.styleable.CircleProgressView_strokeWidth, 6f)
            color = ta.getColor(R.styleable.CircleProgressView_cpcColor, resources.getColor(R.color.colorMain))
        }
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The arc's oval fills the measured size minus padding, so a non-square view draws an
        // ellipse.
        progressRect.apply {
            left = paddingLeft.toFloat()
            top = paddingTop.toFloat()
            right = (measuredWidth - paddingRight).toFloat()
            bottom = (measuredHeight - paddingBottom).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // A start angle of -90 puts the arc's start at the top. With progress 15, drawAngle is
        // 15*360/60 = 90, which draws a quarter ring.
        canvas.drawArc(progressRect, -90f, drawAngle, false, progressPaint) //画进度圈
    }

    /**
     * 设置进度
     */
    fun setProgress(pb: Int) {
        // A value outside 0..60 is ignored. The angle below is still recomputed from the stored
        // progress, and the view is still invalidated.
        if (this.progress != pb && pb >= MIN_PB && MAX_PB >= pb) {
            this.progress = pb
        }
        this.drawAngle = (progress * 360).toFloat() / MAX_PB
        this.invalidate()
    }

    companion object {
        const val MAX_PB = 60
        const val MIN_PB = 0
    }

    /**
     * This sits after the property initializers, so the null assigned to progressPaint runs first
     * and does not overwrite the paint.
     */
    init {
        initPaint(context, attrs)
    }
}
