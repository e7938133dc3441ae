/*
 * Shows one category of the user's owned personality items, picked by the "tag" argument as an
 * index into myPersonalityList, in a three-column grid, and lets the user apply or remove one
 * item. initData resets the selection fields and marks the item whose use_status is 1. Item clicks
 * record prop_type, prop_alias, setValue and avatar_frame, and the bottom button then sends a save
 * or a cancel request through the presenter. The presenter's success callbacks publish the change,
 * rewrite use_status across the list and switch the button between its gradient apply state and
 * its gray-stroke cancel state.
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
import com.callenix.peiwan.mvp.peiwan.adapter.MyPersonalityAdapter;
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

public class MyPersonalityFragment extends BaseMvpFragment<PersonalityDressFragmentPresenter> implements PersonalityDressFragmentContract.PersonalityDressFragmentView {

    /**
     * All categories; initData reads only the entry at index tag, and setEditUserInfo and
     * canselUserInfo read that entry's type to decide where a change is published.
     */
    List<PersonalityBean> myPersonalityList;
    @BindView(R.id.item_personality_rv)
    RecyclerView itemPersonalityRv;
    @BindView(R.id.item_personality_sen_tv)
    Button itemPersonalitysentv;
    @BindView(R.id.item_my_personality_empty_rl)
    RelativeLayout itemMyPersonalityEmptyRl;
    /**
     * Index into myPersonalityList, read from the "tag" argument in initData.
     */
    private     int                     tag           = 0;
    /**
     * The current category's items. The same list object is given to the adapter, so setting
     * isselect or use_status here and then notifying the adapter redraws the grid.
     */
    private List<PersonalityListBean> list;
    /**
     * Together with prop_alias this names the item a button press sends; both empty means nothing
     * is chosen, and onViewClicked then shows a toast instead of calling the presenter.
     */
    private     String                  prop_type     = "";
    private String prop_alias = "";
    /**
     * Path of the last clicked item whose prop_type is avatar_frame, chat or chat_frame. Clicks on
     * other types and initData leave it unchanged, and it is written to preferences only when the
     * category type is avatar_frame.
     */
    private String avatar_frame  ="";
    /**
     * Value that setEditUserInfo sends over the socket: the item's path for chat_frame items and
     * its alias for every other type.
     */
    private String setValue="";
    /**
     * True when the selected item is already in use, so that a button press sends a cancel instead
     * of a save.
     */
    private boolean isCancel=false;
    /**
     * Set by initData, so refresh rebuilds the grid only after the views have been set up.
     */
    private boolean flagInited = false;
    /**
     * Index in list of the selected item, or -1 when there is none; savePersonalityInfoSuccess
     * reads the item at this index.
     */
    private int selectPosition =-1;
    /**
     * Returns this so it can be chained after construction. It must run before initData, which
     * dereferences the list without a check.
     */
    public MyPersonalityFragment setMyPersonalityList(List<PersonalityBean> myPersonalityList) {
        this.myPersonalityList = myPersonalityList;
        return this;
    }


    /**
     * Stores the new data and rebuilds at once if the views are ready; otherwise the next initData
     * picks it up.
     */
    public void refresh(List<PersonalityBean> myPersonalityList){
        this.myPersonalityList = myPersonalityList;
        if(flagInited){
            initData();
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Runs after the presenter reports a successful save. The change is published first, then
     * use_status is cleared on every item and set only on the selected one, so at most one item in
     * the category is marked as in use.
     */
    @Override
    public void savePersonalityInfoSuccess() {
        // Called before the list is updated. setValue is taken from the selected item, and
        // avatar_frame is sent as it was captured by the last item click.
        PersonalityListBean selectedBean = list.get(selectPosition);
        setValue = selectedBean.getProp_type().equals("chat_frame") ? selectedBean.getPath() : selectedBean.getAlias();
        setEditUserInfo();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUse_status(0);
        }
        PersonalityListBean personalityListBean = list.get(selectPosition);
        personalityListBean.setUse_status(1);
        personalityListBean.setIsselect(1);
        // prop_type, prop_alias and isCancel now point at the applied item, so the next press on
        // the button sends a cancel for it.
        prop_type = personalityListBean.getProp_type();
        prop_alias = personalityListBean.getAlias();
        isCancel=true;
        itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
        itemPersonalitysentv.setTextColor(0xff333333);
        itemPersonalitysentv.setText("取消装扮");

        // The adapter exists only if initData found a non-empty list, and only then can a save
        // have been requested.
        Objects.requireNonNull(itemPersonalityRv.getAdapter()).notifyDataSetChanged();

    }

    /**
     * Runs after a successful cancel. The reset value is published first, then use_status is
     * cleared everywhere. isselect, prop_type and prop_alias are kept, so pressing the button
     * again saves the same item.
     */
    @Override
    public void cancelPersonalitySuccess() {
        canselUserInfo();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUse_status(0);
        }
        isCancel=false;
        itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
        itemPersonalitysentv.setTextColor(0xffffffff);
        itemPersonalitysentv.setText("立即装扮");

        Objects.requireNonNull(itemPersonalityRv.getAdapter()).notifyDataSetChanged();
    }




    @Override
    protected PersonalityDressFragmentPresenter createPresenter() {
        return new PersonalityDressFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_personality;
    }

    /**
     * Called by the base fragment and by refresh. The selection fields are reset first, so a
     * refresh does not carry over the previous selection.
     */
    @Override
    protected void initData() {
        flagInited = true;
        prop_type = "";
        prop_alias = "";
        isCancel = false;
        selectPosition = -1;
        tag = getArguments().getInt("tag");
        list = myPersonalityList.get(tag).getData();
        // An empty category hides the button and shows the empty layout, whose text opens
        // SweetheartCatActivity.
        if (list.size() > 0) {
            itemPersonalitysentv.setVisibility(View.VISIBLE);
            itemMyPersonalityEmptyRl.setVisibility(View.GONE);
            itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
            itemPersonalitysentv.setTextColor(0xffffffff);
            itemPersonalitysentv.setText("立即装扮");
            // Every item with use_status 1 is marked selected, but the last one sets
            // selectPosition, prop_type and prop_alias; with use_status [0,1,1], selectPosition
            // ends at 2.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUse_status() == 1) {
                    list.get(i).setIsselect(1);
                    selectPosition = i;
                    itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
                    itemPersonalitysentv.setTextColor(0xff333333);
                    itemPersonalitysentv.setText("取消装扮");
                    prop_type = list.get(i).getProp_type();
                    prop_alias = list.get(i).getAlias();
                    isCancel = true;
                }
            }
            itemPersonalityRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            final MyPersonalityAdapter adapter = new MyPersonalityAdapter(list);
            itemPersonalityRv.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item's fields are written only at the end, so the button target
                    // is empty only while this handler runs.
                    prop_type = "";
                    prop_alias = "";
                    // isselect is cleared on every item before the clicked one is set, so exactly
                    // one item is highlighted.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsselect(0);
                    }
                    list.get(position).setIsselect(1);
                    selectPosition=position;
                    adapter.setNewData(list);
                    // An in-use item switches the button to cancel and clears setValue. For any
                    // other item, setValue is the path if its prop_type is chat_frame and the
                    // alias otherwise.
                    if (list.get(position).getUse_status() == 1) {
                        isCancel = true;
                        itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_gray_stroke);
                        itemPersonalitysentv.setTextColor(0xff333333);
                        itemPersonalitysentv.setText("取消装扮");
                        setValue = "";
                    } else {
                        isCancel = false;
                        itemPersonalitysentv.setBackgroundResource(R.drawable.shape_common_btn_main_gradient);
                        itemPersonalitysentv.setTextColor(0xffffffff);
                        itemPersonalitysentv.setText("立即装扮");
                        if (list.get(position).getProp_type().equals("chat_frame")){
                            setValue = list.get(position).getPath();
                        }else {
                            setValue = list.get(position).getAlias();
                        }

                    }

                    if (list.get(position).getProp_type().equals("avatar_frame")||list.get(position).getProp_type().equals("chat") || list.get(position).getProp_type().equals("chat_frame")) {
                        avatar_frame = "";
                        avatar_frame = list.get(position).getPath();
                    }
                    // Clicking a mount plays its preview animation with the item alias and the
                    // logged-in user's name.
                    if (list.get(position).getProp_type().equals("mounts")) {
                        MountsAnim.PersonalityMountsationAnim(mActivity, list.get(position).getAlias(), LoginUtils.getName());
                    }
                    prop_type = list.get(position).getProp_type();
                    prop_alias = list.get(position).getAlias();

                }
            });
        } else {
            itemPersonalitysentv.setVisibility(View.GONE);
            itemMyPersonalityEmptyRl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 立即装扮
     */
    @OnClick({R.id.item_personality_sen_tv, R.id.item_my_personality_empty_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_my_personality_empty_tv:
                startActivity(new Intent(mContext, SweetheartCatActivity.class));
                break;
            case R.id.item_personality_sen_tv:
                // Both fields empty means no item has been clicked since the last initData, and no
                // item was in use when it ran.
                if ((prop_type.equals("") && prop_alias.equals(""))) {
                    msgToast("请先选择装扮哟");
                    return;
                }
                // isCancel chooses between the cancel and save requests. Both send the token,
                // prop_type and prop_alias, and the presenter reports back through
                // cancelPersonalitySuccess or savePersonalityInfoSuccess.
                if (isCancel) {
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
     * 设置个性信息
     */
    private void setEditUserInfo() {
        // The target is chosen by the category's type, not the item's. For avatar_frame the path
        // is stored in preferences; medal, mounts, chat_frame and chat send edit_user_info with
        // the keys medal, mounts_alias, zuowei and speak, carrying setValue. Any other type
        // publishes nothing.
        if (myPersonalityList.get(tag).getType().equals("avatar_frame")) {
            SPUtils.getInstance().put("avatar_frame", avatar_frame);
        } else if (myPersonalityList.get(tag).getType().equals("medal")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("medal", setValue)));
        } else if (myPersonalityList.get(tag).getType().equals("mounts")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("mounts_alias", setValue)));
    } else if (myPersonalityList.get(tag).getType().equals("chat_frame")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("zuowei", setValue)));
        } else if (myPersonalityList.get(tag).getType().equals("chat")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("speak", setValue)));
        }
    }

    /**
     * 取消个性信息
     */
    private void canselUserInfo() {
        // Uses the same dispatch as setEditUserInfo, but writes an empty avatar_frame preference,
        // or "1" for the socket keys.
        if (myPersonalityList.get(tag).getType().equals("avatar_frame")) {
            SPUtils.getInstance().put("avatar_frame", "");
        } else if (myPersonalityList.get(tag).getType().equals("medal")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("medal", "1")));
        } else if (myPersonalityList.get(tag).getType().equals("mounts")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("mounts_alias", "1")));
        } else if (myPersonalityList.get(tag).getType().equals("chat_frame")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("zuowei", "1")));
        } else if (myPersonalityList.get(tag).getType().equals("chat")) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("edit_user_info", new EditUserInfoBean("speak", "1")));
        }
    }


    /**
     * Only defers to the base class; nothing else is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
