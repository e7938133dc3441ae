/*
 * Opens a popup on the right edge that lists chat-room members. Tapping a member other than the
 * current user opens that member's detail screen and closes the popup. The class also offers
 * static helpers that measure the navigation bar height and the real screen size. Real sizes are
 * cached per orientation for the life of the process, except on Essential-brand devices running
 * Android O or later, where they are measured on every call.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.ui.RoomUserDetailDialogActivity;
import com.callenix.peiwan.util.DisplayUtil;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;

import java.util.List;

public class RoomMemberWindow {
    /**
     * The popup is 70% of the screen width and the full screen height; for example, a 1080 px wide
     * screen gives a 756 px wide popup. It is anchored with right gravity on the given view's
     * window.
     */
    public static void createWindow(final Context context, View view, final List<MemberInfo> mData) {
        View contentView = View.inflate(context, R.layout.dialog_room_viewer, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (DisplayUtil.getScreenWidth(context) * 0.7f), ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable and focus let the popup take key and outside-touch events so it
        // can be dismissed.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.RoomMemberAnimation);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        RoomMemberWindow.MemberRecyclerAdapter adapter = new RoomMemberWindow.MemberRecyclerAdapter(mData);
        recyclerView.setAdapter(adapter);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into mData, so the adapter list and
                // mData must stay the same list with no header rows.
                MemberInfo info = mData.get(position);
                // 点击自己时不打开详情
                if (!info.uid.equals(LoginUtils.getUid())) {
                    Intent intent = new Intent(context, RoomUserDetailDialogActivity.class);
                    intent.putExtra("memberinfo", info);
                    intent.putExtra("idenity", 2);
                    intent.putExtra("pos", position + 1);// 第position条
                    intent.putExtra("type", 1);
                    intent.putExtra("mold", 1);
                    // Scans the list for the current user's own entry and attaches it. If the user
                    // appears more than once the last match wins, and if the user is absent the
                    // extra is left out.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).uid.equals(LoginUtils.getUid())) {
                            intent.putExtra("userself", mData.get(i));
                        }
                    }
                    context.startActivity(intent);
                    popupWindow.dismiss();
                }

            }
        });
    }

    /**
     * Binds one member row: a sex icon ("1" gets one icon, any other value the other), the
     * nickname with "(我)" appended for the current user, a circular avatar and a noble-level icon.
     */
    static class MemberRecyclerAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {
        public MemberRecyclerAdapter(List<MemberInfo> mData) {
            super(R.layout.item_dialog_room_viewer, mData);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberInfo item) {
            if (item.sex.equals("1")) {
                helper.setImageResource(R.id.img_member_sex, R.mipmap.nan_youse);
            } else {
                helper.setImageResource(R.id.img_member_sex, R.mipmap.nv_youse);
            }
            if (item.uid.equals(LoginUtils.getUid())) {
                helper.setText(R.id.tv_member_name, item.nickname + "(我)");
            } else {
                helper.setText(R.id.tv_member_name, item.nickname);
            }
            DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.img_member_avatar), item.avatar);
            helper.setImageResource(R.id.img_member_level, LevelUtils.getJueDrawable(item.noble_id));
        }
    }

    private static int[] sLandscapeRealSizeCache;
    private static int[] sPortraitRealSizeCache;

    /**
     * Returns 0 when there are no navigation buttons to measure. It prefers the system dimension
     * and falls back to real height minus usable height; for example, 2340 − 2208 = 132 px.
     */
    public static int getNavMenuHeight(Context context) {
        if (!isNavMenuExist(context)) {
            return 0;
        }
        int resourceHeight = getResourceNavHeight(context);
        if (resourceHeight >= 0) {
            return resourceHeight;
        }
        int[] realSize = getRealScreenSize(context);
        int dispHeight = DisplayUtil.getScreenHeight(context);
        return realSize[1] - dispHeight;
    }

    private static int getResourceNavHeight(Context context) {
        // 获取系统导航栏高度，取不到时返回-1
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int dimensionPixelSize = -1;
        if (resourceId > 0) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(resourceId);
        }
        return dimensionPixelSize;
    }

    /**
     * Treats the navigation bar as present only when the device has neither a permanent menu key
     * nor a back key.
     */
    public static boolean isNavMenuExist(Context context) {
        boolean keyExist = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean backKeyExist = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!(keyExist || backKeyExist)) {
            return true;
        }
        return false;
    }

    /**
     * Essential-brand devices on Android O or later skip the cache and are measured each time.
     * Other devices measure once per orientation, so a landscape call and a portrait call each
     * keep their own result.
     */
    public static int[] getRealScreenSize(Context context) {
        if (Build.BRAND.contains("essential") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return doGetRealScreenSize(context);
        }
        Resources res = context.getResources();
        if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (sLandscapeRealSizeCache == null) {
                sLandscapeRealSizeCache = doGetRealScreenSize(context);
            }
            return sLandscapeRealSizeCache;
        } else {
            if (sPortraitRealSizeCache == null) {
                sPortraitRealSizeCache = doGetRealScreenSize(context);
            }
            return sPortraitRealSizeCache;
        }
    }

    /**
     * Returns {width, height} in pixels. It starts from the display metrics, then overwrites them
     * with the raw size via reflection when that call works, then on API 17+ with the real size.
     * Any failing step silently keeps the earlier values.
     */
    private static int[] doGetRealScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        try {
            widthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(d);
            heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(d);
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                d.getRealSize(realSize);
                Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
                widthPixels = realSize.x;
                heightPixels = realSize.y;
            } catch (Exception ignored) {
            }
        }
        size[0] = widthPixels;
        size[1] = heightPixels;
        return size;
    }
}
