/*
 * Shows a nickname, optionally led by a coloured sponsor name and a small sponsor icon. setNaming
 * sets the text at once without the icon, then has Glide load the icon as a bitmap the size of the
 * text. When the bitmap arrives, it replaces the text with a copy that has the icon in front. The
 * current Glide target is kept so the next call can cancel a load that is still running.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan;

/**
 * A nickname with its sponsor's naming in front: "[icon]sponsor的nickname", the sponsor part
 * coloured; just the nickname when there is no sponsor.
 */
public class NamingView extends AppCompatTextView {
    private static final int SPONSOR_COLOR = 0xFFFF9A2E;

    private CustomTarget<Bitmap> iconTarget;

    public NamingView(Context context) {
        super(context);
    }

    public NamingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeface(int style) {
        // Keeps the current typeface and changes only the style, such as Typeface.BOLD.
        setTypeface(getTypeface(), style);
    }

    public void setNaming(String sponsorNickname, String iconPath, String nickname) {
        if (iconTarget != null) {
            // Cancels the previous load, so a late icon from an earlier call cannot replace the
            // new text.
            Glide.with(this).clear(iconTarget);
            iconTarget = null;
        }
        if (TextUtils.isEmpty(sponsorNickname)) {
            setText(nickname);
            return;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(sponsorNickname).append("的");
        // Applied before the nickname is appended and exclusive at both ends, so the colour covers
        // only the sponsor name and its suffix.
        builder.setSpan(new ForegroundColorSpan(SPONSOR_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(nickname == null ? "" : nickname);
        setText(builder);
        if (TextUtils.isEmpty(iconPath)) {
            return;
        }
        // The icon's side in pixels equals the text size; for example, 42px text gives a 42px
        // icon.
        final int size = (int) getTextSize();
        iconTarget = Glide.with(this).asBitmap().load(iconPath).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable icon = new BitmapDrawable(getResources(), resource);
                icon.setBounds(0, 0, size, size);
                // The leading space is the placeholder that the image span replaces; append copies
                // the colour span from builder along with its text.
                SpannableStringBuilder withIcon = new SpannableStringBuilder(" ").append(builder);
                withIcon.setSpan(new AlignMiddleImageSpan(icon, AlignMiddleImageSpan.ALIGN_MIDDLE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(withIcon);
            }

            // Nothing is done when the load is cleared, so the text keeps whatever was last set.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
