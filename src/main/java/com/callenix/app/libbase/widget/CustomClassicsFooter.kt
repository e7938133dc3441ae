/*
 * Subclasses ClassicsFooter and replaces its loading and finished texts with Chinese strings in
 * both constructors.
 */
package com.callenix.app.libbase.widget

import android.content.Context
import android.util.AttributeSet

import com.scwang.smartrefresh.layout.footer.ClassicsFooter

class CustomClassicsFooter : ClassicsFooter {
    constructor(context: Context) : super(context) {
        mTextLoading = "正在加载..."
        mTextFinish = "加载完成"
    }

    /**
     * Used for XML inflation and sets the same texts as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTextLoading = "正在加载..."
        mTextFinish = "加载完成"
    }
}
