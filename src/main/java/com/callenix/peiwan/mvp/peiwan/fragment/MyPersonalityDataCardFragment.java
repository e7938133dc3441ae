/*
 * Shows one category of the user's owned dress-up items in a two-column grid and lets the user
 * equip or unequip the chosen item. The category is picked by the "tag" argument as an index into
 * myPersonalityList, so setMyPersonalityList must be called before initData runs. initData resets
 * the selection state and preselects the item whose use_status is 1. An item tap records
 * prop_type, prop_alias, setValue, avatar_frame and the button mode, and the button then sends
 * token, prop_type and prop_alias to the presenter to save or cancel. The presenter's success
 * callbacks update local preferences and LoginUtils, push edit_user_info over the websocket for
 * the category's type, and rewrite use_status on the shared list.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.base.BaseMvpFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.MountsAnim;
import com.callenix.peiwan.mvp.peiwan.adapter.MyPersonalityDataCardAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.EditUserInfoBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean;
import com.callenix.peiwan.mvp.peiwan.contract.PersonalityDressFragmentContract;
import com.callenix.peiwan.mvp.peiwan.presenter.PersonalityDressFragmentPresenter;
import com.callenix.peiwan.mvp.sweet.SweetheartCatActivity;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the presenter's view, so the presenter reports back through savePersonalityInfoSuccess
 * and cancelPersonalitySuccess.
 */
public class MyPersonalityDataCardFragment extends BaseMvpFragment<PersonalityDressFragmentPresenter> implements PersonalityDressFragmentContract.PersonalityDressFragmentView {


    @BindView(R.id.item_mypersonality_data_card_rv)
    RecyclerView itemMypersonalityDataCardRv;
    /**
     * Holds every category; initData reads the entry at index tag, so it must be set before then.
     */
    List<PersonalityBean> myPersonalityList;


    /**
     * Returns this so the list can be set in the same expression that creates the fragment.
     */
    public MyPersonalityDataCardFragment setMyPersonalityList(List<PersonalityBean> myPersonalityList) {
        this.myPersonalityList = myPersonalityList;
        return this;
    }

    /**
     * Before the first initData only the list is stored; after it, the grid is rebuilt and the
     * selection state reset.
     */
    public void refresh(List<PersonalityBean> myPersonalityList) {
        this.myPersonalityList = myPersonalityList;
        if (flagInited) {
            initData();
        }
    }

    /**
     * Index into myPersonalityList, read from the "tag" argument with 0 as default.
     */
    private int tag = 0;
    /**
     * Identify the item the button acts on; both empty means nothing has been chosen yet.
     */
    private String prop_type = "", prop_alias = "";
    /**
     * Path of the last tapped avatar_frame, chat or chat_frame item; setEditUserInfo stores it
     * only for the avatar_frame category.
     */
    private String avatar_frame = "";
    /**
     * Value sent over the socket on save: the item's path for chat_frame, its alias otherwise.
     */
    private String setValue = "";
    /**
     * True when the selected item is already in use; the button then sends a cancel instead of a
     * save.
     */
    private boolean isCancel = false;
    /**
     * Set by initData so refresh knows the views exist before rebuilding them.
     */
    private boolean flagInited = false;


    @BindView(R.id.item_my_personality_data_card_sen_tv)
    Button itemMyPersonalityDataCardSenTv;
    @BindView(R.id.item_my_personality_data_card_empty_rl)
    RelativeLayout itemMyPersonalityDataCardEmptyRl;

    @OnClick({R.id.item_my_personality_data_card_empty_tv, R.id.item_my_personality_data_card_sen_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_my_personality_data_card_empty_tv:
                startActivity(new Intent(mContext, SweetheartCatActivity.class));
                break;
            case R.id.item_my_personality_data_card_sen_tv:
                // With no selection nothing is sent and a toast is shown.
                if (prop_type.equals("") && prop_alias.equals("")) {
                    msgToast("请先选择装扮哟");
                    return;
                } else if (isCancel) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("prop_type", prop_type);
                    map.put("prop_alias", prop_alias);
                    mPresenter.cancelPersonality(map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("prop_type", prop_type);
                    map.put("prop_alias", prop_alias);
                    mPresenter.savePersonalityInfo(map);
                }
                break;
        }
    }

