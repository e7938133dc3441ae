/*
 * Shows the result of picking a red packet from the RedPacketPickBean passed as "pickBean". It
 * displays the sender's avatar and name, the note, what this user got, how many shares were taken,
 * and the list of pickers. The views are bound fields and must be bound before initData runs.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.RedPacketPickListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;

/**
 * Describe: 抢红包结果 (the sender, the note, what the user got and who picked the packet)
 */
public class LedRedPacketActivity extends BaseActivity {
    @BindView(R.id.img_red_packet_user)
    ImageView imgUser;
    @BindView(R.id.tv_red_packet_user)
    TextView tvUser;
    @BindView(R.id.tv_red_packet_note)
    TextView tvNote;
    @BindView(R.id.tv_red_packet_money)
    TextView tvMoney;
    @BindView(R.id.tv_red_packet_remain)
    TextView tvRemain;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_led_red_packet;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("红包");
        RedPacketPickBean pickBean = (RedPacketPickBean) getIntent().getSerializableExtra("pickBean");
        // With no bean, or a bean without data, only the server's message is shown in the money
        // slot (empty when the bean itself is missing), and nothing else is filled.
        if (pickBean == null || pickBean.data == null) {
            tvMoney.setText(pickBean == null ? "" : pickBean.msg);
            return;
        }
        RedPacketPickBean.DataBean.RedInfoBean info = pickBean.data.redInfo;
        DFImage.getInstance().display(imgUser, info.avatar);
        tvUser.setText(info.nickname + "的红包");
        tvNote.setText(info.note);
        // An empty picked amount means the packet was gone before this user got a share.
        tvMoney.setText(pickBean.data.pickRedMoney == null || pickBean.data.pickRedMoney.isEmpty()
                ? "手慢了，红包派完了" : pickBean.data.pickRedMoney);
        // The taken count is the size of the pick list. For example, 3 pickers of a packet with
        // red_num 10 shows "已领取3/10个".
        tvRemain.setText("已领取" + pickBean.data.pickLists.size() + "/" + info.red_num + "个");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the bean's own pick list, the same one counted above.
        recycleView.setAdapter(new RedPacketPickListAdapter(pickBean.data.pickLists));
    }

    @Override
    public void initListener() {
    }
}
