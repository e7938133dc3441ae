/*
 * Scans text for bracketed tokens and looks each one up in DefXhsEmoticons.sXhsEmoticonHashMap. A
 * known token either gets an ImageSpan from the asset file, or is handed to a listener that draws
 * it instead. It works on the given Spannable in place and returns that same object.
 */
package com.callenix.peiwan.mvp.chatsocket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情过滤：把文字里的表情码（如 "[GG]"）换成 assets/xhsemoji/ 下的图片。没有这张图时文字保持原样。
 */
public class XhsFilter {

    /**
     * A '[' followed by one or more characters that are not brackets, then ']'. In "[[GG]" only
     * "[GG]" matches.
     */
    private static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Draws one emoticon in place of the default image span. */
    public interface EmojiDisplayListener {
        void onEmojiDisplay(Context context, Spannable spannable, String emoticon, int fontSize, int start, int end);
    }

    /**
     * Finds the codes of text in spannable (text is spannable's own content) and spans each known
     * one with its image, fontSize pixels square. Codes already spanned are left alone, so an
     * input can be filtered again after each edit.
     */
    public static Spannable spannableFilter(Context context, Spannable spannable, CharSequence text, int fontSize, EmojiDisplayListener listener) {
        Matcher m = EMOTICON_PATTERN.matcher(text);
        while (m.find()) {
            String key = m.group();
            String file = DefXhsEmoticons.sXhsEmoticonHashMap.get(key);
            // Unknown tokens, and ranges that already hold an ImageSpan, are skipped.
            if (file == null || spannable.getSpans(m.start(), m.end(), ImageSpan.class).length > 0) {
                continue;
            }
            if (listener != null) {
                // A listener takes over completely, and no default span is set for that code.
                listener.onEmojiDisplay(context, spannable, key, fontSize, m.start(), m.end());
                continue;
            }
            Drawable drawable = loadDrawable(context, file);
            if (drawable != null) {
                // The image is scaled to a fontSize square, whatever its own size.
                drawable.setBounds(0, 0, fontSize, fontSize);
                // Exclusive bounds keep text typed right next to the code out of the image span.
                spannable.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    static Drawable loadDrawable(Context context, String file) {
        // Any failure, such as a missing asset, gives null, and the code stays as text. The stream
        // is closed either way.
        try (InputStream in = context.getAssets().open("xhsemoji/" + file)) {
            return Drawable.createFromStream(in, file);
        } catch (Exception e) {
            return null;
        }
    }
}
