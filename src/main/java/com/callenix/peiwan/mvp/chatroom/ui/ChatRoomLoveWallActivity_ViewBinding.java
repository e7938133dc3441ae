/*
 * Binds the love-wall chat room activity's views. The constructor looks up the indicator, the view
 * pager and the title container by id, writes them into the activity's fields, and hooks the back
 * icon to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * it may run only once per binding.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class ChatRoomLoveWallActivity_ViewBinding implements Unbinder {
    private ChatRoomLoveWallActivity target;
    /**
     * Kept only so unbind can detach the click listener from the back icon.
     */
    private View viewBackIv;

    public ChatRoomLoveWallActivity_ViewBinding(ChatRoomLoveWallActivity chatRoomLoveWallActivity) {
        // Uses the window's decor view as root, so the lookups search the whole activity layout.
        this(chatRoomLoveWallActivity, chatRoomLoveWallActivity.getWindow().getDecorView());
    }

    public ChatRoomLoveWallActivity_ViewBinding(final ChatRoomLoveWallActivity chatRoomLoveWallActivity, View root) {
        this.target = chatRoomLoveWallActivity;
        chatRoomLoveWallActivity.indicatorView = Utils.findRequiredViewAsType(root, R.id.indicator_view, "field 'indicatorView'", ScrollIndicatorView.class);
        chatRoomLoveWallActivity.viewPager = Utils.findRequiredViewAsType(root, R.id.view_pager, "field 'viewPager'", SViewPager.class);
        chatRoomLoveWallActivity.chatRoomLoveTitleRl = Utils.findRequiredView(root, R.id.chat_room_love_title_rl, "field 'chatRoomLoveTitleRl'");
        View view = Utils.findRequiredView(root, R.id.back_iv, "method 'onViewClicked'");
        this.viewBackIv = view;
        // The debouncing listener drops further clicks until the pending one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                chatRoomLoveWallActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatRoomLoveWallActivity chatRoomLoveWallActivity = this.target;
        if (chatRoomLoveWallActivity != null) {
            // Nulling target first makes any second unbind call fall through to the exception
            // below.
            this.target = null;
            chatRoomLoveWallActivity.indicatorView = null;
            chatRoomLoveWallActivity.viewPager = null;
            chatRoomLoveWallActivity.chatRoomLoveTitleRl = null;
            this.viewBackIv.setOnClickListener(null);
            this.viewBackIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
