package com.callenix.peiwan.mvp.chatsocket.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.db.DBManage;
import com.callenix.peiwan.mvp.chatsocket.ChatListAdapter;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.bean.MessageListBean;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.event.StatusChangeEvent;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.dialog.PWDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import pl.droidsonroids.gif.GifImageView;

/**
 * Message tab list. Merges msgList (stays empty in this class) with private chats read from the
 * local LitePal database and keeps both sorted by dateline, newest first.
 */
public class ChattingListFragment extends LazyMvpFragment {
    /**
     * Shared instance handed out by getInstance. It is created lazily and never reset, so every
     * caller gets the same fragment object.
     */
    private static ChattingListFragment chatListFragment;

    private ChatListAdapter adapter;
    private List<MessageListBean> list = new ArrayList<>();
    private List<MessageListBean> msgList = new ArrayList<>();
    LinearLayout notificationLayout;
    private LinearLayout ll_nologin;
    private LinearLayout mNotificationBar;
    private GifImageView statusBarImage;
    private TextView mNotificationBarText;
    private List<MessageListBean> chatList = new ArrayList<>();
    private Boolean notificationShow = true;
    private SwipeRefreshLayout swipeContainer;
    private RecyclerView recyclerView;
    private TextView tvKeFu;

    public static ChattingListFragment getInstance() {
        if (chatListFragment == null) {
            chatListFragment = new ChattingListFragment();
        }
        return chatListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy. Events keep arriving while the
        // fragment's view is gone, so the handlers must put up with that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnread(RefreshUnreadEvent event) {
        refreshChatList();
    }

    /**
     * 更改连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusChange(StatusChangeEvent event) {
        // The status codes are the ones handled in setNotificationBarVisibility: -1, 0, 1 and 2.
        setNotificationBarVisibility(event.connectStatus);
    }

    @Override
    protected void initData() {
        notificationLayout = findViewById(R.id.notification_layout);
        recyclerView = findViewById(R.id.recycler_view);
        swipeContainer = findViewById(R.id.swipe_container);
        ll_nologin = findViewById(R.id.ll_nologin);
        mNotificationBar = findViewById(R.id.rc_status_bar);
        mNotificationBarText = findViewById(R.id.rc_status_bar_text);
        statusBarImage = findViewById(R.id.rc_status_bar_image);
        tvKeFu = findViewById(R.id.tv_kefu);
        ll_nologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginUtils.goLogin(mContext);
            }
        });
        // This customer-service check is repeated in onUserVisible, so the button follows level or
        // noble changes. Keep the two copies the same.
        if (LevelUtils.levelService(LoginUtils.getLevel())) {
            tvKeFu.setVisibility(View.VISIBLE);
        } else if (LevelUtils.nolbeService(LoginUtils.getNobleId())) {
            tvKeFu.setVisibility(View.VISIBLE);
        } else {
            tvKeFu.setVisibility(View.GONE);
        }
        tvKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String touid;
                // A stored "uid" that is empty or null falls back to the fixed id "80008".
                if (SPUtils.getInstance().getString("uid") != null && !SPUtils.getInstance().getString("uid").equals("")) {
                    touid = SPUtils.getInstance().getString("uid");
                } else {
                    touid = "80008";
                }
                Intent intent = new Intent();
                intent.setClass(mContext, ChattingActivity.class);
                intent.putExtra("touid", touid);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatListAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                // Only "chat" items set a target class. Every other branch starts an Intent with
                // no component, so changing these branches needs care.
                String type = list.get(i).getType();
                switch (type) {
                    case "admin":
                        intent.putExtra("type", ("admin"));
                        intent.putExtra("user_time", list.get(i).getUser_register_time());
                        startActivity(intent);
                        break;
                    case "chat":
                        intent.setClass(mContext, ChattingActivity.class);
                        intent.putExtra("touid", list.get(i).getTouid());
                        startActivity(intent);
                        break;
                    case "order":
                        intent.putExtra("type", "order");
                        startActivity(intent);
                        break;
                    case "send":
                        startActivity(intent);
                        break;
                    case "praised":
                        startActivity(intent);
                        break;
                    case "notice":
                        intent.putExtra("type", "notice");
                        startActivity(intent);
                        break;
                    case "flash":
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only "chat" rows can be deleted. Returning false lets the regular click listener
                // run after the long press too.
                if (list.get(position).getType().equals("chat")) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent("是否删除本条聊天记录？");
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            // position is read when the dialog is confirmed. If the list was
                            // rebuilt while the dialog was open, it can point at a different row.
                            DBManage.deleteAll(list.get(position).getTouid());
                            adapter.remove(position);
                        }
                    });
                    dialog.show();
                }
                return false;
            }
        });
        swipeContainer.setColorSchemeResources(R.color.colorTheme);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls only refreshSystemMessage. The spinner is never stopped in
                // this class.
                refreshSystemMessage();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void onFirstUserVisible() {
        if (!LoginUtils.isLogin()) {
            ll_nologin.setVisibility(View.VISIBLE);
        } else
            ll_nologin.setVisibility(View.GONE);
        setNotificationSettingVisibility();
        refreshChatList();
        refreshSystemMessage();
        LogUtils.iTag("LazyFragment", "消息列表请求了接口");
    }

    @Override
    protected void onUserVisible() {
        setNotificationSettingVisibility();
        // The first show skips this call and depends on StatusChangeEvent. Later shows read the
        // socket status directly.
        setNotificationBarVisibility(WebSocketManage.getInstance(mContext).getConnectStatus());
        if (!LoginUtils.isLogin()) {
            ll_nologin.setVisibility(View.VISIBLE);
        } else
            ll_nologin.setVisibility(View.GONE);
        refreshChatList();
        refreshSystemMessage();
        if (LevelUtils.levelService(LoginUtils.getLevel())) {
            tvKeFu.setVisibility(View.VISIBLE);
        } else if (LevelUtils.nolbeService(LoginUtils.getNobleId())) {
            tvKeFu.setVisibility(View.VISIBLE);
        } else {
            tvKeFu.setVisibility(View.GONE);
        }

    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    /**
     * When logged out it returns early. When logged in, nothing else happens in the body either.
     */
    public void refreshSystemMessage() {
        if (!LoginUtils.isLogin()) {

            return;
        }
    }

