/*
 * Builds text with an image drawn on its left, its right or both sides. The side-icon variants
 * translate a single side choice into the general form, and every overload without an offset
 * passes 0. The general method writes a placeholder string for each icon into a
 * SpannableStringBuilder. It then covers that placeholder with a MarginImageSpan, so the drawable
 * is drawn in place of those characters, with the margin on the side facing the text.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.callenix.peiwan.util.spannable.MarginImageSpan;

public class SpannableHelper {
    public static CharSequence generateSideIconText(boolean isLeft, CharSequence text, int iconMargin, Drawable icon) {
        return generateSideIconText(isLeft, text, iconMargin, icon, 0);
    }

    public static CharSequence generateSideIconText(boolean isLeft, CharSequence text, int iconMargin, Drawable icon, int verticalAlignOffset) {
        // When isLeft is true the margin and icon go to the left slot and the right gets 0 and
        // null; otherwise the reverse.
        return generateHorIconText(
                text,
                isLeft ? iconMargin : 0,
                isLeft ? icon : null,
                isLeft ? 0 : iconMargin,
                isLeft ? null : icon,
                verticalAlignOffset
        );
    }

    public static CharSequence generateHorIconText(CharSequence text, int leftIconMargin, Drawable leftIcon, int rightIconMargin, Drawable rightIcon) {
        return generateHorIconText(text, leftIconMargin, leftIcon, rightIconMargin, rightIcon, 0);
    }

    public static CharSequence generateHorIconText(CharSequence text,
                                                   int leftIconMargin, Drawable leftIcon,
                                                   int rightIconMargin, Drawable rightIcon,
                                                   int verticalAlignOffset) {
        // With no icons the original text is returned as is, without building spans.
        if (null == leftIcon && null == rightIcon) {
            return text;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (null != leftIcon) {
            // Image spans draw the drawable at its bounds, so it is sized to its intrinsic
            // dimensions first.
            leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
            spannableStringBuilder.append("[icon]");
            int iconStartIndex = spannableStringBuilder.length();
            // The left margin is passed in the fourth slot and the right icon's margin in the
            // third, so each margin sits between its icon and the text.
            MarginImageSpan leftMarginImageSpan = new MarginImageSpan(leftIcon, -100, 0, leftIconMargin, verticalAlignOffset);
            leftMarginImageSpan.setAvoidSuperChangeFontMetrics(true);
            // The span covers the whole placeholder from index 0, hiding its characters behind the
            // image.
            spannableStringBuilder.setSpan(leftMarginImageSpan, 0, iconStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append(text);

        if (null != rightIcon) {
            rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
            int iconStartIndex = spannableStringBuilder.length();
            // For text "Hi" with both icons the result is "[icon]Hi[icon]", with spans over 0 to 6
            // and 8 to 14.
            spannableStringBuilder.append("[icon]");
            int iconEndIndex = spannableStringBuilder.length();
            MarginImageSpan rightMarginImageSpan = new MarginImageSpan(rightIcon, -100, rightIconMargin, 0, verticalAlignOffset);
            rightMarginImageSpan.setAvoidSuperChangeFontMetrics(true);
            spannableStringBuilder.setSpan(rightMarginImageSpan, iconStartIndex, iconEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }
}
