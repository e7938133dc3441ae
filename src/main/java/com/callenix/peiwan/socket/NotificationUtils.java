/*
 * Raises the alerts for an incoming chat message: a system notification, a short vibration and the
 * default notification sound. commonNotice is the entry point. It checks the foreground activity
 * through getTopActivity, then calls createNotification. createNotification resolves the sender's
 * nickname from the local LitePal table, builds the notification and attaches an intent that opens
 * ChattingActivity for that user. Each chat notification is posted under the fixed id 2, so
 * clearMessageNotification with id 2 removes it.
 */
package com.callenix.peiwan.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.util.Log;

import com.callenix.app.libcommon.utils.AudioUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.util.SharedPreferencesUtils;

import org.litepal.LitePal;

public class NotificationUtils {

    /**
     * Returns the class name of the foreground task's top activity, or "" when the ActivityManager
     * is unavailable or the running task list is empty.
     */
    public static String getTopActivity(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName runningTaskInfo = null;
        if (manager != null) {
            java.util.List<android.app.ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                runningTaskInfo = tasks.get(0).topActivity;
            }
        }
        Log.d("getTopActivity", "pkg:" + (runningTaskInfo != null ? runningTaskInfo.getPackageName() : null));
        Log.d("getTopActivity", "cls:" + (runningTaskInfo != null ? runningTaskInfo.getClassName() : null));
        return runningTaskInfo != null ? runningTaskInfo.getClassName() : "";
    }

    public static void commonNotice(Context context, ChatBean bean) {
        // The system notification is skipped whenever the top activity's class name contains
        // ChattingActivity as a substring. An empty name from getTopActivity never matches, so in
        // that case the notification is posted. The vibration and sound below run either way.
        if (!getTopActivity(context).contains("ChattingActivity")){
            createNotification(context, bean);  //创建系统通知
        }

        // 开启震动效果
        if (SharedPreferencesUtils.getInstance(context).get("message_tip", true)) {
            if (!AudioUtil.isSilentMode(context))
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }

        // 播放系统提示音
        if (SharedPreferencesUtils.getInstance(context).get("ringtone", true)) {
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
        }
    }

    private static void createNotification(Context context, ChatBean bean) {

        Notification.Builder builder;
        // API 26 and newer require a channel. The chat channel is created with high importance the
        // first time and only looked up afterwards, so changing its name or importance here does
        // not alter a channel that already exists.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "chat";
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                channelId = "chat";
                CharSequence channelName = "聊天";
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;
                channel = new NotificationChannel(channelId, channelName, channelImportance);
                // 创建通道
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }

        // Looks up the sender by touid in the local table; when no row exists, the title falls
        // back to a fixed placeholder nickname.
        ChatUserBean userBean = LitePal.where("pw_uid=?", bean.touid).findFirst(ChatUserBean.class);
        String pw_nick = userBean == null ? "新用户" : userBean.pw_nick;
        builder.setContentTitle(pw_nick);
        // Each listed item type sets both content text and ticker. Any other type leaves both
        // unset, and the notification is still posted with only the nickname as title. Types -1, 0
        // and 107 show the raw message content.
        switch (bean.getItemType()) {
            case 104:
                builder.setContentText("ta很想和你结交个朋友，并关注了你，现在去关注ta吧~");
                builder.setTicker(pw_nick + ":ta很想和你结交个朋友，并关注了你，现在去关注ta吧~");
                break;

            case -1:
            case 0: //聊天文字
            case 107:
                builder.setContentText(bean.content);
                builder.setTicker(pw_nick + ":" + bean.content);
                break;

            case 1:  //聊天图片
                builder.setContentText("发来一张图片");
                builder.setTicker(pw_nick + "发来一张图片");
                break;

            case 4:  //收到礼物回调
            case 5:  //收到礼物回调
                builder.setContentText("收到一个礼物");
                builder.setTicker(pw_nick + "送来一个礼物");
                break;

            case 6:
                builder.setContentText("发来一个聊天室分享");
                builder.setTicker(pw_nick + "发来一个聊天室分享");
                break;

            case 102:
                builder.setContentText("缘分呀~~终于找到你啦！");
                builder.setTicker(pw_nick + ":缘分呀~~终于找到你啦！");
                break;

            case 3:
                builder.setContentText("一个未接来电");
                builder.setTicker(pw_nick + "打了一个未接来电");
                break;

            case 2:  //聊天语音
                builder.setContentText("发来一段语音");
                builder.setTicker(pw_nick + "发来一段语音");
                break;
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Intent resultIntent = new Intent(context, ChattingActivity.class);
        resultIntent.putExtra("touid", bean.touid);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose touid extra is replaced by the latest message's sender.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);

        // Priority governs display below API 26; from 26 on, the channel importance set above
        // applies instead.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setAutoCancel(true); //用户点击就自动消失
        builder.setDefaults(Notification.DEFAULT_VIBRATE); //设置默认的振动方式
        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 2 makes each new message replace the previous notification instead of
        // stacking.
        notificationMgr.notify(2, builder.build());
    }

    /**
     * 删除消息通知
     */
    public static void clearMessageNotification(Context context, int id) {
        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id with no posted notification has no effect.
        notificationMgr.cancel(id);

    }

}
