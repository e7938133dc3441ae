/*
 * Kotlin extension helpers for Android UI code: they build styled SpannableStringBuilder text by
 * appending a piece and spanning only that piece, turn nullable strings and numbers into defaults,
 * format decimals and dates, compare dates with the current day, switch View visibility, read or
 * set RadioGroup selection by child index, and adapt RxJava flatMap to an emitter callback. The
 * size, color, bold and clickable helpers all go through the vararg append, so each chained call
 * styles only its own text. No state is shared, and every DecimalFormat and SimpleDateFormat is
 * created fresh on each call.
 */
package com.callenix.app.hy.misc.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 配合SpannableStringBuilder.append使用
 */
fun SpannableStringBuilder.append(text: CharSequence, vararg what: Any): SpannableStringBuilder {
    // The length is taken before appending so the spans cover only the new text; e.g. a builder of
    // length 5 plus "abc" spans 5..8. SPAN_INCLUSIVE_EXCLUSIVE covers text later inserted at the
    // range start but not text appended after it, so the next append starts unstyled.
    val start = length
    append(text)
    what.forEach {
        setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * 插入图片，"# " 中的 "#" 作为图片占位符
 */
fun SpannableStringBuilder.appendImageSpan(
        context: Context,
        @DrawableRes imageRes: Int,
        width: Int,
        height: Int
): SpannableStringBuilder {
    // Two characters are appended but the image span covers only the first (start..start+1), so
    // the trailing space stays as plain spacing after the image.
    val start = length
    append("# ").setSpan(AlignMiddleImageSpan(
            context.resources.getDrawable(imageRes).apply {
                // A drawable is drawn at its bounds, so width and height set its size in pixels
                // exactly as passed.
                this.setBounds(0, 0, width, height)
            }, -100).apply {
        this.setAvoidSuperChangeFontMetrics(true)
    }, start, start+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 字号
 */
fun SpannableStringBuilder.appendAbsoluteSizeSpan(text: CharSequence, size: Int): SpannableStringBuilder {
    return append(text, AbsoluteSizeSpan(size))
}

/**
 * 文字颜色
 */
fun SpannableStringBuilder.appendColorSpan(text: CharSequence, color: Int): SpannableStringBuilder {
    return append(text, ForegroundColorSpan(color))
}

/**
 * 加粗
 */
fun SpannableStringBuilder.appendBoldSpan(text: CharSequence): SpannableStringBuilder {
    return append(text, StyleSpan(Typeface.BOLD))
}

/**
 * updateDrawState only sets the color and does not call super, so none of ClickableSpan's default
 * link styling, such as the underline, is applied. Clicks only reach the listener if the TextView
 * has a movement method such as LinkMovementMethod.
 */
fun SpannableStringBuilder.appendClickableSpan(text: CharSequence, color: Int, listener: (View) -> Unit): SpannableStringBuilder {
    return append(text, object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
        }
    })
}

/**
 * Null and "" both give null, but blank text such as " " is returned unchanged.
 */
fun String?.takeIfNotEmpty(): String? {
    return if (this?.isNotEmpty() == true) this else null
}

@Suppress("NOTHING_TO_INLINE")
inline fun Int?.orZero(): Int = this ?: 0

/**
 * Text that is not a whole number, such as "1.5" or "abc", gives 0, just like null.
 */
inline fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

@Suppress("NOTHING_TO_INLINE")
inline fun Double?.orZero(): Double = this ?: 0.0

inline fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * Null, blank, "0" and "false" give false. Anything else, including "FALSE" or "no", gives true.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String?.toBoolean(): Boolean = !(isNullOrBlank() || this == "0" || this == "false")

/**
 * Text that is not numeric is formatted as zero, giving "0.0".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String?.formatOneDecimal() = this?.toDoubleOrNull().formatOneDecimal()

/**
 * DecimalFormat rounds HALF_EVEN by default, so 0.25 gives "0.2" and 0.75 gives "0.8". The decimal
 * separator comes from the default locale.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Double?.formatOneDecimal() = DecimalFormat("0.0").format(this.orZero())

@Suppress("NOTHING_TO_INLINE")
inline fun String?.formatOneDecimalDown() = this?.toDoubleOrNull().formatOneDecimalDown()

/**
 * DOWN truncates toward zero: 1.99 gives "1.9" and -1.99 gives "-1.9".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Double?.formatOneDecimalDown() = DecimalFormat("0.0").let {
    it.roundingMode = RoundingMode.DOWN
    it.format(this.orZero())
}

@Suppress("NOTHING_TO_INLINE")
inline fun String?.formatTwoDecimal() = this?.toDoubleOrNull().formatTwoDecimal()

/**
 * Always two fraction digits, so 3.0 gives "3.00".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Double?.formatTwoDecimal() = DecimalFormat("0.00").format(this.orZero())

fun String.parseToDateByDefault(): Date? = parseToDateBy("yyyy-MM-dd HH:mm:ss")

/**
 * Any failure gives null instead of throwing. SimpleDateFormat is lenient by default and
 * parse(String) may stop before the end of the text, so trailing characters after a match are
 * ignored. The default time zone applies.
 */
fun String.parseToDateBy(pattern: String): Date? {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Date.formatBy(pattern: String): String? {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(this)
    } catch (e: Exception) {
        null
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Date?.isToday(): Boolean {
    var result = false
    if (this != null) {
        val calendar1 = Calendar.getInstance()
        calendar1.time = this
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date()
        result = calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }
    return result
}

@Suppress("NOTHING_TO_INLINE")
inline fun Date?.isYesterday(): Boolean {
    var result = false
    if (this != null) {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        result = calendar.time.isToday()
    }
    return result
}

@Suppress("NOTHING_TO_INLINE")
inline fun Date?.isThisYear(): Boolean {
    var result = false
    if (this != null) {
        val calendar1 = Calendar.getInstance()
        calendar1.time = this
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date()
        result = calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }
    return result
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.dimen(@DimenRes id: Int) = this.resources.getDimensionPixelSize(id)

@Suppress("NOTHING_TO_INLINE")
inline fun Fragment.dimen(@DimenRes id: Int) = this.resources.getDimensionPixelSize(id)

@Suppress("NOTHING_TO_INLINE")
inline fun View.visibleOrGone(flag: Boolean) {
    if (flag) {
        visible()
    } else {
        gone()
    }
}

fun View.visible() {
    // The assignment is skipped when the value is already current, so no redundant setVisibility
    // call is made.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/** The same as [View.visible] and [View.gone], called with the view as argument. */
@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

/**
 * 获取 RadioGroup 当前选中的索引位置
 */
fun RadioGroup.checkedIndex(): Int {
    // The index counts every child, not just RadioButtons, so it lines up with checkByIndex. -1
    // means that no button is checked.
    for (i in 0 until childCount) {
        val childAt = getChildAt(i)
        if ((childAt as? RadioButton)?.isChecked == true) {
            return i
        }
    }
    return -1
}

/**
 * 通过索引位置 选中 RadioGroup 子控件 RadioButton
 */
fun RadioGroup.checkByIndex(index: Int) {
    (getChildAt(index) as? RadioButton)?.isChecked = true
}

/**
 * Each upstream item gets its own Observable.create, so the callback must call onComplete on the
 * emitter or that inner source never ends. flatMap merges the inner results, so their order can
 * interleave.
 */
fun <T, R> Observable<T>.flatMap(ob: (T, ObservableEmitter<R>) -> Unit): Observable<R> {
    return flatMap {
        Observable.create<R> { emitter -> ob.invoke(it, emitter) }
    }
}
