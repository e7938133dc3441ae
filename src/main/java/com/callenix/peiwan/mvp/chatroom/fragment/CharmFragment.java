/*
 * Shows a charm leaderboard with day and week tabs. On first visibility it asks the presenter for
 * the rankings, and the success callback splits each ranking into a top-three list for the podium
 * header and a remaining list for the RecyclerView. headerType redraws the shared header, the tab
 * highlights, the list data, the empty state and the current user's bar for the selected tab, and
 * every tab click runs it again. The uids it stores for the podium slots are read later by the
 * click handler to open a profile. Clicks arrive two ways: ButterKnife bindings for the standalone
 * tab bar and the rule panel, and a plain OnClickListener for views inside the manually inflated
 * header.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.CharmAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankListBean;
import com.callenix.peiwan.mvp.chatroom.bean.VolvoRankUserInfoBean;
import com.callenix.peiwan.mvp.chatroom.contract.CharmRankContract;
import com.callenix.peiwan.mvp.chatroom.presenter.CharmRankPresenter;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.TextUtils;
import com.callenix.peiwan.widget.AvatarFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * createPresenter builds the presenter with this fragment as its view, so CharmRankSuccess and
 * CharmRankError are the callbacks for the request made in onFirstUserVisible.
 */
public class CharmFragment extends LazyMvpFragment<CharmRankPresenter> implements CharmRankContract.CharmRankView, View.OnClickListener {
    @BindView(R.id.charm_rank_tab_day_tv)
    TextView charmTabDayTv;
    @BindView(R.id.charm_rank_tab_rl)
    RelativeLayout charmRankTabRl;
    @BindView(R.id.charm_rank_tab_week_tv)
    TextView charmTabWeekTv;
    @BindView(R.id.charm_rl)
    RecyclerView charmRl;
    @BindView(R.id.charm_rank_rule_iv)
    ImageView charmRuleIv;
    @BindView(R.id.charm_rule_colse_iv)
    ImageView charmRuleColseIv;
    @BindView(R.id.charm_rule_colse_rl)
    RelativeLayout charmRuleColseRl;
    @BindView(R.id.charm_user_info_photo_iv)
    ImageView charmUserInfoPhotoIv;
    @BindView(R.id.charm_user_info_name_tv)
    TextView charmUserInfoNameTv;
    @BindView(R.id.charm_user_info_leve_iv)
    ImageView charmUserInfoLeveIv;
    @BindView(R.id.charm_user_info_lh_tv)
    TextView charmUserInfoLhTv;
    @BindView(R.id.charm_user_info_lh_rl)
    RelativeLayout charmUserInfoLhRl;
    @BindView(R.id.charm_user_info_rank_iv)
    ImageView charmUserInfoRankIv;
    @BindView(R.id.charm_user_info_rank_tv)
    TextView charmUserInfoRankTv;
    @BindView(R.id.charm_user_info_num_tv)
    TextView charmUserInfoNumTv;
    @BindView(R.id.charm_user_info_rl)
    RelativeLayout charmUserInfoRl;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.charm_empty_ll)
    LinearLayout charmEmptyLl;
    /**
     * List bodies shown in the RecyclerView; after CharmRankSuccess they hold only the entries
     * after the first three of each ranking.
     */
    private List<VolvoRankListBean> dayList = new ArrayList<>();
    private List<VolvoRankListBean> weekList = new ArrayList<>();
    /**
     * Top entries of each ranking, drawn in the header podium. When a ranking has more than three
     * entries they are added to, not replaced.
     */
    private List<VolvoRankListBean> dayRankList = new ArrayList<>();
    private List<VolvoRankListBean> weekRankList = new ArrayList<>();
    private CharmAdapter adapter;
    /**
     * Total entry counts of the day and week rankings, including the top three. headerType shows
     * the user bar only when a count reaches 30.
     */
    private int dayNum = 0;
    private int weekNum = 0;
    private View view = null;
    private int userDayRankNum = 0;
    private int userDayValus = 0;
    private int userWeekRankNum = 0;
    private int userWeekValus = 0;
    /**
     * Current user's position in each ranking, stored only when the response includes it, and
     * passed to userInfoRank.
     */
    private VolvoRankUserInfoBean dayUserInfo;
    private VolvoRankUserInfoBean weekUserInfo;
    /**
     * Footer attached by userInfoRank; headerType detaches it when the selected ranking has fewer
     * than 30 entries.
     */
    private View footerView = null;
    /**
     * Set when a ranking comes back empty, and for week also when it is missing. headerType then
     * shows the empty layout and returns before drawing the podium.
     */
    private boolean isEmptyDay = false;
    private boolean isEmptyWeek = false;

    /**
     * Uids of the three podium slots, set by headerType only for slots that receive an entry. An
     * empty string makes onClick ignore a tap on that slot.
     */
    private String oneId = "";
    private String twoId = "";
    private String threeId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm;
    }

    /**
     * Runs before any data arrives. The adapter starts on the empty dayList, and the header
     * holding the podium and tabs is attached once here and reused by every headerType call.
     */
    @Override
    protected void initData() {
        charmUserInfoRl.setVisibility(View.GONE);
        charmRl.setLayoutManager(new LinearLayoutManager(mContext));
        // CharmRankSuccess later reassigns dayList, so the RecyclerView only shows new data once
        // headerType calls setNewData.
        adapter = new CharmAdapter(dayList);
        charmRl.setAdapter(adapter);

        // The header is inflated without a parent and kept in view, so headerType can look up its
        // podium and tab children on each redraw.
        view = LayoutInflater.from(mContext).inflate(R.layout.header_charm_tab, null);
        adapter.addHeaderView(view);
    }

    @Override
    protected void initListener() {
        // Taps on child views of a list row open that user's home page. The uid is read from the
        // adapter's current data at the clicked position, which is the body list after the top
        // three were removed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified this is needed because the callback parameter named adapter hides
                // the field.
                IApp.getExternalCall().jumpPWHome(mContext, CharmFragment.this.adapter.getData().get(position).getUid() + "");
            }
        });
    }


    /**
     * Splits each ranking from the response. With more than three entries, the first three are
     * moved from the front of the body list into the podium list. For example, five day entries
     * leave entries one to three in dayRankList and entries four and five in dayList, with dayNum
     * 5. With three or fewer entries, the whole ranking becomes the podium list and the body list
     * becomes a new empty list. It ends by drawing the day tab.
     */
    @Override
    public void CharmRankSuccess(VolvoRankBean bean) {
        // A null day block leaves all day state from earlier responses unchanged.
        if (bean.getDay() != null) {
            if (bean.getDay().getRank().size() > 0) {
                isEmptyDay = false;
                dayNum = bean.getDay().getRank().size();
                //日榜单
                dayNum = bean.getDay().getRank().size();
                dayList = bean.getDay().getRank();
                if (dayList.size() <= 3) {
                    dayRankList = dayList;
                    dayList = new ArrayList<>();
                } else {
                    //前三名移到头部
                    int size = 2;
                    for (int i = 0; i <= size; i++) {
                        dayRankList.add(dayList.get(0));
                        dayList.remove(0);
                    }
                }
            } else {
                // headerType(…, 1) at the end sets these views again from isEmptyDay, so for the
                // first screen the flag is what decides.
                charmRl.setVisibility(View.INVISIBLE);
                charmEmptyLl.setVisibility(View.VISIBLE);
                isEmptyDay = true;
            }
            // A missing user_info keeps the previously stored value.
            if (bean.getDay().getUser_info() != null) {
                dayUserInfo = bean.getDay().getUser_info();
            }
        }
        if (bean.getWeek() != null) {
            if (bean.getWeek().getRank().size() > 0) {
                isEmptyWeek = false;
                weekNum = bean.getWeek().getRank().size();
                //周榜单
                weekList = bean.getWeek().getRank();
                if (weekList.size() <= 3) {
                    weekRankList = weekList;
                    weekList = new ArrayList<>();
                } else {
                    int size = 2;
                    for (int i = 0; i <= size; i++) {
                        weekRankList.add(weekList.get(0));
                        weekList.remove(0);
                    }
                }
            } else {
                charmRl.setVisibility(View.INVISIBLE);
                charmEmptyLl.setVisibility(View.VISIBLE);
                isEmptyWeek = true;
            }

            if (bean.getWeek().getUser_info() != null) {
                weekUserInfo = bean.getWeek().getUser_info();
            }
        } else {
            charmRl.setVisibility(View.INVISIBLE);
            charmEmptyLl.setVisibility(View.VISIBLE);
            isEmptyWeek = true;
        }

        // The day tab is always the one shown first after a response.
        headerType(dayRankList, 1);

    }

    @Override
    public void CharmRankError(String err) {
        // Errors only produce a toast. No view state changes, so the screen keeps whatever it last
        // showed.
        showErrorToast(err);
    }

    /**
     * Redraws the header and list for one tab. Type 1 selects day, any other value selects week,
     * and list is that tab's podium list. Every podium slot is first reset to its placeholder
     * state, so slots beyond the list's size stay as placeholders. For example, a two-entry list
     * fills slots one and two and leaves slot three with the empty avatar and placeholder name.
     */
    private void headerType(List<VolvoRankListBean> list, int type) {
        //header
        TextView charmRankTabDayTv = view.findViewById(R.id.charm_tab_day_tv);
        TextView charmRankTabWeekTv = view.findViewById(R.id.charm_tab_week_tv);
        ImageView charmRankRuleIv = view.findViewById(R.id.charm_rule_iv);


        RelativeLayout charmRankTabTwoRl = view.findViewById(R.id.charm_tab_two_rl);
        AvatarFrameView charmRankTabTwoAv = view.findViewById(R.id.charm_tab_two_av);
        RelativeLayout headerCharmLhTab2Rl = view.findViewById(R.id.header_charm_lh_tab2_rl);
        TextView headerCharmLhTab2Tv = view.findViewById(R.id.header_charm_lh_tab2_tv);
        TextView headerCharmNameTab2Tv = view.findViewById(R.id.header_charm_name_tab2_tv);
        TextView headerCharmNumTab2Tv = view.findViewById(R.id.header_charm_num_tab2_tv);
        ImageView headerCharmLeveTab2Iv = view.findViewById(R.id.header_charm_leve_tab2_iv);

        RelativeLayout charmRankTabOneRl = view.findViewById(R.id.charm_tab_one_rl);
        AvatarFrameView charmRankTabOneAv = view.findViewById(R.id.charm_tab_one_av);
        RelativeLayout headerCharmLhTab1Rl = view.findViewById(R.id.header_charm_lh_tab1_rl);
        TextView headerCharmLhTab1Tv = view.findViewById(R.id.header_charm_lh_tab1_tv);
        TextView headerCharmNameTab1Tv = view.findViewById(R.id.header_charm_name_tab1_tv);
        TextView headerCharmNumTab1Tv = view.findViewById(R.id.header_charm_num_tab1_tv);
        ImageView headerCharmLeveTab1Iv = view.findViewById(R.id.header_charm_leve_tab1_iv);


        RelativeLayout charmRankTabThreeRl = view.findViewById(R.id.charm_tab_three_rl);
        AvatarFrameView charmRankTabThreeAv = view.findViewById(R.id.charm_tab_three_av);
        RelativeLayout headerCharmLhTab3Rl = view.findViewById(R.id.header_charm_lh_tab3_rl);
        TextView headerCharmLhTab3Tv = view.findViewById(R.id.header_charm_lh_tab3_tv);
        TextView headerCharmNameTab3Tv = view.findViewById(R.id.header_charm_name_tab3_tv);
        TextView headerCharmNumTab3Tv = view.findViewById(R.id.header_charm_num_tab3_tv);
        ImageView headerCharmLeveTab3Iv = view.findViewById(R.id.header_charm_leve_tab3_iv);
        //空字段
        charmRankTabTwoAv.setAvatar(R.mipmap.love_wall_charm_empty_photo_bg);
        charmRankTabOneAv.setAvatar(R.mipmap.love_wall_charm_empty_photo_bg);
        charmRankTabThreeAv.setAvatar(R.mipmap.love_wall_charm_empty_photo_bg);
        headerCharmNameTab2Tv.setText("虚位以待");
        headerCharmNameTab1Tv.setText("虚位以待");
        headerCharmNameTab3Tv.setText("虚位以待");

        headerCharmLhTab3Rl.setVisibility(View.INVISIBLE);
        headerCharmLhTab2Rl.setVisibility(View.INVISIBLE);
        headerCharmLhTab1Rl.setVisibility(View.INVISIBLE);
        // The user bar is hidden here and shown again only when the selected ranking has at least
        // 30 entries.
        charmUserInfoRl.setVisibility(View.GONE);

        headerCharmNumTab3Tv.setText("");
        headerCharmNumTab2Tv.setText("");
        headerCharmNumTab1Tv.setText("");

        headerCharmLeveTab1Iv.setImageResource(0);
        headerCharmLeveTab2Iv.setImageResource(0);
        headerCharmLeveTab3Iv.setImageResource(0);


        // Both tab sets are highlighted together, the standalone bar outside the list and the copy
        // inside the header, so they agree whichever one is visible.
        if (type == 1) {
            charmTabDayTv.setTextColor(Color.parseColor("#FF7E63E2"));
            charmTabDayTv.setBackgroundResource(R.drawable.round_volvo_tab_select);
            charmTabWeekTv.setTextColor(Color.parseColor("#FFFFFF"));
            charmTabWeekTv.setBackgroundResource(0);

            charmRankTabDayTv.setTextColor(Color.parseColor("#FF7E63E2"));
            charmRankTabDayTv.setBackgroundResource(R.drawable.round_volvo_tab_select);
            charmRankTabWeekTv.setTextColor(Color.parseColor("#FFFFFF"));
            charmRankTabWeekTv.setBackgroundResource(0);

            // The day body can be empty when the ranking has three or fewer entries; then only the
            // header shows.
            adapter.setNewData(dayList);

            // An empty ranking hides the RecyclerView and with it the header tabs, so the
            // standalone tab bar is shown to keep tab switching possible. The return skips the
            // podium fill and the listener setup.
            if (isEmptyDay) {
                charmRl.setVisibility(View.INVISIBLE);
                charmEmptyLl.setVisibility(View.VISIBLE);
                charmRankTabRl.setVisibility(View.VISIBLE);
                return;
            } else {
                charmRl.setVisibility(View.VISIBLE);
                charmEmptyLl.setVisibility(View.GONE);
                charmRankTabRl.setVisibility(View.GONE);

                // The threshold compares the full ranking size, top three included. For example,
                // 30 entries leave 27 in the body and still show the user bar and footer.
                if (dayNum >= 30) {
                    charmUserInfoRl.setVisibility(View.VISIBLE);
                    userInfoRank(dayUserInfo);
                } else {
                    // Below the threshold, any footer added earlier for the other tab is detached.
                    if (footerView != null) {
                        adapter.removeFooterView(footerView);
                    }

                }
            }

        } else {
            charmTabWeekTv.setTextColor(Color.parseColor("#FF7E63E2"));
            charmTabWeekTv.setBackgroundResource(R.drawable.round_volvo_tab_select);
            charmTabDayTv.setTextColor(Color.parseColor("#FFFFFF"));
            charmTabDayTv.setBackgroundResource(0);


            charmRankTabWeekTv.setTextColor(Color.parseColor("#FF7E63E2"));
            charmRankTabWeekTv.setBackgroundResource(R.drawable.round_volvo_tab_select);
            charmRankTabDayTv.setTextColor(Color.parseColor("#FFFFFF"));
            charmRankTabDayTv.setBackgroundResource(0);
            // An empty week body gets an empty view with a prompt text instead of a blank list;
            // the day branch sets no empty view here.
            if (weekList.size() == 0) {
                adapter.setNewData(null);
                View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_love_walll, null);
                TextView tv = (TextView) empty.findViewById(R.id.empty_love_wall_tv);
                tv.setText("收个小礼物，即可成为最闪耀的那个人！");
                adapter.setEmptyView(empty);
            } else {
                adapter.setNewData(weekList);
            }

            // Same fallback as the day branch: the standalone tab bar replaces the hidden header
            // tabs.
            if (isEmptyWeek) {
                charmRl.setVisibility(View.INVISIBLE);
                charmEmptyLl.setVisibility(View.VISIBLE);
                charmRankTabRl.setVisibility(View.VISIBLE);
                return;
            } else {
                charmRl.setVisibility(View.VISIBLE);
                charmEmptyLl.setVisibility(View.GONE);
                charmRankTabRl.setVisibility(View.GONE);

                // Same 30-entry rule as the day branch, using the week count and the week user
                // info.
                if (weekNum >= 30) {
                    charmUserInfoRl.setVisibility(View.VISIBLE);
                    userInfoRank(weekUserInfo);
                } else {
                    if (footerView != null) {
                        adapter.removeFooterView(footerView);
                    }
                }
            }

        }
        // Only indices 0 to 2 are drawn and any further entries are ignored. The uid of each drawn
        // slot is stored for onClick.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                oneId = list.get(i).getUid();
                charmRankTabOneAv.setAvatar(list.get(i).getAvatar());
                charmRankTabOneAv.setFrame(R.mipmap.love_wall_volvo_tab1_fram);
                headerCharmNameTab1Tv.setText(list.get(i).getNickname());
                TextUtils.setTextHotValues(headerCharmNumTab1Tv, list.get(i).getValue());
                headerCharmLeveTab1Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));
                // A nonzero vip_uid is shown as a badge with that number. Zero hides the badge but
                // keeps its space, because it is set INVISIBLE.
                if (list.get(i).getVip_uid() != 0) {
                    headerCharmLhTab1Rl.setVisibility(View.VISIBLE);
                    headerCharmLhTab1Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerCharmLhTab1Rl.setVisibility(View.INVISIBLE);
                }

            } else if (i == 1) {
                twoId = list.get(i).getUid();
                charmRankTabTwoAv.setAvatar(list.get(i).getAvatar());
                charmRankTabTwoAv.setFrame(R.mipmap.love_wall_volvo_tab2_fram);
                headerCharmNameTab2Tv.setText(list.get(i).getNickname());
                headerCharmLeveTab2Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));
                TextUtils.setTextHotValues(headerCharmNumTab2Tv, list.get(i).getValue());
                if (list.get(i).getVip_uid() != 0) {
                    headerCharmLhTab2Rl.setVisibility(View.VISIBLE);
                    headerCharmLhTab2Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerCharmLhTab2Rl.setVisibility(View.INVISIBLE);
                }

            } else if (i == 2) {
                threeId = list.get(i).getUid();
                charmRankTabThreeAv.setAvatar(list.get(i).getAvatar());
                charmRankTabThreeAv.setFrame(R.mipmap.love_wall_volvo_tab3_fram);
                headerCharmNameTab3Tv.setText(list.get(i).getNickname());
                headerCharmLeveTab3Iv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(list.get(i).getNoble_id())));
                TextUtils.setTextHotValues(headerCharmNumTab3Tv, list.get(i).getValue());
                if (list.get(i).getVip_uid() != 0) {
                    headerCharmLhTab3Rl.setVisibility(View.VISIBLE);
                    headerCharmLhTab3Tv.setText(list.get(i).getVip_uid() + "");
                } else {
                    headerCharmLhTab3Rl.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The header views are looked up here rather than bound by ButterKnife, so listeners are
        // set on each non-empty redraw; setting them again replaces the same listener.
        charmRankTabTwoRl.setOnClickListener(this);
        charmRankTabOneRl.setOnClickListener(this);
        charmRankTabThreeRl.setOnClickListener(this);
        charmRankTabDayTv.setOnClickListener(this);
        charmRankTabWeekTv.setOnClickListener(this);
        charmRankRuleIv.setOnClickListener(this);
    }

    /**
     * Fills the current user's bar and attaches the footer. The difference value is first
     * formatted into the number view and then read back as text, so the formatted string can be
     * wrapped in a sentence; those two steps must stay in that order. Ranks 1 to 3 get their own
     * images, rank "100" is shown as 99+ with a sentence about getting onto the list, and any
     * other rank is shown as text with the gap to diff_rank.
     */
    private void userInfoRank(VolvoRankUserInfoBean userInfo) {
        charmUserInfoRankTv.setVisibility(View.GONE);
        charmUserInfoRankIv.setVisibility(View.VISIBLE);
        TextUtils.setTextHotValues(charmUserInfoNumTv, userInfo.getDiff_value());

        if ("1".equals(userInfo.getRank())) {
            charmUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_one);
            charmUserInfoNumTv.setText("第二名距离你差" + charmUserInfoNumTv.getText().toString());
        } else if ("2".equals(userInfo.getRank())) {
            charmUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_two);
            charmUserInfoNumTv.setText("距离第" + userInfo.getDiff_rank() + "名差" + charmUserInfoNumTv.getText().toString());
        } else if ("3".equals(userInfo.getRank())) {
            charmUserInfoRankIv.setImageResource(R.mipmap.love_wall_top_three);
            charmUserInfoNumTv.setText("距离第" + userInfo.getDiff_rank() + "名差" + charmUserInfoNumTv.getText().toString());
        } else if ("100".equals(userInfo.getRank())) {
            charmUserInfoRankIv.setVisibility(View.GONE);
            charmUserInfoRankTv.setVisibility(View.VISIBLE);
            charmUserInfoRankTv.setText("99+");
            charmUserInfoNumTv.setText("距离上榜差" + charmUserInfoNumTv.getText().toString());
        } else {
            charmUserInfoRankIv.setVisibility(View.GONE);
            charmUserInfoRankTv.setVisibility(View.VISIBLE);
            charmUserInfoRankTv.setText(userInfo.getRank() + "");
            charmUserInfoNumTv.setText("距离第" + userInfo.getDiff_rank() + "名差" + charmUserInfoNumTv.getText().toString());
        }
        DFImage.getInstance().displayCircleImg(charmUserInfoPhotoIv, userInfo.getAvatar());
        charmUserInfoNameTv.setText(userInfo.getNickname());
        charmUserInfoLeveIv.setImageResource(LevelUtils.getJueDrawable(String.valueOf(userInfo.getNoble_id())));
        if (userInfo.getVip_uid() != 0) {
            charmUserInfoLhRl.setVisibility(View.VISIBLE);
            charmUserInfoLhTv.setText(String.valueOf(userInfo.getVip_uid()));
        } else {
            charmUserInfoLhRl.setVisibility(View.GONE);
        }
        // The footer is always replaced by a fresh inflation, so repeated tab switches do not
        // stack footers from this method.
        if (footerView == null) {
            footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            adapter.addFooterView(footerView);
        } else {
            adapter.removeFooterView(footerView);
            footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_bottom, null);
            adapter.addFooterView(footerView);
        }
        TextView tv = (TextView) footerView.findViewById(R.id.footer_tv);
        tv.setText("只展示榜单前30名哦");
    }


    @Override
    protected CharmRankPresenter createPresenter() {
        return new CharmRankPresenter(this);
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * The ranking is requested the first time the fragment becomes visible. The token is added
     * only for a logged-in user, so otherwise an empty map is sent. onUserVisible does nothing, so
     * later visits show the data already loaded.
     */
    @Override
    protected void onFirstUserVisible() {
        Map<String, String> map = new HashMap<>();
        if (LoginUtils.isLogin()) {
            map.put("token", LoginUtils.getToken(mContext));
        }
        mPresenter.getCharmRank(map);
    }

    /**
     * Handles views bound by ButterKnife: the standalone tab bar shown when a ranking is empty,
     * the rule icon, and the close icon of the rule panel.
     */
    @OnClick({R.id.charm_rank_tab_day_tv, R.id.charm_rank_tab_week_tv, R.id.charm_rank_rule_iv, R.id.charm_rule_colse_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.charm_rank_tab_day_tv:
                //日榜
                headerType(dayRankList, 1);
                break;
            case R.id.charm_rank_tab_week_tv:
                //周榜
                headerType(weekRankList, 2);
                break;
            case R.id.charm_rank_rule_iv:
                //规则
                charmRuleColseRl.setVisibility(View.VISIBLE);
                break;
            case R.id.charm_rule_colse_iv:
                charmRuleColseRl.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Handles views inside the manually inflated header, registered in headerType. Podium taps
     * open the stored uid's home page, and tab taps redraw with the matching podium list.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.charm_tab_one_rl:
                // An empty id means the slot has never received an entry, so a tap on a
                // placeholder does nothing.
                if (oneId.isEmpty()) {
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, oneId + "");
                break;

            case R.id.charm_tab_two_rl:
                if (twoId.isEmpty()) {
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, twoId + "");
                break;
            case R.id.charm_tab_three_rl:
                if (threeId.isEmpty()) {
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, threeId + "");
                break;
            case R.id.charm_tab_day_tv:
                //日榜
                headerType(dayRankList, 1);
                break;
            case R.id.charm_tab_week_tv:
                //周榜
                headerType(weekRankList, 2);
                break;
            case R.id.charm_rule_iv:
                //规则
                charmRuleColseRl.setVisibility(View.VISIBLE);
                break;
        }
    }
}
