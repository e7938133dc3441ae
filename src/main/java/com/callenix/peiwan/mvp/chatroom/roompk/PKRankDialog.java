/*
 * Shows a full-width dialog with PK leaderboards for a room. It has three tabs, and each tab
 * fetches a ranking from the server and shows it as a header of the top three plus a list of the
 * rest. PkRankBuilder inflates both layouts, sends every click to itself and builds the
 * PKRankDialog wrapper, which only owns the Dialog and its show and dismiss guards. The expected
 * call order is createPKRankBuilder, then setRoomId (which selects tab 1 and starts the first
 * request), then show. Tab state lives in selectType and the six id fields: SelectTab resets them,
 * showTopInfo refills them, and onClick and the row click handler read them to decide between
 * joining a room and opening a user page.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.PkRankAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.PkRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.PkRankListBean;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin holder for the Dialog; instances are created through PkRankBuilder, since the constructor
 * is package-private.
 */
public class PKRankDialog {
    /**
     * Stays null when the constructor got a null context, which is why show and dismiss check it
     * before use.
     */
    private Dialog mDialog;


    /**
     * Puts the given view in a dialog with the custom_dialog_type style, stretched to the screen
     * width and centred.
     */
    PKRankDialog(Context context, View view) {
        if (context == null) {
            return;
        }
        mDialog = new Dialog(context, R.style.custom_dialog_type);
        mDialog.setContentView(view);
        // The back key can close the dialog, but setCanceledOnTouchOutside(false) keeps a tap
        // outside it from doing so.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // 获取screenWidth尺寸
        Window dialogWindow = mDialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Only the width is overridden; the height stays as the window attributes already had it.
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    public static PkRankBuilder createPKRankBuilder(Context context) {
        return new PkRankBuilder(context);
    }

    /**
     * Does nothing if the dialog was never built or is already hidden, so the close button and the
     * join paths can all call it without checking first.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Shows the dialog at most once; a second call while it is visible is ignored.
     */
    public void show() {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Builds the view tree and holds all tab and list state. It is the single click listener for
     * the tab labels, the close button and the three podium slots.
     */
    public static class PkRankBuilder implements View.OnClickListener {
        /**
         * Rows shown below the podium. After a successful load it points at the server's list,
         * with its first three entries removed when there are more than three, and the row click
         * handler indexes into it by adapter position.
         */
        private List<PkRankListBean> pkRankListBean = new ArrayList<>();

        /**
         * Created last in the constructor, after all views and listeners are set up, so it is
         * non-null whenever show or a click can reach it.
         */
        private PKRankDialog pkRankDialog;
        private Context mContext;
        private PkRankAdapter adapter;

        /**
         * Views from dialog_pk_rank; the podium views further down come from header_pk_rank_tab.
         */
        ImageView pkRankClose;
        TextView pkRankSelectBattleTv;
        TextView pkRankSelectWinTv;
        TextView pkRankSelectTingwinTv;
        RecyclerView pkRankRv;
        RelativeLayout userInfoRl;
        TextView userInfoRankTv;
        ImageView userInfoPhotoTv;
        TextView userInfoNameTv;
        ImageView userInfoLeveTv;
        TextView userInfoNumTv;
        //顶部tab
        private View headerView = null;
        /**
         * Podium views inside the adapter header. Slots 1, 2 and 3 each have an avatar, a
         * clickable container, a level image, a name, a value and a label saying which value is
         * shown.
         */
        RCImageView pkRankTabOneAv;
        RelativeLayout pkRankTabOneRl;
        LinearLayout pkRankTabTwoLl;
        RCImageView pkRankTabThreeAv;
        RelativeLayout pkRankTabThreeRl;
        RCImageView pkRankTabTwoAv;
        ImageView pkRankLhTab1Iv;
        ImageView pkRankLeveTab1Iv;
        TextView pkRankNameTab1Tv;
        TextView pkRankAliasTab1Tv;
        TextView pkRankNumTab1Tv;
        RelativeLayout pkRankTabTwoRl;
        ImageView pkRankLhTab2Iv;
        TextView pkRankNameTab2Tv;
        ImageView pkRankLeveTab2Iv;
        TextView pkRankNumTab2Tv;
        TextView pkRankAliasTab2Tv;
        ImageView pkRankLhTab3Iv;
        TextView pkRankNameTab3Tv;
        ImageView pkRankLeveTab3Iv;
        TextView pkRankNumTab3Tv;
        TextView pkRankAliasTab3Tv;

        /**
         * Room id sent with every rank request; setRoomId sets it before the first request.
         */
        private String room_id;
        /**
         * Uid of the user in podium slots 1 to 3 on tabs 1 and 2; 0 marks an empty slot, and
         * onClick ignores it.
         */
        private int oneId = 0;
        private int twoId = 0;
        private int threeId = 0;
        /**
         * Room id in podium slots 1 to 3 on tab 3, with the same rule that 0 marks an empty slot.
         */
        private int oneRoomId = 0;
        private int twoRoomId = 0;
        private int threeRoomId = 0;

        //1：战力 2：胜场 3：房间胜场
        private int selectType = 1;


        /**
         * Inflates the body and the podium header separately; the header is handed to the adapter
         * so it scrolls as the first row of the RecyclerView.
         */
        public PkRankBuilder(Context context) {
            this.mContext = context;
            View view = View.inflate(mContext, R.layout.dialog_pk_rank, null);
            headerView = View.inflate(mContext, R.layout.header_pk_rank_tab, null);
            pkRankSelectBattleTv = view.findViewById(R.id.pk_rank_select_battle_tv);
            pkRankSelectWinTv = view.findViewById(R.id.pk_rank_select_win_tv);
            pkRankSelectTingwinTv = view.findViewById(R.id.pk_rank_select_tingwin_tv);
            pkRankTabTwoAv = headerView.findViewById(R.id.pk_rank_tab_two_av);
            pkRankLhTab2Iv = headerView.findViewById(R.id.pk_rank_lh_tab2_iv);
            pkRankNameTab2Tv = headerView.findViewById(R.id.pk_rank_name_tab2_tv);
            pkRankLeveTab2Iv = headerView.findViewById(R.id.pk_rank_leve_tab2_iv);
            pkRankNumTab2Tv = headerView.findViewById(R.id.pk_rank_num_tab2_tv);
            pkRankAliasTab2Tv = headerView.findViewById(R.id.pk_rank_alias_tab2_tv);
            pkRankTabTwoRl = headerView.findViewById(R.id.pk_rank_tab_two_rl);
            pkRankTabOneAv = headerView.findViewById(R.id.pk_rank_tab_one_av);
            pkRankLhTab1Iv = headerView.findViewById(R.id.pk_rank_lh_tab1_iv);
            pkRankNameTab1Tv = headerView.findViewById(R.id.pk_rank_name_tab1_tv);
            pkRankLeveTab1Iv = headerView.findViewById(R.id.pk_rank_leve_tab1_iv);
            pkRankNumTab1Tv = headerView.findViewById(R.id.pk_rank_num_tab1_tv);
            pkRankAliasTab1Tv = headerView.findViewById(R.id.pk_rank_alias_tab1_tv);
            pkRankTabOneRl = headerView.findViewById(R.id.pk_rank_tab_one_rl);
            pkRankTabThreeAv = headerView.findViewById(R.id.pk_rank_tab_three_av);
            pkRankLhTab3Iv = headerView.findViewById(R.id.pk_rank_lh_tab3_iv);
            pkRankNameTab3Tv = headerView.findViewById(R.id.pk_rank_name_tab3_tv);
            pkRankLeveTab3Iv = headerView.findViewById(R.id.pk_rank_leve_tab3_iv);
            pkRankNumTab3Tv = headerView.findViewById(R.id.pk_rank_num_tab3_tv);
            pkRankAliasTab3Tv = headerView.findViewById(R.id.pk_rank_alias_tab3_tv);
            pkRankTabThreeRl = headerView.findViewById(R.id.pk_rank_tab_three_rl);
            pkRankTabTwoLl = headerView.findViewById(R.id.pk_rank_tab_two_ll);
            userInfoRl = view.findViewById(R.id.pk_rank_user_info_rl);
            userInfoRankTv = view.findViewById(R.id.pk_rank_user_info_rank_tv);
            userInfoPhotoTv = view.findViewById(R.id.pk_rank_user_info_photo_iv);
            userInfoNameTv = view.findViewById(R.id.pk_rank_user_info_name_tv);
            userInfoLeveTv = view.findViewById(R.id.pk_rank_user_info_leve_iv);
            userInfoNumTv = view.findViewById(R.id.pk_rank_user_info_num_tv);
            // The own-rank row starts hidden; SelectTab(1) and a type-1 response that carries a
            // self entry make it visible.
            userInfoRl.setVisibility(View.GONE);
            pkRankRv = view.findViewById(R.id.pk_rank_rv);
            pkRankClose = view.findViewById(R.id.pk_rank_close);
            pkRankRv.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter starts on the empty list held in pkRankListBean; later loads replace its
            // data through setNewData.
            adapter = new PkRankAdapter(pkRankListBean);
            pkRankRv.setAdapter(adapter);
            adapter.setHeaderView(headerView);
            pkRankClose.setOnClickListener(this);
            pkRankSelectBattleTv.setOnClickListener(this);
            pkRankSelectWinTv.setOnClickListener(this);
            pkRankSelectTingwinTv.setOnClickListener(this);
            pkRankTabThreeRl.setOnClickListener(this);
            pkRankTabOneRl.setOnClickListener(this);
            pkRankTabTwoRl.setOnClickListener(this);

            // Handles a tap on a child view of a row. On tab 3 the rows are rooms, so it joins the
            // row's room and closes the dialog; on the other tabs it opens the row's user by uid.
            // It reads pkRankListBean at the adapter position, so it relies on that field holding
            // the rows the adapter shows.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (selectType == 3) {

                        int id = pkRankListBean.get(position).getRoom_id();
                        IApp.getInstance().roomEngine.joinRoom(id + "");
                        pkRankDialog.dismiss();
                    } else {
                        int id = pkRankListBean.get(position).getUid();
                        intentUserInfo(id);
                    }
                }
            });
            // Wraps the body view only; the header already belongs to the adapter.
            pkRankDialog = new PKRankDialog(mContext, view);
        }

        /**
         * Passes the uid as a decimal string (for example 1024 becomes "1024"), together with this
         * builder's context, to jumpPWHome on the external call.
         */
        private void intentUserInfo(int uid) {
            IApp.getExternalCall().jumpPWHome(mContext, uid + "");
        }

        /**
         * Stores the room id and selects tab 1 at once, which fires the first request; calling it
         * before show means data is already loading when the dialog appears.
         */
        public PkRankBuilder setRoomId(String roomId) {
            this.room_id = roomId;
            SelectTab(1);
            return this;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public PKRankDialog show() {
            pkRankDialog.show();
            return pkRankDialog;
        }

        /**
         * Posts the token, the tab type as a string and the room id to getPkRankList. The call
         * runs on the io scheduler and the callbacks run on the main thread, so they can touch the
         * views directly.
         */
        private void getRankInfo(final int type) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("type", type + "");
            map.put("room_id", room_id);


            ModelSubscriber subscriber = new ModelSubscriber<PkRankBean>() {
                @Override
                public void onSuccess(PkRankBean bean) {
                    // A missing bean, a missing list or an empty list ends in setAdapterNull, and
                    // in those cases showTopInfo is not called.
                    if (bean != null) {
                        if (bean.getList() != null) {
                            if (bean.getList().size() > 0) {
                                List<PkRankListBean> listBean = new ArrayList<>();

                                // Keeps the server's list itself; the loop below trims it in
                                // place.
                                pkRankListBean = bean.getList();

                                // With one to three entries, all of them go to the podium and the
                                // list below is cleared.
                                if (pkRankListBean.size() <= 3) {
                                    //前三名展示 榜单无数据
                                    showTopInfo(pkRankListBean);
                                    adapter.setNewData(null);
                                } else {
                                    // Moves the first three entries into listBean by removing
                                    // index 0 three times. For a list of five entries a, b, c, d,
                                    // e, listBean becomes a, b, c and pkRankListBean is left with
                                    // d and e, which the adapter then shows.
                                    for (int i = 0; i <= 2; i++) {
                                        listBean.add(pkRankListBean.get(0));
                                        pkRankListBean.remove(0);
                                    }
                                    //前三名展示 榜单剩余数据
                                    showTopInfo(listBean);
                                    adapter.setNewData(pkRankListBean);
                                }


                            } else {
                                //无数据
                                setAdapterNull();
                            }
                        } else {
                            setAdapterNull();
                        }

                        // The own-rank row is filled only on the combat-power tab and only when
                        // the response carries a self entry. The rank number, avatar, noble level
                        // image, nickname and fight value all come from that entry.
                        if(type==1){
                            if (bean.getSelf() != null) {
                                userInfoRl.setVisibility(View.VISIBLE);
                                userInfoRankTv.setText(bean.getSelf().getRankNo() + "");
                                DFImage.getInstance().displayCircleImg(userInfoPhotoTv, bean.getSelf().getAvatar());
                                // LevelUtils.getDrawable takes the noble value as a string and
                                // returns the drawable resource for the level image.
                                userInfoLeveTv.setImageResource(LevelUtils.getDrawable(String.valueOf(bean.getSelf().getNoble())));
                                userInfoNameTv.setText(bean.getSelf().getNickname());
                                userInfoNumTv.setText(bean.getSelf().getFight_val());
                            }
                        }



                    } else {
                        setAdapterNull();
                    }
                }

                @Override
                public void onCodeError(int code, String msg) {
                    // Server error code: shows the server's message as an error toast, and the
                    // views keep what they showed before.
                    ToastUtil.showErrorToast(mContext, msg);
                }

                @Override
                public void onHttpError(ApiException e) {
                    // Request failure: shows the exception message as an error toast, and the
                    // views keep their previous content.
                    ToastUtil.showErrorToast(mContext, e.getMessage());
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }
            };
            RetrofitEngine.getInstence().API()
                    .getPkRankList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

        /**
         * Clears the rows and installs an empty view with the text 暂无排行～; a new empty view is
         * inflated on every call.
         */
        private void setAdapterNull() {
            adapter.setNewData(null);
            View emptyView = LayoutInflater.from(mContext)
                    .inflate(R.layout.empty_love_walll, null);
            TextView mEmptyTv = emptyView.findViewById(R.id.empty_love_wall_tv);
            mEmptyTv.setText("暂无排行～");
            adapter.setEmptyView(emptyView);
        }

        /**
         * Resets all three podium slots to the empty avatar, the 虚位以待 name, no value and no level
         * image, then fills one slot per entry. A list of two therefore leaves slot 3 in its
         * placeholder state. What a slot shows depends on selectType, which SelectTab sets before
         * the request goes out.
         */
        private void showTopInfo(List<PkRankListBean> listBean) {
            //重置 默认头像
            pkRankTabOneAv.setImageResource(R.mipmap.love_wall_volvo_empty_photo_bg);
            pkRankTabTwoAv.setImageResource(R.mipmap.love_wall_volvo_empty_photo_bg);
            pkRankTabThreeAv.setImageResource(R.mipmap.love_wall_volvo_empty_photo_bg);
            //重置 名字
            pkRankNameTab1Tv.setText("虚位以待");
            pkRankNameTab2Tv.setText("虚位以待");
            pkRankNameTab3Tv.setText("虚位以待");
            //重置 战力 值
            pkRankNumTab1Tv.setText("");
            pkRankNumTab2Tv.setText("");
            pkRankNumTab3Tv.setText("");
            //重置 等级
            pkRankLeveTab1Iv.setImageResource(0);
            pkRankLeveTab2Iv.setImageResource(0);
            pkRankLeveTab3Iv.setImageResource(0);

            for (int i = 0; i < listBean.size(); i++) {
                if (i == 0) {
                    // Tab 3 ranks rooms: the slot shows the room thumbnail, room name and win
                    // count, hides the level image and records the room id for onClick.
                    if (selectType == 3) {
                        oneRoomId = listBean.get(i).getRoom_id();
                        DFImage.getInstance().displayCircleImg(pkRankTabOneAv, listBean.get(i).getThumb());
                        pkRankNameTab1Tv.setText(listBean.get(i).getRoom_name());
                        pkRankNumTab1Tv.setText(listBean.get(i).getWin());
                        pkRankLeveTab1Iv.setVisibility(View.GONE);
                        pkRankAliasTab1Tv.setText("胜场");
                    } else {
                        // Tabs 1 and 2 rank users. The level image is made visible again because
                        // tab 3 may have hidden it, and the value is fight_val on tab 1 and win on
                        // tab 2.
                        pkRankLeveTab1Iv.setVisibility(View.VISIBLE);
                        if (selectType == 1) {
                            pkRankAliasTab1Tv.setText("战力");
                            pkRankNumTab1Tv.setText(listBean.get(i).getFight_val());
                        } else {
                            pkRankAliasTab1Tv.setText("胜场");
                            pkRankNumTab1Tv.setText(listBean.get(i).getWin());
                        }
                        // Recorded so that a tap on podium slot 1 opens this user.
                        oneId = listBean.get(i).getUid();
                        DFImage.getInstance().displayCircleImg(pkRankTabOneAv, listBean.get(i).getAvatar());
                        pkRankNameTab1Tv.setText(listBean.get(i).getNickname());
                        pkRankLeveTab1Iv.setImageResource(LevelUtils.getDrawable(String.valueOf(listBean.get(i).getNoble())));
                    }

                } else if (i == 1) {
                    // Same as slot 1, filling the slot-2 views from the second entry.
                    if (selectType == 3) {
                        twoRoomId = listBean.get(i).getRoom_id();
                        DFImage.getInstance().displayCircleImg(pkRankTabTwoAv, listBean.get(i).getThumb());
                        pkRankNameTab2Tv.setText(listBean.get(i).getRoom_name());
                        pkRankNumTab2Tv.setText(listBean.get(i).getWin());
                        pkRankLeveTab2Iv.setVisibility(View.GONE);
                        pkRankAliasTab2Tv.setText("胜场");
                    } else {
                        pkRankLeveTab2Iv.setVisibility(View.VISIBLE);
                        if (selectType == 1) {
                            pkRankAliasTab2Tv.setText("战力");
                            pkRankNumTab2Tv.setText(listBean.get(i).getFight_val());
                        } else {
                            pkRankAliasTab2Tv.setText("胜场");
                            pkRankNumTab2Tv.setText(listBean.get(i).getWin());
                        }
                        twoId = listBean.get(i).getUid();
                        DFImage.getInstance().displayCircleImg(pkRankTabTwoAv, listBean.get(i).getAvatar());
                        pkRankNameTab2Tv.setText(listBean.get(i).getNickname());
                        pkRankLeveTab2Iv.setImageResource(LevelUtils.getDrawable(String.valueOf(listBean.get(i).getNoble())));
                    }
                } else if (i == 2) {
                    // Same again for the third entry; no later entry reaches this loop, because
                    // both callers pass at most three.
                    if (selectType == 3) {
                        threeRoomId = listBean.get(i).getRoom_id();
                        DFImage.getInstance().displayCircleImg(pkRankTabThreeAv, listBean.get(i).getThumb());
                        pkRankNameTab3Tv.setText(listBean.get(i).getRoom_name());
                        pkRankNumTab3Tv.setText(listBean.get(i).getWin());
                        pkRankLeveTab3Iv.setVisibility(View.GONE);
                        pkRankAliasTab3Tv.setText("胜场");
                    } else {
                        pkRankLeveTab3Iv.setVisibility(View.VISIBLE);
                        if (selectType == 1) {
                            pkRankAliasTab3Tv.setText("战力");
                            pkRankNumTab3Tv.setText(listBean.get(i).getFight_val());
                        } else {
                            pkRankAliasTab3Tv.setText("胜场");
                            pkRankNumTab3Tv.setText(listBean.get(i).getWin());
                        }
                        threeId = listBean.get(i).getUid();
                        DFImage.getInstance().displayCircleImg(pkRankTabThreeAv, listBean.get(i).getAvatar());
                        pkRankNameTab3Tv.setText(listBean.get(i).getNickname());
                        pkRankLeveTab3Iv.setImageResource(LevelUtils.getDrawable(String.valueOf(listBean.get(i).getNoble())));
                    }
                }
            }
        }

        /**
         * Switches to tab 1, 2 or 3. It gives the chosen label white text and the selection
         * background, resets the other two labels, tells the adapter which type it shows, then
         * loads that ranking. Any other value only clears the ids and sets selectType before
         * requesting.
         */
        private void SelectTab(int type) {
            // Cleared before the request so that a podium tap before the response arrives does
            // nothing, instead of acting on the previous tab's entries.
            oneId = 0;
            twoId = 0;
            threeId = 0;
            oneRoomId = 0;
            twoRoomId = 0;
            threeRoomId = 0;

            switch (type) {
                case 1:
                    pkRankSelectBattleTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    pkRankSelectWinTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectTingwinTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectBattleTv.setBackgroundResource(R.mipmap.pk_rank_tab_select_bg);
                    pkRankSelectWinTv.setBackgroundResource(0);
                    pkRankSelectTingwinTv.setBackgroundResource(0);
                    // Only tab 1 shows the own-rank row, and here it becomes visible before its
                    // data has arrived.
                    userInfoRl.setVisibility(View.VISIBLE);
                    adapter.selectType(1);
                    break;
                case 2:
                    pkRankSelectBattleTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectWinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    pkRankSelectTingwinTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectBattleTv.setBackgroundResource(0);
                    pkRankSelectWinTv.setBackgroundResource(R.mipmap.pk_rank_tab_select_bg);
                    pkRankSelectTingwinTv.setBackgroundResource(0);
                    userInfoRl.setVisibility(View.GONE);
                    adapter.selectType(2);
                    break;
                case 3:
                    pkRankSelectBattleTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectWinTv.setTextColor(mContext.getResources().getColor(R.color.black_word));
                    pkRankSelectTingwinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    pkRankSelectBattleTv.setBackgroundResource(0);
                    pkRankSelectWinTv.setBackgroundResource(0);
                    pkRankSelectTingwinTv.setBackgroundResource(R.mipmap.pk_rank_tab_select_bg);
                    userInfoRl.setVisibility(View.GONE);
                    adapter.selectType(3);
                    break;
            }

            // Must be set before getRankInfo, because showTopInfo and both click handlers read it
            // when the response is shown and tapped.
            selectType = type;
            getRankInfo(type);
        }


        /**
         * Dispatches by view id. The three tab labels switch tabs and the close icon dismisses the
         * dialog. Each podium slot joins its room on tab 3 or opens its user on the other tabs,
         * and does nothing while its id is 0.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.pk_rank_select_battle_tv) {
                SelectTab(1);
            } else if (id == R.id.pk_rank_select_win_tv) {
                SelectTab(2);
            } else if (id == R.id.pk_rank_select_tingwin_tv) {
                SelectTab(3);
            } else if (id == R.id.pk_rank_close) {
                pkRankDialog.dismiss();
            } else if (id == R.id.pk_rank_tab_one_rl) {
                if (selectType == 3) {
                    if (oneRoomId != 0) {
                        IApp.getInstance().roomEngine.joinRoom(oneRoomId + "");
                        pkRankDialog.dismiss();
                    }
                } else {
                    if (oneId != 0) {
                        intentUserInfo(oneId);
                    }
                }

            } else if (id == R.id.pk_rank_tab_two_rl) {
                if (selectType == 3) {
                    if (twoRoomId != 0) {
                        IApp.getInstance().roomEngine.joinRoom(twoRoomId + "");
                        pkRankDialog.dismiss();
                    }
                } else {
                    if (twoId != 0) {
                        intentUserInfo(twoId);
                    }
                }
            } else if (id == R.id.pk_rank_tab_three_rl) {
                if (selectType == 3) {
                    if (threeRoomId != 0) {
                        IApp.getInstance().roomEngine.joinRoom(threeRoomId + "");
                        pkRankDialog.dismiss();
                    }
                } else {
                    if (threeId != 0) {
                        intentUserInfo(threeId);
                    }
                }

            }
        }
    }
}
