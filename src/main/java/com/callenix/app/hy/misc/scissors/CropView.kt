/*
 * A single Matrix maps bitmap pixels to view coordinates and is the only pan and zoom state.
 * fitImage resets it so the image just covers the viewport. The scale detector and one-finger
 * drags post changes onto it, and keepViewportCovered pulls it back after each one. cropBitmap
 * inverts it to find the covered pixels. Images enter only through extensions().load, and output
 * goes through extensions().crop().format(...).into(file).
 */
package com.callenix.app.hy.misc.scissors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows an image that the user moves and pinches under a centred viewport of viewportRatio
 * (width / height); crop() cuts out what the viewport covers, at the image's own resolution.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Setting it refits the image, which resets any zoom and pan.
     */
    var viewportRatio = 1f
        set(value) {
            field = value
            fitImage()
        }

    private var bitmap: Bitmap? = null
    private val matrix = Matrix()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val viewport = RectF()
    private var minScale = 1f
    /**
     * Current zoom, kept between minScale and five times minScale; lastX and lastY are the
     * previous finger position for drags.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: scale 0.8 with minScale 0.8 and a pinch factor of 1.5 gives 1.2. At the cap
            // of 4.0, further spreading gives a factor of 1.
            val newScale = (scale * detector.scaleFactor).coerceIn(minScale, minScale * 5)
            val factor = newScale / scale
            scale = newScale
            // postScale uses the ratio to the old scale, so zoom builds up around the fingers'
            // focus.
            matrix.postScale(factor, factor, detector.focusX, detector.focusY)
            keepViewportCovered()
            return true
        }
    })

    fun extensions() = Extensions()

    private fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change refits, which drops the user's pan and zoom.
        fitImage()
    }

    /** Centres the viewport and scales the image to just cover it. */
    private fun fitImage() {
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        // Without a usable size or ratio the previous viewport is kept.
        if (availW > 0 && availH > 0 && viewportRatio > 0) {
            // The largest rectangle of the ratio that fits. In 1000×800 with ratio 1 it is
            // 800×800, inset 100 left and right. With ratio 2 it is 1000×500, inset 150 top and
            // bottom.
            val vw = min(availW, availH * viewportRatio)
            val vh = vw / viewportRatio
            val left = paddingLeft + (availW - vw) / 2
            val top = paddingTop + (availH - vh) / 2
            viewport.set(left, top, left + vw, top + vh)
        }
        val b = bitmap
        if (b != null && !viewport.isEmpty) {
            // The larger factor makes the image cover the viewport. A 2000×1000 bitmap over an
            // 800×800 viewport gets max(0.4, 0.8) = 0.8, which is 1600×800.
            minScale = max(viewport.width() / b.width, viewport.height() / b.height)
            scale = minScale
            matrix.setScale(scale, scale)
            // Centres the scaled image on the viewport: with the viewport centred at (500, 400),
            // the shift is (500 − 800, 400 − 400) = (−300, 0).
            matrix.postTranslate(viewport.centerX() - b.width * scale / 2, viewport.centerY() - b.height * scale / 2)
        }
        invalidate()
    }

    /** Moves the image back so that it leaves no part of the viewport empty. */
    private fun keepViewportCovered() {
        val b = bitmap ?: return
        val bounds = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat())
        matrix.mapRect(bounds)
        // The image is never smaller than the viewport, so at most one case applies per axis. An
        // image edge at 120 against a viewport edge at 100 gives dx = −20.
        val dx = when {
            bounds.left > viewport.left -> viewport.left - bounds.left
            bounds.right < viewport.right -> viewport.right - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > viewport.top -> viewport.top - bounds.top
            bounds.bottom < viewport.bottom -> viewport.bottom - bounds.bottom
            else -> 0f
        }
        matrix.postTranslate(dx, dy)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, matrix, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an image, touches are not taken, so they reach the views behind.
        if (bitmap == null) return false
        // The detector sees every event first, so isInProgress is current when the move is
        // handled.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // The finger reference is reset whenever the pointer count changes, so the image does
            // not jump when a finger is added or lifted.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Drags only pan while a single pointer is down and no pinch is running.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                keepViewportCovered()
            }
        }
        return true
    }

    /** The part of the bitmap under the viewport. */
    private fun cropBitmap(): Bitmap? {
        val b = bitmap ?: return null
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return null
        val area = RectF(viewport)
        // Maps the viewport back into bitmap pixels. With scale 0.8 and shift −300, a viewport of
        // (100, 0, 900, 800) becomes (500, 0, 1500, 1000), a 1000×1000 crop.
        inverse.mapRect(area)
        // Rounding and clamping keep the rectangle inside the bitmap, which createBitmap requires.
        val rect = Rect(area.left.roundToInt().coerceAtLeast(0), area.top.roundToInt().coerceAtLeast(0),
                area.right.roundToInt().coerceAtMost(b.width), area.bottom.roundToInt().coerceAtMost(b.height))
        if (rect.isEmpty) return null
        return Bitmap.createBitmap(b, rect.left, rect.top, rect.width(), rect.height())
    }

    inner class Extensions {
        /** Loads a local image file, sampled down to about twice the view's size. */
        fun load(path: String?) {
            if (path == null) return
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            // Example: a view of 1080×1500 on a screen 1080 wide gives a target of 3000. A 6000 px
            // image gets sample 2 (3000 ≥ 3000), then stops at 4 (1500 < 3000), so it decodes at
            // 3000 px. Before layout, width and height are 0, so the screen width is used.
            val target = max(max(width, height), resources.displayMetrics.widthPixels) * 2
            var sample = 1
            while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= target) sample *= 2
            // BitmapFactory returns null for an unreadable file, which clears the shown image.
            setImageBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }))
        }

        fun crop() = CropRequest()
    }

    inner class CropRequest {
        private var format = Bitmap.CompressFormat.JPEG

        fun format(format: Bitmap.CompressFormat): CropRequest {
            this.format = format
            return this
        }

        /** Writes the cropped image to file; returns false when there is nothing to crop. */
        fun into(file: File): Boolean {
            val cropped = cropBitmap() ?: return false
            file.parentFile?.mkdirs()
            // The stream is closed by use before the result of compress returns. PNG ignores the
            // quality of 90.
            FileOutputStream(file).use { return cropped.compress(format, 90, it) }
        }
    }
}