    /**
     * 刷新私聊列表
     */
    public void refreshChatList() {
        // This list is built new on every call. It is compared against chatList before anything is
        // replaced.
        List<MessageListBean> list1 = new ArrayList<>();
        if (!LoginUtils.isLogin()) {
            return;
        }
        if ("".equals(LoginUtils.getUid())) {
            return;
        }
        // One row per conversation partner (touid). Which row SQLite picks inside each group is
        // not pinned down by the ORDER BY, which sorts the groups by time.
        String sql = "select * from ChatBean where uid = ? group by touid order by time desc";
        Cursor cursor = LitePal.findBySQL(sql, LoginUtils.getUid());
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MessageListBean bean = new MessageListBean();
                bean.setNote(cursor.getString(cursor.getColumnIndex("content")));
                bean.setTouid(cursor.getString(cursor.getColumnIndex("touid")));
                // The stored time is in milliseconds and dateline is in seconds. For example,
                // 1700000000123 / 1000 = 1700000000, then cast to int.
                bean.setDateline((int) (cursor.getLong(cursor.getColumnIndex("time")) / 1000));
                bean.setType("chat");
                // One extra query per conversation for the profile and another for the unread
                // count. Cost grows with the number of partners.
                ChatUserBean chatUserBean = LitePal.where("pw_uid=?", bean.getTouid()).findFirst(ChatUserBean.class);
                if (chatUserBean != null) {
                    bean.setAvatar(chatUserBean.avatar);
                    bean.setAuthor(chatUserBean.pw_nick);
                } else {
                    bean.setAvatar("");
                    bean.setAuthor("未知用户");
                }
                List<ChatBean> list2 = LitePal.where("touid = ? and uid = ? and isRead = ?", bean.getTouid(), LoginUtils.getUid(), "0").find(ChatBean.class);
                // The unread count is stored as a string, for example "3", so compare checks it
                // with equals.
                String unRead = list2.size() + "";
                bean.setUnread(unRead);
                int type = cursor.getInt(cursor.getColumnIndex("itemtype"));
                // The non-short-circuit | still works correctly on booleans. Each pair of item
                // types maps to one placeholder that replaces the message text. Later checks win,
                // but the sets do not overlap.
                if (type == 1 | type == 11) {
                    bean.setNote("[图片]");
                }
                if (type == 2 | type == 12) {
                    bean.setNote("[语音]");
                }
                if (type == 3 | type == 13) {
                    bean.setNote("[语音电话]");
                }
                if (type == 4 | type == 14 | type == 15 | type == 5) {
                    bean.setNote("[礼物消息]");
                }
                if (type == 6 | type == 16) {
                    bean.setNote("[聊天室分享]");
                }
                list1.add(bean);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        //对比两次私聊列表是否相同，相同则不刷新
        if (compare(chatList, list1)) {
            return;
        }
        chatList = list1;
        list.clear();
        // list is owned by the adapter. It is rebuilt in place rather than reassigned so the
        // adapter keeps the same reference.
        list.addAll(msgList);
        list.addAll(chatList);
        Collections.sort(list, new Comparator<MessageListBean>() {
            @Override
            public int compare(MessageListBean o1, MessageListBean o2) {
                long time1 = o1.getDateline();
                long time2 = o2.getDateline();
                // Newest first. The difference of two int seconds values fits within int, so the
                // cast does not overflow.
                return (int) (time2 - time1);
            }
        });
        //通知更新
        adapter.notifyDataSetChanged();
    }

