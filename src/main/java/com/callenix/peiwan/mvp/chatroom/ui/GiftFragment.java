/*
 * Shows one page of gifts in a four-column grid and turns a tap into a send-gift event. The gift
 * list is handed over through newInstance, and initData builds the adapter from it. That adapter
 * is registered with FreeGiftHelper's countdown listeners while the view exists. Tapping an open
 * item marks it selected and posts a SendGetGiftBean on the default EventBus.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.FreeGiftHelper;
import com.callenix.peiwan.mvp.chatroom.adapter.GiftListAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.SendGetGiftBean;
import com.callenix.peiwan.util.GridDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftFragment extends BaseFragment {
    private GiftListAdapter adapter;
    /**
     * Set from outside. A value of 2 makes taps on closed items show a not-enough toast, while any
     * other value ignores those taps silently.
     */
    public int giftClass;
    private List<GiftListBean.GiftEntity> listdata;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    public static GiftFragment newInstance(List<GiftListBean.GiftEntity> data) {
        GiftFragment giftFragment = new GiftFragment();
        // The list lives only in this field, and initData substitutes an empty list if none was
        // given.
        giftFragment.listdata = data;
        return giftFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initData() {
        if (this.listdata == null) {
            this.listdata = new ArrayList<>();
        }
        this.adapter = new GiftListAdapter(this.listdata);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        this.recycleView.setLayoutManager(gridLayoutManager);
        this.recycleView.addItemDecoration(new GridDivider(1, Color.parseColor("#222022")));
        this.recycleView.setHasFixedSize(true);
        this.recycleView.setAdapter(this.adapter);
        if (this.listdata.size() == 0) {
            // setEmptyView with a layout id inflates against the attached RecyclerView, so the
            // adapter is bound first.
            this.adapter.bindToRecyclerView(this.recycleView);
            this.adapter.setEmptyView(R.layout.empty_view_gift_backpage);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the adapter built in initData. onDestroyView removes the same instance, so the
        // helper stops updating it once the view is gone.
        FreeGiftHelper.getInstance().addCountDownListener(this.adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FreeGiftHelper.getInstance().removeCountDownListener(this.adapter);
    }

    @Override
    protected void initListener() {
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GiftFragment.this.onGiftItemClick(baseQuickAdapter, view, i);
            }
        });
    }

    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getOpen() equal to 1 blocks the item: there is no selection and no event.
        if (this.adapter.getItem(position).getOpen() == 1) {
            if (this.giftClass == 2) {
                msgToast(getString(R.string.gift_num_not_enough_cannot_send));
                return;
            }
            return;
        }
        GiftListBean.GiftEntity giftEntity = this.listdata.get(position);
        this.adapter.setSelectPosition(position);
        EventBus eventBus = EventBus.getDefault();
        // Free gifts and gift type 6 are flagged as free
        boolean z = true;
        // For example, is_free 0 with gType 6 posts true, while is_free 0 with gType 3 posts
        // false.
        if (giftEntity.is_free != 1 && giftEntity.getGType() != 6) {
            z = false;
        }
        // The id and the gift type are sent as strings, built by appending an empty string.
        eventBus.post(new SendGetGiftBean(this.listdata.get(position).getId() + "", this.listdata.get(position).getName(), this.listdata.get(position).getIconPath(), this.listdata.get(position).getGAlias(), this.listdata.get(position).getNum(), z, this.listdata.get(position).getGType() + ""));
    }
}
