/*
 * A plain FrameLayout subclass; the @JvmOverloads constructor takes one, two or three arguments,
 * for code or XML inflation.
 */
package com.callenix.app.hy.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RippleBgLayout : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context, attrs, defStyleAttr
    )
}
