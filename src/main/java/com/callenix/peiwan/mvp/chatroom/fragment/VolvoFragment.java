/*
 * Shows a day and a week ranking inside a lazily loaded fragment. On first visibility it asks the
 * presenter for both rankings, adding the login token when there is one. VolvoRankSuccess splits
 * each ranking into its top three, which fill a podium in the list header, and the rest, which
 * feeds the RecyclerView. It also records per tab whether the ranking is empty and the caller's
 * own entry. headerType redraws the header, tab styles, list and own-rank bar for one tab. Header
 * and outer controls route through onClick or onViewClicked back into headerType, to a user's home
 * page, or to the rule overlay.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.VolvoAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankListBean;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankUserInfoBean;
import com.callenix.peiwan.mvp.chatroom.contract.VolvoRankContract;
import com.callenix.peiwan.mvp.chatroom.presenter.VolvoRankPresenter;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.TextUtils;
import com.callenix.peiwan.widget.AvatarFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view callback and as the click listener for controls inside the inflated
 * header, which ButterKnife bindings cannot reach.
 */
public class VolvoFragment extends LazyMvpFragment<VolvoRankPresenter> implements VolvoRankContract.VolvoRankView, View.OnClickListener {
    @BindView(R.id.volvo_rl)
    RecyclerView volvoRl;
    /**
     * Day entries after the top three; this is what the adapter lists. VolvoRankSuccess replaces
     * the reference, so headerType must hand it to the adapter again with setNewData.
     */
    private List<VolvoRankListBean> dayList = new ArrayList<>();
    private List<VolvoRankListBean> weekList = new ArrayList<>();
    /**
     * Day podium entries. With three or fewer entries it becomes the whole ranking list itself.
     * With more, the first three are appended, e.g. 10 entries leave 3 here and 7 in dayList.
     */
    private List<VolvoRankListBean> dayRankList = new ArrayList<>();
    private List<VolvoRankListBean> weekRankList = new ArrayList<>();
    private VolvoAdapter adapter;
    /**
     * Size of the day ranking before the split. headerType compares it with 30 to decide whether
     * the own-rank bar and footer appear.
     */
    private int dayNum = 0;
    private int weekNum = 0;
    /**
     * Header inflated once in initData. headerType looks up its children on every call, so
     * headerType must not run before initData.
     */
    private View view = null;
    private TextView volvoTabDayTv;
    private TextView volvoTabWeekTv;
    private ImageView volvoRuleIv;
    private int userDayRankNum = 0;
    private int userDayValus = 0;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    private int userWeekRankNum = 0;
    private int userWeekValus = 0;
    @BindView(R.id.volvo_user_info_rank_tv)
    TextView volvoUserInfoRankTv;
    @BindView(R.id.volvo_user_info_rank_iv)
    ImageView volvoUserInfoRankIv;
    @BindView(R.id.volvo_user_info_num_tv)
    TextView volvoUserInfoNumTv;
    @BindView(R.id.volvo_user_info_photo_iv)
    ImageView volvoUserInfoPhotoIv;
    @BindView(R.id.volvo_user_info_name_tv)
    TextView volvoUserInfoNameTv;
    @BindView(R.id.volvo_user_info_leve_iv)
    ImageView volvoUserInfoLeveIv;
    @BindView(R.id.volvo_user_info_lh_tv)
    TextView volvoUserInfoLhTv;
    @BindView(R.id.volvo_user_info_lh_rl)
    RelativeLayout volvoUserInfoLhRl;
    @BindView(R.id.volvo_user_info_rl)
    RelativeLayout volvoUserInfoRl;
    @BindView(R.id.volvo_rank_tab_day_tv)
    TextView volvoRankTabDayTv;
    @BindView(R.id.volvo_rank_tab_week_tv)
    TextView volvoRankTabWeekTv;
    @BindView(R.id.volvo_rank_rule_iv)
    ImageView volvoRankRuleIv;
    /**
     * Caller's own day entry from the response. It stays null when the response has none, which
     * keeps the own-rank bar hidden for that tab.
     */
    private VolvoRankUserInfoBean dayUserInfo;
    private VolvoRankUserInfoBean weekUserInfo;
    /**
     * Footer carrying the top-30 note; null until userInfoRank first adds one.
     */
    private View footerView = null;
    @BindView(R.id.volvo_empty_ll)
    LinearLayout volvoEmptyLl;
    @BindView(R.id.volvo_rank_tab_rl)
    RelativeLayout volvoRankTabRl;
    @BindView(R.id.volvo_rule_colse_iv)
    ImageView volvoRuleColseIv;
    @BindView(R.id.volvo_rule_colse_rl)
    RelativeLayout volvoRuleColseRl;
    /**
     * True when that tab's part of the response is missing or its ranking is empty. headerType
     * then shows the empty layout and returns before filling the podium.
     */
    private boolean isEmptyDay = false;
    private boolean isEmptyWeek = false;
    /**
     * Uids of the three podium slots, set in headerType. An empty string makes a tap on that slot
     * do nothing.
     */
    private String oneId = "";
    private String twoId = "";
    private String threeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuhao_bang;
    }

    @Override
    protected void initData() {
        // Own-rank bar stays hidden until headerType finds a tab that qualifies for it.
        volvoUserInfoRl.setVisibility(View.GONE);
        //初始化适配器
        volvoRl.setLayoutManager(new LinearLayoutManager(mContext));
        // Adapter starts on the initial empty dayList. VolvoRankSuccess swaps in a new list, so
        // headerType passes the current one with setNewData.
        adapter = new VolvoAdapter(dayList);
        volvoRl.setAdapter(adapter);
        //选择头部
        view = LayoutInflater.from(mContext).inflate(R.layout.header_volvo_tab, null);
        adapter.addHeaderView(view);


    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter shadows the field, so the field is reached
            // through VolvoFragment.this. The tapped row's uid is turned into a string to open
            // that user's home page.
            IApp.getExternalCall().jumpPWHome(mContext, "" + VolvoFragment.this.adapter.getData().get(position).getUid());

        });
    }

    @Override
    public void VolvoRankSuccess(VolvoRankBean bean) {
        if (bean.getDay() != null) {
            if (bean.getDay().getRank().size()>0) {
                isEmptyDay=false;
                dayNum = bean.getDay().getRank().size();
                dayList = bean.getDay().getRank();
                // Three or fewer entries: the podium takes the list by reference and the scrolling
                // list becomes empty, e.g. 2 entries fill two slots and leave no rows.
                if (dayList.size() <= 3) {
                    dayRankList = dayList;
                    dayList = new ArrayList<>();
                } else {
                    // Runs three times, each time moving the current head into the podium list, so
                    // afterwards dayList starts at the fourth-ranked entry.
                    for (int i = 0; i <= 2; i++) {
                        dayRankList.add(dayList.get(0));
                        dayList.remove(0);
                    }
                }
            } else {
                // Empty ranking: the list is hidden and the outer tab bar shown, since the header
                // with the other tab controls sits inside the hidden list.
                volvoRl.setVisibility(View.INVISIBLE);
                volvoEmptyLl.setVisibility(View.VISIBLE);
                isEmptyDay=true;
                volvoRankTabRl.setVisibility(View.VISIBLE);
            }
            // The own entry is kept even when the ranking itself is empty.
            if (bean.getDay().getUser_info() != null) {
                dayUserInfo=bean.getDay().getUser_info();
            }
        } else {
            // A missing day part is handled the same way as an empty day ranking.
            volvoRl.setVisibility(View.INVISIBLE);
            volvoEmptyLl.setVisibility(View.VISIBLE);
            isEmptyDay=true;
            volvoRankTabRl.setVisibility(View.VISIBLE);
        }
        // Week handling mirrors the day branch, but its empty-ranking case leaves the outer tab
        // bar's visibility alone.
        if (bean.getWeek() != null) {
            if (bean.getWeek().getRank().size()>0) {
                isEmptyWeek=false;
                weekNum = bean.getWeek().getRank().size();
                weekList = bean.getWeek().getRank();
                if (weekList.size() <= 3) {
                    weekRankList = weekList;
                    weekList = new ArrayList<>();
                } else {
                    for (int i = 0; i <= 2; i++) {
                        weekRankList.add(weekList.get(0));
                        weekList.remove(0);
                    }
                }
            } else {
                volvoRl.setVisibility(View.INVISIBLE);
                volvoEmptyLl.setVisibility(View.VISIBLE);
                isEmptyWeek=true;
            }
            if (bean.getWeek().getUser_info() != null) {
                weekUserInfo =bean.getWeek().getUser_info();
            }
        } else {
            volvoRl.setVisibility(View.INVISIBLE);
            volvoEmptyLl.setVisibility(View.VISIBLE);
            volvoRankTabWeekTv.setVisibility(View.VISIBLE);
            isEmptyWeek=true;
        }
        // After each response the day tab is drawn first, using the day podium list.
        headerType(dayRankList, 1);
    }

    @Override
    public void VolvoRankError(String msg) {
        // Only a toast is shown; views keep whatever state they already had.
        showErrorToast(msg);
    }

    @Override
    protected VolvoRankPresenter createPresenter() {
        return new VolvoRankPresenter(this);
    }

    /**
     * Left empty, so the ranking loads only once per fragment and is not refreshed when the user
     * comes back.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The token is added only when logged in; otherwise the request is sent with an empty map.
        Map<String, String> map = new HashMap<>();
        if (LoginUtils.isLogin()) {
            map.put("token", LoginUtils.getToken(mContext));
        }
        mPresenter.getVolvoRank(map);
    }

    //切换日榜/周榜，刷新头部前三名和列表
    private void headerType(List<VolvoRankListBean> list, int num) {
        volvoTabDayTv = view.findViewById(R.id.volvo_tab_day_tv);
        volvoTabWeekTv = view.findViewById(R.id.volvo_tab_week_tv);
        volvoRuleIv = view.findViewById(R.id.volvo_rule_iv);
        RelativeLayout volvoTabTwoRl = view.findViewById(R.id.volvo_tab_two_rl);
        AvatarFrameView volvoTabTwoAv = view.findViewById(R.id.volvo_tab_two_av);
        RelativeLayout headerVolvoLhTab2Rl = view.findViewById(R.id.header_volvo_lh_tab2_rl);
        TextView headerVolvoLhTab2Tv = view.findViewById(R.id.header_volvo_lh_tab2_tv);
        TextView headerVolvoNameTab2Tv = view.findViewById(R.id.header_volvo_name_tab2_tv);
        TextView headerVolvoNumTab2Tv = view.findViewById(R.id.header_volvo_num_tab2_tv);
        ImageView headerVolvoLeveTab2Iv = view.findViewById(R.id.header_volvo_leve_tab2_iv);
        RelativeLayout volvoTabOneRl = view.findViewById(R.id.volvo_tab_one_rl);
        AvatarFrameView volvoTabOneAv = view.findViewById(R.id.volvo_tab_one_av);
        RelativeLayout headerVolvoLhTab1Rl = view.findViewById(R.id.header_volvo_lh_tab1_rl);
        TextView headerVolvoLhTab1Tv = view.findViewById(R.id.header_volvo_lh_tab1_tv);
        TextView headerVolvoNameTab1Tv = view.findViewById(R.id.header_volvo_name_tab1_tv);
        TextView headerVolvoNumTab1Tv = view.findViewById(R.id.header_volvo_num_tab1_tv);
        ImageView headerVolvoLeveTab1Iv = view.findViewById(R.id.header_volvo_leve_tab1_iv);
        RelativeLayout volvoTabThreeRl = view.findViewById(R.id.volvo_tab_three_rl);
        AvatarFrameView volvoTabThreeAv = view.findViewById(R.id.volvo_tab_three_av);
        RelativeLayout headerVolvoLhTab3Rl = view.findViewById(R.id.header_volvo_lh_tab3_rl);
        TextView headerVolvoLhTab3Tv = view.findViewById(R.id.header_volvo_lh_tab3_tv);
        TextView headerVolvoNameTab3Tv = view.findViewById(R.id.header_volvo_name_tab3_tv);
        TextView headerVolvoNumTab3Tv = view.findViewById(R.id.header_volvo_num_tab3_tv);
        ImageView headerVolvoLeveTab3Iv = view.findViewById(R.id.header_volvo_leve_tab3_iv);
        // Every slot is reset to a placeholder avatar, placeholder name, hidden badge, empty value
        // and no level icon, so a tab with fewer than three entries shows no leftovers from the
        // other tab.
        volvoTabTwoAv.setAvatar(R.mipmap.love_wall_volvo_empty_photo_bg);
        volvoTabOneAv.setAvatar(R.mipmap.love_wall_volvo_empty_photo_bg);
        volvoTabThreeAv.setAvatar(R.mipmap.love_wall_volvo_empty_photo_bg);
        headerVolvoNameTab2Tv.setText("虚位以待");
        headerVolvoNameTab1Tv.setText("虚位以待");
        headerVolvoNameTab3Tv.setText("虚位以待");
        headerVolvoLhTab3Rl.setVisibility(View.INVISIBLE);
        headerVolvoLhTab2Rl.setVisibility(View.INVISIBLE);
        headerVolvoLhTab1Rl.setVisibility(View.INVISIBLE);
        headerVolvoNumTab3Tv.setText("");
        headerVolvoNumTab2Tv.setText("");
        headerVolvoNumTab1Tv.setText("");
        headerVolvoLeveTab1Iv.setImageResource(0);
        headerVolvoLeveTab2Iv.setImageResource(0);
        headerVolvoLeveTab3Iv.setImageResource(0);
        // Own-rank bar is hidden by default; only a tab meeting the 30-entry rule turns it back
        // on.
        volvoUserInfoRl.setVisibility(View.GONE);
        if (num == 1) {
            // Selected tab gets highlighted text and the rounded background; the other gets white
            // text and no background. Header tabs and outer tab bar are kept in step.
            volvoTabDayTv.setTextColor(Color.parseColor("#FFD58D22"));
            volvoTabDayTv.setBackgroundResource(R.drawable.round_volvo_tab_select);//日榜
            volvoTabWeekTv.setTextColor(Color.parseColor("#FFFFFF"));
            volvoTabWeekTv.setBackgroundResource(0);
            volvoRankTabDayTv.setTextColor(Color.parseColor("#FFD58D22"));
            volvoRankTabDayTv.setBackgroundResource(R.drawable.round_volvo_tab_select);//日榜
            volvoRankTabWeekTv.setTextColor(Color.parseColor("#FFFFFF"));
            volvoRankTabWeekTv.setBackgroundResource(0);
            // Set before the empty check, so switching to an empty day tab still drops the week
            // rows.
            adapter.setNewData(dayList);
            // Early return skips podium filling and listener wiring, so the podium stays at its
            // placeholders.
            if (isEmptyDay){
                volvoRl.setVisibility(View.INVISIBLE);
                volvoEmptyLl.setVisibility(View.VISIBLE);
                volvoRankTabRl.setVisibility(View.VISIBLE);
                return;
            }else {
                volvoRl.setVisibility(View.VISIBLE);
                volvoEmptyLl.setVisibility(View.GONE);
                volvoRankTabRl.setVisibility(View.GONE);
                // At 30 or more entries with an own-user entry, the own-rank bar and the "top 30
                // only" footer are shown. Otherwise, any footer left from the other tab is removed.
                if (dayNum >= 30 && dayUserInfo != null) {
                    // The day counts passed along are not read inside userInfoRank; the bar is
                    // filled from dayUserInfo alone.
                    volvoUserInfoRl.setVisibility(View.VISIBLE);
                    userInfoRank(dayUserInfo, userDayRankNum, userDayValus);
                } else {
                    if (footerView != null) {
                        adapter.removeFooterView(footerView);
                    }

                }
            }

        } else {
            volvoTabWeekTv.setTextColor(Color.parseColor("#FFD58D22"));
            volvoTabWeekTv.setBackgroundResource(R.drawable.round_volvo_tab_select);//周榜
            volvoTabDayTv.setTextColor(Color.parseColor("#FFFFFF"));
            volvoTabDayTv.setBackgroundResource(0);
            volvoRankTabWeekTv.setTextColor(Color.parseColor("#FFD58D22"));
            volvoRankTabWeekTv.setBackgroundResource(R.drawable.round_volvo_tab_select);//周榜
            volvoRankTabDayTv.setTextColor(Color.parseColor("#FFFFFF"));
            volvoRankTabDayTv.setBackgroundResource(0);
            // No week rows beyond the podium: the adapter is cleared and a freshly inflated empty
            // view with a prompt text is set, e.g. a 3-entry week ranking.
            if (weekList.size()==0){
                adapter.setNewData(null);
                View View = LayoutInflater.from(mContext).inflate(R.layout.empty_love_walll, null);
                TextView textView=View.findViewById(R.id.empty_love_wall_tv);
                textView.setText("收个小礼物，即可成为最闪耀的那个人！");
                adapter.setEmptyView(View);

            }else {
                adapter.setNewData(weekList);

            }
            // Same early return as the day branch when the week ranking is empty.
            if (isEmptyWeek){
                volvoRl.setVisibility(View.INVISIBLE);
                volvoEmptyLl.setVisibility(View.VISIBLE);
                volvoRankTabRl.setVisibility(View.VISIBLE);
                return;
            }else {
                volvoRl.setVisibility(View.VISIBLE);
                volvoEmptyLl.setVisibility(View.GONE);
                volvoRankTabRl.setVisibility(View.GONE);
                // Same rule as the day tab, e.g. 35 week entries plus an own entry show the bar
                // and footer, while 29 entries drop any footer.
                if (weekNum >= 30 && weekUserInfo != null) {
                    volvoUserInfoRl.setVisibility(View.VISIBLE);
                    userInfoRank(weekUserInfo, userWeekRankNum, userWeekValus);
                } else {
                    if (footerView != null) {
                        adapter.removeFooterView(footerView);
                    }
                }
            }

        }
        // Slots follow list order: index 0 fills slot one, 1 slot two, 2 slot three. Entries past
        // index 2 are ignored, and missing ones leave placeholders.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                oneId=list.get(i).getUid();
                volvoTabOneAv.setAvatar(list.get(i).getAvatar());
                // Each place gets its own avatar frame.
                volvoTabOneAv.setFrame(R.mipmap.love_wall_volvo_tab1_fram);
                headerVolvoNameTab1Tv.setText(list.get(i).getNickname());
                // The hot value goes through TextUtils for formatting instead of a plain setText.
                TextUtils.setTextHotValues(headerVolvoNumTab1Tv,list.get(i).getValue());
                headerVolvoLeveTab1Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));//贵族勋章
                // A nonzero vip_uid shows the badge with that number. Zero makes it INVISIBLE, so
                // it still keeps its space in the layout.
                if (list.get(i).getVip_uid() != 0) {
                    headerVolvoLhTab1Rl.setVisibility(View.VISIBLE);
                    headerVolvoLhTab1Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerVolvoLhTab1Rl.setVisibility(View.INVISIBLE);
                }
            } else if (i == 1) {
                twoId=list.get(i).getUid();
                volvoTabTwoAv.setAvatar(list.get(i).getAvatar());
                volvoTabTwoAv.setFrame(R.mipmap.love_wall_volvo_tab2_fram);
                headerVolvoNameTab2Tv.setText(list.get(i).getNickname());
                headerVolvoLeveTab2Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));//贵族勋章
                TextUtils.setTextHotValues(headerVolvoNumTab2Tv,list.get(i).getValue());
                if (list.get(i).getVip_uid() != 0) {
                    headerVolvoLhTab2Rl.setVisibility(View.VISIBLE);
                    headerVolvoLhTab2Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerVolvoLhTab2Rl.setVisibility(View.INVISIBLE);
                }
            } else if (i == 2) {
                threeId=list.get(i).getUid();
                volvoTabThreeAv.setAvatar(list.get(i).getAvatar());
                volvoTabThreeAv.setFrame(R.mipmap.love_wall_volvo_tab3_fram);
                headerVolvoNameTab3Tv.setText(list.get(i).getNickname());
                headerVolvoLeveTab3Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));//贵族勋章
                TextUtils.setTextHotValues(headerVolvoNumTab3Tv,list.get(i).getValue());
                if (list.get(i).getVip_uid() != 0) {
                    headerVolvoLhTab3Rl.setVisibility(View.VISIBLE);
                    headerVolvoLhTab3Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerVolvoLhTab3Rl.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Reattached on each call that gets this far; all of them are handled in onClick.
        volvoTabTwoRl.setOnClickListener(this);
        volvoTabOneRl.setOnClickListener(this);
        volvoTabDayTv.setOnClickListener(this);
        volvoTabWeekTv.setOnClickListener(this);
        volvoTabThreeRl.setOnClickListener(this);
        volvoRuleIv.setOnClickListener(this);
    }

    //排名
    private void userInfoRank(VolvoRankUserInfoBean info, int num, int values) {
        // Defaults to the medal icon; branches for other ranks switch back to the text view.
        volvoUserInfoRankTv.setVisibility(View.GONE);
        volvoUserInfoRankIv.setVisibility(View.VISIBLE);
        // The formatted gap is written first because every branch reads this text back and wraps
        // it in a sentence; moving this line below the branches would lose the number.
        TextUtils.setTextHotValues(volvoUserInfoNumTv,info.getDiff_value());
        // Rank 1 reports how far second place is behind. Ranks 2 and 3 get their own icons and the
        // gap to the place in getDiff_rank.
        if ("1".equals(info.getRank())) {
            volvoUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_one);
            volvoUserInfoNumTv.setText("第二名距离你差" + volvoUserInfoNumTv.getText().toString());
        } else if ("2".equals(info.getRank())) {
            volvoUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_two);
            volvoUserInfoNumTv.setText("距离第" + info.getDiff_rank() + "名差" + volvoUserInfoNumTv.getText().toString());
        } else if ("3".equals(info.getRank())) {
            volvoUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_three);
            volvoUserInfoNumTv.setText("距离第" + info.getDiff_rank() + "名差" + volvoUserInfoNumTv.getText().toString());
        } else if ("100".equals(info.getRank())) {
            volvoUserInfoRankIv.setVisibility(View.GONE);
            volvoUserInfoRankTv.setVisibility(View.VISIBLE);
            volvoUserInfoRankTv.setText("99+");
            volvoUserInfoNumTv.setText("距离上榜差" + volvoUserInfoNumTv.getText().toString());
        } else {
            volvoUserInfoRankIv.setVisibility(View.GONE);
            volvoUserInfoRankTv.setVisibility(View.VISIBLE);
            volvoUserInfoRankTv.setText(info.getRank() + "");
            volvoUserInfoNumTv.setText("距离第" + info.getDiff_rank() + "名差" + volvoUserInfoNumTv.getText().toString());
        }
        // The own avatar is loaded as a circle through DFImage, unlike the podium slots, which use
        // AvatarFrameView.
        DFImage.getInstance().displayCircleImg(volvoUserInfoPhotoIv, info.getAvatar());
        volvoUserInfoNameTv.setText(info.getNickname());
        volvoUserInfoLeveIv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(info.getNoble_id())));//贵族勋章
        // Unlike the podium, this badge is GONE when vip_uid is zero, so the row closes up.
        if (info.getVip_uid() != 0) {
            volvoUserInfoLhRl.setVisibility(View.VISIBLE);
            volvoUserInfoLhTv.setText(info.getVip_uid() + "");
        } else {
            volvoUserInfoLhRl.setVisibility(View.GONE);
        }
        // A new footer is inflated on each call. Removing the previous one first keeps a single
        // footer when tabs are switched repeatedly.
        if (footerView == null) {
            footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            adapter.addFooterView(footerView);
        } else {
            adapter.removeFooterView(footerView);
            footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            adapter.addFooterView(footerView);
        }
        // Text is set on whichever footer was just added.
        TextView textView=footerView.findViewById(R.id.footer_tv);
        textView.setText("只展示榜单前30名哦");
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        switch (v.getId()) {
            // Podium slot taps; a slot whose uid was never set is ignored.
            case R.id.volvo_tab_one_rl:
                if (oneId.isEmpty()){
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, oneId + "");
                break;
            case R.id.volvo_tab_two_rl:
                if (twoId.isEmpty()){
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, twoId + "");
                break;
            case R.id.volvo_tab_three_rl:
                if (threeId.isEmpty()){
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, threeId + "");
                break;
            // Header tab taps redraw the header and list for that tab.
            case R.id.volvo_tab_day_tv:
                headerType(dayRankList, 1);
                break;
            case R.id.volvo_tab_week_tv:
                headerType(weekRankList, 2);
                break;
            // Opens the rule overlay; it is closed only through onViewClicked.
            case R.id.volvo_rule_iv:
                volvoRuleColseRl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * ButterKnife-bound controls outside the list: the outer tab bar mirrors the header tabs, and
     * the close icon hides the rule overlay.
     */
    @OnClick({R.id.volvo_rank_tab_day_tv, R.id.volvo_rank_tab_week_tv, R.id.volvo_rank_rule_iv, R.id.volvo_rule_colse_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.volvo_rank_tab_day_tv:
                headerType(dayRankList, 1);
                break;
            case R.id.volvo_rank_tab_week_tv:
                headerType(weekRankList, 2);
                break;
            case R.id.volvo_rank_rule_iv:
                volvoRuleColseRl.setVisibility(View.VISIBLE);
                break;
            // Hides the rule overlay opened from either rule icon.
            case R.id.volvo_rule_colse_iv:
                volvoRuleColseRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
