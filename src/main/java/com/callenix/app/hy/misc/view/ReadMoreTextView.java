/*
 * Cuts long text to MAX_LINES lines once it has been laid out, and ends it with a colored
 * READ_MORE label that calls the listener. setText stores every text set from outside in mFullText
 * and posts trim. trim measures where line MAX_LINES ends and sets a shorter copy through setText
 * again. While it does, mTrimming is raised, so that copy neither replaces mFullText nor posts
 * another trim. setSpanEnable chooses between a clickable span on the label and a click listener
 * on the whole view.
 */
package com.callenix.app.hy.misc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows at most MAX_LINES lines; longer text is cut and ends with "...全文". With the span enabled
 * only "全文" opens the full text (the listener); otherwise a tap anywhere on the text does.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private static final int MAX_LINES = 5;
    private static final String ELLIPSIS = "...";
    private static final String READ_MORE = "全文";
    private static final int READ_MORE_COLOR = 0xFF4A90E2;

    /**
     * The untrimmed text last set from outside; trim always cuts from this, never from the copy
     * being shown.
     */
    private CharSequence mFullText;
    /**
     * True only while trim sets its own copy, so that setText call is not taken for new outside
     * text.
     */
    private boolean mTrimming;
    private boolean mSpanEnable = true;
    private OnReadMoreClickListener mListener;

    public interface OnReadMoreClickListener {
        void onClick();
    }

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSpanEnable() {
        return mSpanEnable;
    }

    public void setSpanEnable(boolean spanEnable) {
        mSpanEnable = spanEnable;
        // The two modes exclude each other: each branch clears what the other one sets.
        setMovementMethod(spanEnable ? LinkMovementMethod.getInstance() : null);
        setOnClickListener(spanEnable ? null : (View v) -> {
            if (mListener != null) mListener.onClick();
        });
    }

    public void setOnReadMoreListener(OnReadMoreClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mTrimming) {
            mFullText = text;
        }
        super.setText(text, type);
        if (!mTrimming) {
            // Posted so that trim runs after the new text has been laid out, when getLayout
            // describes it.
            post(this::trim);
        }
    }

    private void trim() {
        Layout layout = getLayout();
        if (mFullText == null || layout == null || layout.getLineCount() <= MAX_LINES) {
            return;
        }
        int end = layout.getLineEnd(MAX_LINES - 1);
        // Leaves room for ELLIPSIS, READ_MORE and one spare char. If the fifth line ends at offset
        // 200, cut is 200 - 3 - 2 - 1 = 194, and the result is 194 + 5 = 199 chars. A very short
        // end gives 0, leaving only the label.
        int cut = Math.max(0, end - ELLIPSIS.length() - READ_MORE.length() - 1);
        SpannableStringBuilder builder = new SpannableStringBuilder(mFullText.subSequence(0, cut)).append(ELLIPSIS);
        int start = builder.length();
        builder.append(READ_MORE);
        // The span kind is fixed here from mSpanEnable, so setSpanEnable has to come before
        // setText to affect it.
        builder.setSpan(mSpanEnable ? new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mListener != null) mListener.onClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(READ_MORE_COLOR);
                ds.setUnderlineText(false);
            }
        } : new ForegroundColorSpan(READ_MORE_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTrimming = true;
        setText(builder);
        mTrimming = false;
        // Hides the highlight that LinkMovementMethod paints behind a pressed span.
        setHighlightColor(Color.TRANSPARENT);
        // Covers the default mSpanEnable of true when setSpanEnable was never called, so taps
        // still reach the ClickableSpan.
        if (mSpanEnable && getMovementMethod() == null) setMovementMethod(LinkMovementMethod.getInstance());
    }
}