    /**
     * -1 and 2 mean disconnected, 1 means connected and hides the bar, 0 means connecting. Any
     * other value leaves the bar unchanged but clears its text.
     */
    private void setNotificationBarVisibility(int connectStatus) {
        String title = null;
        if (mNotificationBar != null) {
            if (connectStatus == -1) {
                mNotificationBar.setVisibility(View.VISIBLE);
                statusBarImage.setImageResource(R.mipmap.duanwang);
                title = "无法连接到服务器";
            } else if (connectStatus == 2) {
                mNotificationBar.setVisibility(View.VISIBLE);
                statusBarImage.setImageResource(R.mipmap.duanwang);
                title = "该帐号已经在其他设备登录";
            } else if (connectStatus == 1) {
                mNotificationBar.setVisibility(View.GONE);
            } else if (connectStatus == 0) {
                mNotificationBar.setVisibility(View.VISIBLE);
                statusBarImage.setImageResource(R.drawable.gif_loading);
                title = "正在连接服务器";
            }
        }
        // This runs outside the null check on mNotificationBar. An event that arrives before
        // initData would hit the null text view.
        mNotificationBarText.setText(title);
    }

    //是否开启通知栏相关操作，是否显示相关布局
    public void setNotificationSettingVisibility() {
        // Closing the banner only clears an in-memory flag, so a new instance shows it again.
        if (!notificationShow)//关闭过通知设置布局后，就不再显示
            return;
        boolean isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        if (!isOpened) {
            notificationLayout.setVisibility(View.VISIBLE);
            // 未开启
        } else {
            notificationLayout.setVisibility(View.GONE);
            //已开启
        }
    }

    /**
     * 对比两个表
     */
    public boolean compare(List<MessageListBean> chatList, List<MessageListBean> list) {
        int size = chatList.size();
        int size1 = list.size();
        if (size != size1) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (chatList.get(i).getUnread() == null) {
                return false;
            } else if (!chatList.get(i).getUnread().equals(list.get(i).getUnread())) {
                return false;
            }
            if (chatList.get(i).getNote() == null) {
                return false;
            } else if (!chatList.get(i).getNote().equals(list.get(i).getNote())) {
                return false;
            }
        }
        return true;
    }

    //点击开启通知消息后的，跳转到应用设置页
    @OnClick({R.id.open_notification_setting, R.id.img_notification_close})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.open_notification_setting:
                // Opens this app's system details page. NEW_TASK and the catch guard against
                // devices where the settings screen cannot be started.
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_notification_close:
                notificationLayout.setVisibility(View.GONE);
                notificationShow = false;//设置成false代表已经关闭了通知设置布局
                break;
        }
    }
}
