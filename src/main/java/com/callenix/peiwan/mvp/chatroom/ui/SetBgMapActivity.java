/*
 * Shows the room background images found on local storage in a three-column grid and opens a
 * detail screen for the tapped one. initData reads the room passed in the intent, works out which
 * item starts highlighted, lists the files under the frame resources "roomimg/" folder and hands
 * them to the adapter. initListener must run after initData, because it attaches the click handler
 * to the adapter that initData creates. A tap passes the whole list, the tapped position and the
 * room id on to RoomBgEntryActivity.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.BgMapAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.BgMapBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.GridSpacingItemDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 设置背景图片
 */
public class SetBgMapActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private String roomid;
    /**
     * Index of the highlighted grid item, given to the adapter once when it is built; it stays 0
     * if the stored background value cannot be parsed.
     */
    private int selectPosition = 0;//选中位置
    private BgMapAdapter adapter;
    private List<BgMapBean> listbg;
    private RoomBean roombean;
    /**
     * Points to the most recently initialised instance, so it can be reached through the class.
     */
    public static SetBgMapActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setbgmap;
    }

    @Override
    public void initData() {
        instance = this;
        mTitleBar.setTitle("背景图");
        roombean = (RoomBean) getIntent().getSerializableExtra("roomInfobean");
        // A room with an empty background value starts with item 1 highlighted.
        if ("".equals(roombean.roomInfo.room_backgroundimg)) {
            selectPosition = 1;
        } else {
            try {
                // Otherwise the stored value is read as an index, so "4" highlights item 4; a
                // non-numeric value throws, the trace is printed and the index stays at 0.
                selectPosition = Integer.parseInt(roombean.roomInfo.room_backgroundimg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The room id comes from a separate "roomInfo" extra, not from the RoomBean read above.
        roomid = getIntent().getStringExtra("roomInfo");

        listbg = new ArrayList<>();
        File file = new File(
                Constants.ZIP_FRAME_RESOURCES + "roomimg/");
        // If the folder is missing, the list stays empty and the grid shows nothing; the file
        // order is whatever the file system returns.
        if (file.exists()) {
            for (File child : file.listFiles()) {
                listbg.add(new BgMapBean(child));
            }
        }
        adapter = new BgMapAdapter(listbg, selectPosition);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycleView.setLayoutManager(manager);
        // The spacing decoration is given the same column count of 3 as the layout manager, so
        // both must change together.
        recycleView.addItemDecoration(new GridSpacingItemDecoration(3, getResources()
                .getDimensionPixelSize(R.dimen.setbgmap_padding_horizontal), false));
        recycleView.setHasFixedSize(true);

        recycleView.setAdapter(adapter);


    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SetBgMapActivity.this, RoomBgEntryActivity.class);
                // The full list and the tapped position go together, so the next screen can show
                // the chosen image and reach the others.
                intent.putExtra("pic", (Serializable) listbg);
                intent.putExtra("pos", position);
                intent.putExtra("roomid", roomid);
                startActivity(intent);
            }
        });
    }
}
