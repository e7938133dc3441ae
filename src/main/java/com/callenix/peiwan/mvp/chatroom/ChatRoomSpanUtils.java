/*
 * Builds chat-room display pieces: a styled gift line where the gift's image is drawn in place of
 * a "#" marker, and a game result image added to a row. Image sizes come from dimension resources
 * read through the app-wide context. Game images are found by resource name or fixed id from the
 * numeric result.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.util.FileManager;
import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan;

public class ChatRoomSpanUtils {
    public static SpannableString setPlaneSpanNew(Context context, PlaneShowBean data) {
        // Both names are shortened before the text is built, and the span lookups below search for
        // these shortened forms.
        String name1 = RoomUtil.cutString(data.getNickname(), 3);
        String name2 = RoomUtil.cutString(data.getPw_nickname(), 3);
        String sp;
        FileManager mFileManager = new FileManager(context);
        // The gift image is loaded by gift alias from the downloaded zip folder. When it is null,
        // the single-gift text has no "#" and no image span is added.
        Bitmap bitmap = mFileManager.getAnimBitmap(Constants.ZIP_DOWNPATH + "gift/img/" + data.getG_alias() + ".png");
        // A combo uses once_num and appends the combo count, and it keeps the "#" even when no
        // image loaded. For example, combo_num 3 and once_num 2 give "A 赠送 B2个#连击X3".
        if (data.combo_num > 1) {
            sp = name1 + " 赠送 " + name2 + data.once_num + "个#连击X" + data.combo_num;
        } else {
            if (bitmap != null) {
                sp = name1 + " 赠送 " + name2 + data.getNumber() + "个#";
            } else {
                sp = name1 + " 赠送 " + name2 + data.getNumber() + "个";
            }
        }

        SpannableString info = new SpannableString(sp);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, name1.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second name's range is found with indexOf, which returns its first occurrence
        // anywhere in the text.
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), sp.indexOf(name2), sp.indexOf(name2) + name2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        if (bitmap != null) {
            // The bitmap is first scaled to a dp_20 square, converted to whole pixels, before it
            // is wrapped in a drawable.
            AlignMiddleImageSpan span = new AlignMiddleImageSpan(new BitmapDrawable(zoomBitmap(bitmap, dimen(R.dimen.dp_20), dimen(R.dimen.dp_20))), -100);
            span.setAvoidSuperChangeFontMetrics(true);
            int density = densityPhone(context);
            // The bounds are then widened from the drawable's minimum size by density: 240–319 dpi
            // uses ×1.5, 320–479 uses ×2, and 480 and up uses ×3. Below 240, no bounds are set
            // here. For example, at 320 dpi a minimum width of 40 becomes 80.
            if (density >= 240 && density < 320) {
                span.getDrawable().setBounds(0, 0, (int) (span.getDrawable().getMinimumWidth() * 1.5), (int) (span.getDrawable().getMinimumHeight() * 1.5));
            } else if (density >= 320 && density < 480) {
                span.getDrawable().setBounds(0, 0, span.getDrawable().getMinimumWidth() * 2, span.getDrawable().getMinimumHeight() * 2);
            } else if (density >= 480) {
                span.getDrawable().setBounds(0, 0, span.getDrawable().getMinimumWidth() * 3, span.getDrawable().getMinimumHeight() * 3);
            }
            // The span covers exactly the one "#" character right after "个", so the image takes
            // that character's place on screen.
            info.setSpan(span, sp.indexOf("个#") + 1, sp.indexOf("个#") + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return info;
    }

    /**
     * Adds one ImageView to the row for a game result. The type "cyclesl", "dice" or "card" picks
     * the image lookup and the size. Any other type leaves res at 0 and sets no layout params, but
     * the view is still added.
     */
    public static void setGameSpan(Context context, LinearLayout line, String type, int result) {
        ImageView view = new ImageView(context);
        // The padding is 5 raw pixels on each side, not dp.
        final int m = 5;
        view.setPadding(m, m, m, m);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int res = 0;
        switch (type) {
            case "cyclesl":
                res = getShitouDra(result);
                view.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_45), dimen(R.dimen.dp_45)));
                break;
            case "dice":
                res = getSeziDra(context, result);
                view.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_30), dimen(R.dimen.dp_30)));
                break;
            case "card":
                res = getPukeDra(context, result);
                view.setLayoutParams(new LinearLayout.LayoutParams(dimen(R.dimen.dp_30), dimen(R.dimen.dp_40)));
                break;
            default:
                break;
        }
        view.setImageResource(res);
        line.addView(view);
    }

    /**
     * 获得手机屏幕密度
     */
    private static int densityPhone(Context context) {
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi is what selects the image multiplier in setPlaneSpanNew, for example 320 for
        // the ×2 case.
        int DPI = mDisplayMetrics.densityDpi;
        Log.e("DPI", "------" + DPI);
        return DPI;
    }

    /**
     * 骰子
     */
    private static int getSeziDra(Context context, int i) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Looks up a mipmap named "sezi" plus the result, so 4 gives "sezi4". getIdentifier
        // returns 0 when no such resource exists.
        return context.getResources().getIdentifier("sezi" + i, "mipmap", appInfo.packageName);
    }

    /**
     * 卡牌
     */
    private static int getPukeDra(Context context, int i) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // For example, 13 gives "hei_13" and 27 gives "mei_14".
        String des = getPukeColorName(i) + "_" + getPukeNumName(i);
        return context.getResources().getIdentifier(des, "mipmap", appInfo.packageName);
    }

    /**
     * 扑克花色，每13张一种
     */
    private static String getPukeColorName(int i) {
        // Math.ceil on i/13.0 puts 1–13 in the first group and 14–26 in the second, and so on up
        // to 52. A value of 0 or less, or above 52, gives an empty prefix, so the name starts with
        // "_".
        return (int) Math.ceil(i / 13.0) == 1 ? "hei" : ((int) Math.ceil(i / 13.0) == 2) ? "hong" : ((int) Math.ceil(i / 13.0) == 3) ? "mei" : ((int) Math.ceil(i / 13.0) == 4) ? "fang" : "";
    }

    /**
     * 扑克点数，余数0、1、2对应13、14、15
     */
    private static String getPukeNumName(int i) {
        // Within a group the names run from 3 to 15. For example, 14 gives "14" and 16 gives "3".
        return i % 13 == 0 ? "13" : i % 13 == 1 ? "14" : i % 13 == 2 ? "15" : String.valueOf(i % 13);
    }

    /**
     * 猜拳
     */
    private static int getShitouDra(int i) {
        // Only results 1 to 3 have images. Any other value returns 0, which leaves the view with
        // no image.
        switch (i) {
            case 1:
                return R.mipmap.jiandao;
            case 2:
                return R.mipmap.quantou;
            case 3:
                return R.mipmap.bu;
            default:
                return 0;
        }
    }

    private static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The two factors are computed separately, so the aspect ratio is not kept. For example,
        // 40×20 into 60×60 scales by 1.5 and 3.
        float scaleWidht = ((float) width / w);
        float scaleHeight = ((float) height / h);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newBitmap;
    }

    private static int dimen(int id) {
        // Reads sizes through the app-wide context rather than the caller's, rounded to whole
        // pixels.
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
}