    /**
     * Shared with the adapter, so changes made here show after notifyDataSetChanged.
     */
    private List<PersonalityListBean> list;
    /**
     * -1 means no item selected; otherwise a position in list.
     */
    private int selectPosition = -1;

    /**
     * Runs the local and socket updates before the list changes: setValue is taken from the
     * selected item, and avatar_frame still describes the tapped item. Then it keeps exactly one
     * item with use_status 1 and flips the button to cancel mode.
     */
    @Override
    public void savePersonalityInfoSuccess() {
        PersonalityListBean selectedBean = list.get(selectPosition);
        setValue = selectedBean.getProp_type().equals("chat_frame") ? selectedBean.getPath() : selectedBean.getAlias();
        setEditUserInfo();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUse_status(0);
        }

        PersonalityListBean bean = list.get(selectPosition);
        bean.setUse_status(1);
        bean.setIsselect(1);

        // Re-read from the saved item so a second button press sends a cancel for this same item.
        prop_type = bean.getProp_type();
        prop_alias = bean.getAlias();
        isCancel = true;
        itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
        itemMyPersonalityDataCardSenTv.setTextColor(0xff333333);
        itemMyPersonalityDataCardSenTv.setText("取消装扮");
        Objects.requireNonNull(itemMypersonalityDataCardRv.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void cancelPersonalitySuccess() {

        // The selection is kept, so with isCancel false the next button press saves the same item
        // again.
        canselUserInfo();

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUse_status(0);
        }

        isCancel = false;
        itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
        itemMyPersonalityDataCardSenTv.setTextColor(0xffffffff);
        itemMyPersonalityDataCardSenTv.setText("立即装扮");
        Objects.requireNonNull(itemMypersonalityDataCardRv.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected PersonalityDressFragmentPresenter createPresenter() {
        return new PersonalityDressFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_personality_data_card;
    }

    @Override
    protected void initData() {
        flagInited = true;
        // getArguments must be set; "type_name" is only passed through to the adapter.
        tag = getArguments().getInt("tag", 0);
        String type_name = getArguments().getString("type_name");
        list = myPersonalityList.get(tag).getData();
        // Reset so a rerun through refresh does not keep the previous category's selection.
        prop_type = "";
        prop_alias = "";
        setValue = "";
        isCancel = false;
        selectPosition = -1;

        if (list.size() > 0) {
            itemMyPersonalityDataCardSenTv.setVisibility(View.VISIBLE);
            itemMyPersonalityDataCardEmptyRl.setVisibility(View.GONE);
            itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
            itemMyPersonalityDataCardSenTv.setTextColor(0xffffffff);
            itemMyPersonalityDataCardSenTv.setText("立即装扮");
            // The loop does not stop early: if several items have use_status 1, each is marked
            // selected and the last one sets the fields and selectPosition.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUse_status() == 1) {
                    list.get(i).setIsselect(1);
                    itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
                    itemMyPersonalityDataCardSenTv.setTextColor(0xff333333);
                    itemMyPersonalityDataCardSenTv.setText("取消装扮");
                    prop_type = list.get(i).getProp_type();
                    prop_alias = list.get(i).getAlias();
                    isCancel = true;
                    selectPosition = i;

                }
            }
            // A new layout manager and adapter are created on every run.
            itemMypersonalityDataCardRv.setLayoutManager(new GridLayoutManager(mContext, 2));
            MyPersonalityDataCardAdapter adapter = new MyPersonalityDataCardAdapter(list, type_name);
            itemMypersonalityDataCardRv.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Cleared first and set again at the end of the handler.
                    prop_type = "";
                    prop_alias = "";

                    // Single selection: every isselect is reset before the tapped item is marked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsselect(0);
                    }
                    list.get(position).setIsselect(1);
                    selectPosition = position;
                    adapter.setNewData(list);
                    // For example, tapping an in-use item gives cancel mode with setValue "",
                    // while tapping an unused chat_frame item gives save mode with setValue set to
                    // its path.
                    if (list.get(position).getUse_status() == 1) {
                        isCancel = true;
                        itemMyPersonalityDataCardSenTv.setText("取消装扮");
                        itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
                        itemMyPersonalityDataCardSenTv.setTextColor(0xff333333);
                        setValue = "";
                    } else {
                        isCancel = false;
                        itemMyPersonalityDataCardSenTv.setText("立即装扮");
                        itemMyPersonalityDataCardSenTv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
                        itemMyPersonalityDataCardSenTv.setTextColor(0xffffffff);
                        if (list.get(position).getProp_type().equals("chat_frame")) {
                            setValue = list.get(position).getPath();
                        } else {
                            setValue = list.get(position).getAlias();
                        }

                    }
                    if (list.get(position).getProp_type().equals("avatar_frame")
                            || list.get(position).getProp_type().equals("chat")
                            || list.get(position).getProp_type().equals("chat_frame")) {
                        avatar_frame = "";
                        avatar_frame = list.get(position).getPath();
                    }
                    // Plays a preview of the mount for the current user name.
                    if (list.get(position).getProp_type().equals("mounts")) {
                        MountsAnim.PersonalityMountsationAnim(mActivity, list.get(position).getAlias(), LoginUtils.getName());
                    }
                    prop_type = list.get(position).getProp_type();
                    prop_alias = list.get(position).getAlias();
                }
            });

        } else {
            // With an empty category the button is hidden and the empty layout is shown; its text
            // opens SweetheartCatActivity.
            itemMyPersonalityDataCardSenTv.setVisibility(View.GONE);
            itemMyPersonalityDataCardEmptyRl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Chooses by the category type rather than the tapped item's type: medal, mounts, chat_frame
     * and chat send edit_user_info with the keys medal, mounts_alias, zuowei and speak and the
     * value setValue, while avatar_frame only writes preferences. Any other type does nothing.
     */
    private void setEditUserInfo() {
        if (myPersonalityList.get(tag).getType().equals("avatar_frame")) {
            SPUtils.getInstance().put("avatar_frame", avatar_frame);
        } else if (myPersonalityList.get(tag).getType().equals("medal")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("medal", setValue)));
            LoginUtils.setMedal(setValue);
        } else if (myPersonalityList.get(tag).getType().equals("mounts")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("mounts_alias", setValue)));
        } else if (myPersonalityList.get(tag).getType().equals("chat_frame")) {
            LoginUtils.setZuowei(setValue);
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("zuowei", setValue)));
        } else if (myPersonalityList.get(tag).getType().equals("chat")) {
            LoginUtils.setSpeak(setValue);
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("speak", setValue)));
        }
    }

    /**
     * Cancel sends "1" as the socket value for every type except avatar_frame. Locally it stores
     * an empty value.
     */
    private void canselUserInfo() {
        if (myPersonalityList.get(tag).getType().equals("avatar_frame")) {
            SPUtils.getInstance().put("avatar_frame", "");
        } else if (myPersonalityList.get(tag).getType().equals("medal")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("medal", "1")));
            LoginUtils.setMedal("");
        } else if (myPersonalityList.get(tag).getType().equals("mounts")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("mounts_alias", "1")));
        } else if (myPersonalityList.get(tag).getType().equals("chat_frame")) {
            LoginUtils.setZuowei("");
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("zuowei", "1")));
        } else if (myPersonalityList.get(tag).getType().equals("chat")) {
            LoginUtils.setSpeak("");
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("speak", "1")));
        }
    }


    @Override
    protected void initListener() {

    }

}
