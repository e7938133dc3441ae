/*
 * Shows one grid of game items chosen by the "type" argument and posts an EmojiClickEvent on
 * EventBus for each tap. Type "1", type "2" and any other value select PlayGameAdapter modes 0, 1
 * and 2. Each event carries the 1-based cell position and a tag derived from the same type.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.callenix.baselibrary.base.BaseFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.PlayGameAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.EmojiClickEvent;
import com.callenix.peiwan.widget.GridViewNoScroll;

import org.greenrobot.eventbus.EventBus;

public class PukeFragment extends BaseFragment {

    private GridViewNoScroll gridView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_puke;
    }

    @Override
    protected void initData() {
        // Expects a non-null "type" argument, since both the equals checks and the switch below
        // use it.
        String type = getArguments().getString("type");

        gridView = (GridViewNoScroll) findViewById(R.id.grid_view);
        if (type.equals("1")) {
            gridView.setAdapter(new PlayGameAdapter(mContext, 0));
        } else if (type.equals("2")) {
            gridView.setAdapter(new PlayGameAdapter(mContext, 1));
        } else {
            gridView.setAdapter(new PlayGameAdapter(mContext, 2));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tag stays "text" for any type other than "1", "2" or "3". The payload is the
                // 1-based cell index, e.g. type "3" and the third cell (i = 2) post ("3", "card").
                String t = "text";
                switch (type) {
                    case "1":
                        t = "dice";
                        break;
                    case "2":
                        t = "cyclesl";
                        break;
                    case "3":
                        t = "card";
                        break;
                }
                EventBus.getDefault().post(new EmojiClickEvent((i + 1) + "", t));
            }
        });
    }

    @Override
    protected void initListener() {

    }

}
