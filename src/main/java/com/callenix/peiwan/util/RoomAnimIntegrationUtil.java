/*
 * Finds the on-screen views of the gift's receivers among the room's seats and the host avatar. It
 * then queues a GiftAnimHelper that flies the gift's unpacked image to them from the bottom bar,
 * inside the activity's content view.
 */
package com.callenix.peiwan.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rooms' gift flight to several receivers: the gift image flies to each receiver's seat and
 * to the host, queued behind the other room animations.
 */
public class RoomAnimIntegrationUtil {

    public interface douleListener {
    }

    public void giftAnim(Activity activity, List<String> uids, String alias, String number,
                         BaseAdapter seatAdapter, GridViewNoScroll seatGrid, RoomBean bean) {
        // The image is read from the unpacked gift folder by alias; without that file nothing is
        // queued.
        String path = Constants.ZIP_DOWNPATH + "gift/img/" + alias + ".png";
        if (!new File(path).exists()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), new FileManager(activity).getAnimBitmap(path));
        List<View> targets = new ArrayList<>();
        // Pairs seat child i with adapter item i, so the loop stops at whichever count is smaller.
        for (int i = 0; i < seatAdapter.getCount() && i < seatGrid.getChildCount(); i++) {
            Object item = seatAdapter.getItem(i);
            // Only MemberInfo items whose uid is in uids become targets; all other items are
            // skipped.
            if (item instanceof MemberInfo && uids.contains(((MemberInfo) item).uid)) {
                targets.add(seatGrid.getChildAt(i));
            }
        }
        // The host's avatar is added when the host uid is among the receivers.
        if (bean.preside != null && uids.contains(bean.preside)) {
            targets.add(activity.findViewById(R.id.iv_host));
        }
        SerialExecutor.add(GiftAnimHelper.createInstance(activity, drawable, activity.findViewById(R.id.layout_bottom),
                (ViewGroup) activity.findViewById(android.R.id.content), targets, alias, number, 1));
    }
}
