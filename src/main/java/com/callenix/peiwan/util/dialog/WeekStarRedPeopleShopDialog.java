/*
 * Builds and shows a full-width dialog of weekly star rankings for up to four gifts, each with a
 * companion, tycoon or room top-three list plus last week's winners. WeekStarBuilder inflates the
 * layout, binds every view, registers itself as the click listener and wraps the view in a
 * WeekStarRedPeopleShopDialog. setWeekStarData must run before show or any click, because it loads
 * the gift images, does the first render and supplies the list every click reads. Tab changes go
 * through selectType, which restyles the labels and calls setInfo; gift taps call setInfo
 * directly. setInfo highlights the gift, fills the rows, then the last-week panel, storing the ids
 * the row and winner clicks use.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.LastWeekRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.PwRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserRankBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;

import java.util.List;

/**
 * Thin wrapper around an Android Dialog that holds the only reference to it and guards show and
 * dismiss against repeated calls.
 */
public class WeekStarRedPeopleShopDialog {
    /**
     * Stays null when the constructor gets a null context, and then show and dismiss do nothing.
     */
    private Dialog mDialog;

    /**
     * Package-private, so instances come from WeekStarBuilder in this package. The back key
     * cancels the dialog but a tap outside it does not, and the window is stretched to the display
     * width and centred horizontally.
     */
    WeekStarRedPeopleShopDialog(Context context, View view) {
        if (context == null) {
            return;
        }
        // The custom_dialog_type style supplies the window look; the content is the view the
        // builder has already inflated and wired.
        mDialog = new Dialog(context, R.style.custom_dialog_type);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        // The window attributes are read, edited and written back; the new width only takes effect
        // once setAttributes is called.
        Window window = mDialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Full display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the content
        // spans the screen from edge to edge.
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void dismiss() {
        // The isShowing check means a dialog that is already gone is not dismissed a second time.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check keeps a second show call from acting on a dialog that is already
        // open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Entry point for callers; the builder does all view setup in its constructor, so the context
     * must be able to inflate layouts.
     */
    public static WeekStarBuilder createWeekStarBuilder(Context context) {
        return new WeekStarBuilder(context);
    }

    /**
     * Owns the inflated view and all state behind it, and is the single OnClickListener for
     * sixteen views, telling them apart by view id in onClick.
     */
    public static class WeekStarBuilder implements View.OnClickListener {
        /**
         * Used for inflating, resolving colours and as the argument to jumpPWHome.
         */
        private Context mContext;
        /**
         * Created once at the end of the constructor and returned by show, so every render mutates
         * views inside this same dialog.
         */
        private WeekStarRedPeopleShopDialog dialog;

        /**
         * One entry per gift in display order: index i drives gift slot i+1, and only indexes 0 to
         * 3 are ever shown. Holds the caller's list reference as given.
         */
        private List<WeekStarRedPeopleBean> weekstarList;

        // 1: companion ranking, 2: tycoon ranking, 3: room ranking
        private int selectType = 1;
        /**
         * User ids of the people in ranking rows one to three; 0 means the row is empty or shows a
         * room, and the row tap then does nothing. Each ranking fill resets all three to 0 first.
         */
        private int listOneID = 0;
        private int listTwoID = 0;
        private int listThreeID = 0;
        /**
         * User ids of last week's companion and tycoon winners, saved by setWeekstar and read by
         * the two last-week clicks.
         */
        private int lastRedPeopleID = 0;
        private int lastTuHaoID = 0;

        private LinearLayout ll_LastWeekRedPeople;
        private LinearLayout Ll_LastWeekTuHao;
        private LinearLayout ll_OneBg;
        private LinearLayout ll_TwoBg;
        private LinearLayout ll_ThreeBg;
        private RelativeLayout rl_LastWeek;
        private RelativeLayout rl_bg;
        private ImageView iv_LabelList;
        private ImageView iv_LableRed;
        private ImageView iv_Close;
        private ImageView iv_ActivityRule;

        private ImageView iv_Gift1;
        private ImageView iv_Gift2;
        private ImageView iv_Gift3;
        private ImageView iv_Gift4;
        private RelativeLayout rl_Gift1;
        private RelativeLayout rl_Gift2;
        private RelativeLayout rl_Gift3;
        private RelativeLayout rl_Gift4;
        private ImageView iv_Arrow1;
        private ImageView iv_Arrow2;
        private ImageView iv_Arrow3;
        private ImageView iv_Arrow4;

        private TextView tv_RedBang;
        private TextView tv_THBang;
        private RelativeLayout rl_HRG_Bg;
        private ImageView iv_AvtivityRulePage;
        private ImageView iv_HRBIcon;
        private TextView tv_HRBName;
        private TextView tv_WeekRedNickName;
        private TextView tv_WeekRedIntegral;

        private ImageView iv_OneHead;
        private TextView tv_OneName;
        private TextView tv_OneIntegral;
        private ImageView iv_TwoHead;
        private TextView tv_TwoName;
        private TextView tv_TwoIntegral;
        private ImageView iv_ThreeHead;
        private TextView tv_ThreeName;
        private TextView tv_ThreeIntegral;
        private ImageView iv_WeekRedPeople;
        private ImageView iv_TuHao;
        private ImageView iv_HongRenGuan;
        private TextView tv_WeekRedPeopleName;
        private TextView tv_TuHaoName;
        private TextView tv_HongRenGuanName;

        /**
         * Inflates dialog_red_people_shop and looks up every view once into a field, so later
         * renders only change properties of existing views. Listeners are attached before the
         * dialog wraps the view.
         */
        public WeekStarBuilder(Context context) {
            mContext = context;
            View mView = View.inflate(mContext, R.layout.dialog_red_people_shop, null);
            ll_LastWeekRedPeople = (LinearLayout) mView.findViewById(R.id.red_people_shop_hg_lastweekredpeople_ll);
            Ll_LastWeekTuHao = (LinearLayout) mView.findViewById(R.id.red_people_shop_hg_lastweektuhao_ll);
            ll_OneBg = (LinearLayout) mView.findViewById(R.id.red_people_shop_one_bg);
            ll_TwoBg = (LinearLayout) mView.findViewById(R.id.red_people_shop_two_bg);
            ll_ThreeBg = (LinearLayout) mView.findViewById(R.id.red_people_shop_three_bg);
            rl_LastWeek = (RelativeLayout) mView.findViewById(R.id.red_people_shop_lastweek_rl);
            rl_bg = (RelativeLayout) mView.findViewById(R.id.red_people_shop_rl);
            iv_LabelList = (ImageView) mView.findViewById(R.id.red_people_shop_label_list_iv);
            iv_LableRed = (ImageView) mView.findViewById(R.id.red_people_shop_label_red_iv);
            iv_Close = (ImageView) mView.findViewById(R.id.red_people_shop_close);
            iv_ActivityRule = (ImageView) mView.findViewById(R.id.red_people_shop_activity_rule);

            iv_Gift1 = (ImageView) mView.findViewById(R.id.red_people_shop_gift1_iv);
            iv_Gift2 = (ImageView) mView.findViewById(R.id.red_people_shop_gift2_iv);
            iv_Gift3 = (ImageView) mView.findViewById(R.id.red_people_shop_gift3_iv);
            iv_Gift4 = (ImageView) mView.findViewById(R.id.red_people_shop_gift4_iv);
            rl_Gift1 = (RelativeLayout) mView.findViewById(R.id.red_people_shop_gift1_rl);
            rl_Gift2 = (RelativeLayout) mView.findViewById(R.id.red_people_shop_gift2_rl);
            rl_Gift3 = (RelativeLayout) mView.findViewById(R.id.red_people_shop_gift3_rl);
            rl_Gift4 = (RelativeLayout) mView.findViewById(R.id.red_people_shop_gift4_rl);
            iv_Arrow1 = (ImageView) mView.findViewById(R.id.red_people_shop_gift1_arrow_iv);
            iv_Arrow2 = (ImageView) mView.findViewById(R.id.red_people_shop_gift2_arrow_iv);
            iv_Arrow3 = (ImageView) mView.findViewById(R.id.red_people_shop_gift3_arrow_iv);
            iv_Arrow4 = (ImageView) mView.findViewById(R.id.red_people_shop_gift4_arrow_iv);

            tv_RedBang = (TextView) mView.findViewById(R.id.red_people_shop_redbang);
            tv_THBang = (TextView) mView.findViewById(R.id.red_people_shop_tuhaobang);
            rl_HRG_Bg = (RelativeLayout) mView.findViewById(R.id.red_people_shop_hongrenbang_rl);
            iv_AvtivityRulePage = (ImageView) mView.findViewById(R.id.red_people_shop_activity_rule_iv);
            iv_HRBIcon = (ImageView) mView.findViewById(R.id.red_people_shop_hongrenbang_icon);
            tv_HRBName = (TextView) mView.findViewById(R.id.red_people_shop_hongrenbang_name);
            tv_WeekRedNickName = (TextView) mView.findViewById(R.id.red_people_shop_weekred_nickname);
            tv_WeekRedIntegral = (TextView) mView.findViewById(R.id.red_people_shop_weekred_integral);

            iv_OneHead = (ImageView) mView.findViewById(R.id.red_people_shop_one_head);
            tv_OneName = (TextView) mView.findViewById(R.id.red_people_shop_one_name);
            tv_OneIntegral = (TextView) mView.findViewById(R.id.red_people_shop_one_integral);
            iv_TwoHead = (ImageView) mView.findViewById(R.id.red_people_shop_two_head);
            tv_TwoName = (TextView) mView.findViewById(R.id.red_people_shop_two_name);
            tv_TwoIntegral = (TextView) mView.findViewById(R.id.red_people_shop_two_integral);
            iv_ThreeHead = (ImageView) mView.findViewById(R.id.red_people_shop_three_head);
            tv_ThreeName = (TextView) mView.findViewById(R.id.red_people_shop_three_name);
            tv_ThreeIntegral = (TextView) mView.findViewById(R.id.red_people_shop_three_integral);
            iv_WeekRedPeople = (ImageView) mView.findViewById(R.id.red_people_shop_hg_weekredpeople_iv);
            iv_TuHao = (ImageView) mView.findViewById(R.id.red_people_shop_hg_tuhao_iv);
            iv_HongRenGuan = (ImageView) mView.findViewById(R.id.red_people_shop_hg_hongrenguan_iv);
            tv_WeekRedPeopleName = (TextView) mView.findViewById(R.id.red_people_shop_hg_weekredpeople_name);
            tv_TuHaoName = (TextView) mView.findViewById(R.id.red_people_shop_hg_tuhao_name);
            tv_HongRenGuanName = (TextView) mView.findViewById(R.id.red_people_shop_hg_hongrenguan_name);

            // Every clickable view routes to this builder's onClick; a new clickable view needs a
            // line here and a matching branch there.
            ll_LastWeekRedPeople.setOnClickListener(this);
            Ll_LastWeekTuHao.setOnClickListener(this);
            ll_OneBg.setOnClickListener(this);
            ll_TwoBg.setOnClickListener(this);
            ll_ThreeBg.setOnClickListener(this);
            iv_AvtivityRulePage.setOnClickListener(this);
            tv_RedBang.setOnClickListener(this);
            tv_THBang.setOnClickListener(this);
            rl_Gift1.setOnClickListener(this);
            rl_Gift2.setOnClickListener(this);
            rl_Gift3.setOnClickListener(this);
            rl_Gift4.setOnClickListener(this);
            iv_LableRed.setOnClickListener(this);
            iv_LabelList.setOnClickListener(this);
            iv_Close.setOnClickListener(this);
            iv_ActivityRule.setOnClickListener(this);

            dialog = new WeekStarRedPeopleShopDialog(mContext, mView);
        }

        /**
         * Stores the list and renders at once, showing gift 0 under the current tab, which is tab
         * 1 on a fresh builder. The list needs at least one entry, since the render reads index 0.
         * Returns this so show can be chained.
         */
        public WeekStarBuilder setWeekStarData(List<WeekStarRedPeopleBean> list) {
            this.weekstarList = list;
            getWeekStarBangInfo();
            return this;
        }

        /**
         * Loads the picture of each of the first four gifts into its slot; with a two-entry list
         * only iv_Gift1 and iv_Gift2 are filled and the other two keep whatever the layout gives
         * them. Entries past index 3 fall through the switch untouched.
         */
        private void getWeekStarBangInfo() {
            for (int i = 0; i < weekstarList.size(); i++) {
                switch (i) {
                    case 0:
                        DFImage.getInstance().displayRoundImg(iv_Gift1, weekstarList.get(i).getGift_path());
                        break;
                    case 1:
                        DFImage.getInstance().displayRoundImg(iv_Gift2, weekstarList.get(i).getGift_path());
                        break;
                    case 2:
                        DFImage.getInstance().displayRoundImg(iv_Gift3, weekstarList.get(i).getGift_path());
                        break;
                    case 3:
                        DFImage.getInstance().displayRoundImg(iv_Gift4, weekstarList.get(i).getGift_path());
                        break;
                }
            }
            // Passes gift index 0; the tab drawn is whatever selectType currently holds, so a data
            // refresh keeps the open tab.
            selectType(0);
        }

        /**
         * Renders one gift: highlights its slot, fills the three ranking rows from the list that
         * matches selectType, then fills the last-week panel from that same gift's entry. giftID
         * is an index into weekstarList and must be in range.
         */
        private void setInfo(int giftID) {
            setGiftStatus(giftID);
            // A selectType outside 1 to 3 skips the ranking fill but still highlights the gift and
            // refreshes the last-week panel.
            if (selectType == 1) {
                setPwInfo(giftID);
            } else if (selectType == 2) {
                setTuHaoInfo(giftID);
            } else if (selectType == 3) {
                setRoomInfo(giftID);
            }
            // The last-week panel belongs to each gift, so switching gifts also swaps last week's
            // winners.
            setWeekstar(weekstarList.get(giftID).getLast_week_rank());
        }

        /**
         * When all three winners are null the panel is removed with GONE and the shorter lack
         * background is used; otherwise each missing winner is hidden with INVISIBLE, so the
         * winners that remain keep their positions.
         */
        private void setWeekstar(LastWeekRankBean lastWeekRank) {
            if (lastWeekRank.getPw() == null && lastWeekRank.getUser() == null && lastWeekRank.getRoom() == null) {
                rl_LastWeek.setVisibility(View.GONE);
                rl_bg.setBackgroundResource(R.mipmap.week_star_red_people_shop_lack_bg);
            } else {
                rl_LastWeek.setVisibility(View.VISIBLE);
                rl_bg.setBackgroundResource(R.mipmap.week_star_red_people_shop_bg);
                if (lastWeekRank.getPw() != null) {
                    iv_WeekRedPeople.setVisibility(View.VISIBLE);
                    tv_WeekRedPeopleName.setVisibility(View.VISIBLE);
                    DFImage.getInstance().displayCircleImg(iv_WeekRedPeople, lastWeekRank.getPw().getAvatar());
                    tv_WeekRedPeopleName.setText(lastWeekRank.getPw().getNickname());
                    // Saved for the last-week companion click, which passes it to jumpPWHome as a
                    // string.
                    lastRedPeopleID = lastWeekRank.getPw().getPw_uid();
                } else {
                    iv_WeekRedPeople.setVisibility(View.INVISIBLE);
                    tv_WeekRedPeopleName.setVisibility(View.INVISIBLE);
                }
                if (lastWeekRank.getUser() != null) {
                    iv_TuHao.setVisibility(View.VISIBLE);
                    tv_TuHaoName.setVisibility(View.VISIBLE);
                    DFImage.getInstance().displayCircleImg(iv_TuHao, lastWeekRank.getUser().getAvatar());
                    tv_TuHaoName.setText(lastWeekRank.getUser().getNickname());
                    // Saved for the last-week tycoon click; tycoon entries carry their id in
                    // getUid rather than getPw_uid.
                    lastTuHaoID = lastWeekRank.getUser().getUid();
                } else {
                    iv_TuHao.setVisibility(View.INVISIBLE);
                    tv_TuHaoName.setVisibility(View.INVISIBLE);
                }
                // No id is stored for the room winner, and no click branch reads one for it.
                if (lastWeekRank.getRoom() != null) {
                    iv_HongRenGuan.setVisibility(View.VISIBLE);
                    tv_HongRenGuanName.setVisibility(View.VISIBLE);
                    DFImage.getInstance().displayCircleImg(iv_HongRenGuan, lastWeekRank.getRoom().getThumb());
                    tv_HongRenGuanName.setText(lastWeekRank.getRoom().getRoom_name());
                } else {
                    iv_HongRenGuan.setVisibility(View.INVISIBLE);
                    tv_HongRenGuanName.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Marks one of the four gift slots as selected, by background and arrow, and clears the
         * other three; an id outside 0 to 3 leaves every slot unchanged.
         */
        private void setGiftStatus(int id) {
            switch (id) {
                case 0:
                    rl_Gift1.setBackgroundResource(R.mipmap.red_people_shop_gift_select);
                    iv_Arrow1.setVisibility(View.VISIBLE);
                    rl_Gift2.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow2.setVisibility(View.INVISIBLE);
                    rl_Gift3.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow3.setVisibility(View.INVISIBLE);
                    rl_Gift4.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow4.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    rl_Gift1.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow1.setVisibility(View.INVISIBLE);
                    rl_Gift2.setBackgroundResource(R.mipmap.red_people_shop_gift_select);
                    iv_Arrow2.setVisibility(View.VISIBLE);
                    rl_Gift3.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow3.setVisibility(View.INVISIBLE);
                    rl_Gift4.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow4.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    rl_Gift1.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow1.setVisibility(View.INVISIBLE);
                    rl_Gift2.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow2.setVisibility(View.INVISIBLE);
                    rl_Gift3.setBackgroundResource(R.mipmap.red_people_shop_gift_select);
                    iv_Arrow3.setVisibility(View.VISIBLE);
                    rl_Gift4.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow4.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    rl_Gift1.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow1.setVisibility(View.INVISIBLE);
                    rl_Gift2.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow2.setVisibility(View.INVISIBLE);
                    rl_Gift3.setBackgroundResource(R.mipmap.red_people_shop_gift_no_select);
                    iv_Arrow3.setVisibility(View.INVISIBLE);
                    rl_Gift4.setBackgroundResource(R.mipmap.red_people_shop_gift_select);
                    iv_Arrow4.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Fills the rows from the chosen gift's companion ranking. All rows are hidden and ids
         * zeroed first, so a gift with fewer entries never shows rows left from the last gift.
         * Example: with two entries rows one and two appear, row three stays hidden and
         * listThreeID stays 0, so tapping it does nothing.
         */
        private void setPwInfo(int giftID) {
            clearListInfo();
            listOneID = 0;
            listTwoID = 0;
            listThreeID = 0;
            // An empty ranking leaves all three rows hidden and all three ids at 0.
            if (weekstarList.get(giftID).getPw_rank().size() == 0) {
                return;
            }
            for (int i = 0; i < weekstarList.get(giftID).getPw_rank().size(); i++) {
                // Each row is made visible just before it is filled; for i of 3 or more both
                // setListInfo and the switch do nothing, so only the top three appear.
                setListInfo(i);
                PwRankBean rankBean = weekstarList.get(giftID).getPw_rank().get(i);
                switch (i) {
                    case 0:
                        DFImage.getInstance().displayCircleImg(iv_OneHead, rankBean.getAvatar());
                        tv_OneName.setText(rankBean.getNickname());
                        tv_OneIntegral.setText(rankBean.getNum());
                        listOneID = rankBean.getPw_uid();
                        break;
                    case 1:
                        DFImage.getInstance().displayCircleImg(iv_TwoHead, rankBean.getAvatar());
                        tv_TwoName.setText(rankBean.getNickname());
                        tv_TwoIntegral.setText(rankBean.getNum());
                        listTwoID = rankBean.getPw_uid();
                        break;
                    case 2:
                        DFImage.getInstance().displayCircleImg(iv_ThreeHead, rankBean.getAvatar());
                        tv_ThreeName.setText(rankBean.getNickname());
                        tv_ThreeIntegral.setText(rankBean.getNum());
                        listThreeID = rankBean.getPw_uid();
                        break;
                }
            }
        }

        /**
         * Same row logic as setPwInfo, but reads the tycoon ranking and takes ids from getUid.
         */
        private void setTuHaoInfo(int giftID) {
            clearListInfo();
            listOneID = 0;
            listTwoID = 0;
            listThreeID = 0;
            if (weekstarList.get(giftID).getUser_rank().size() == 0) {
                return;
            }
            for (int i = 0; i < weekstarList.get(giftID).getUser_rank().size(); i++) {
                setListInfo(i);
                UserRankBean rankBean = weekstarList.get(giftID).getUser_rank().get(i);
                switch (i) {
                    case 0:
                        DFImage.getInstance().displayCircleImg(iv_OneHead, rankBean.getAvatar());
                        tv_OneName.setText(rankBean.getNickname());
                        tv_OneIntegral.setText(rankBean.getNum());
                        listOneID = rankBean.getUid();
                        break;
                    case 1:
                        DFImage.getInstance().displayCircleImg(iv_TwoHead, rankBean.getAvatar());
                        tv_TwoName.setText(rankBean.getNickname());
                        tv_TwoIntegral.setText(rankBean.getNum());
                        listTwoID = rankBean.getUid();
                        break;
                    case 2:
                        DFImage.getInstance().displayCircleImg(iv_ThreeHead, rankBean.getAvatar());
                        tv_ThreeName.setText(rankBean.getNickname());
                        tv_ThreeIntegral.setText(rankBean.getNum());
                        listThreeID = rankBean.getUid();
                        break;
                }
            }
        }

        /**
         * Same row logic, but rows show room thumbnails and names and no ids are stored, so all
         * three list ids stay 0 on this tab; onClick also returns early for tab 3.
         */
        private void setRoomInfo(int giftID) {
            clearListInfo();
            listOneID = 0;
            listTwoID = 0;
            listThreeID = 0;
            if (weekstarList.get(giftID).getRoom_rank().size() == 0) {
                return;
            }
            for (int i = 0; i < weekstarList.get(giftID).getRoom_rank().size(); i++) {
                setListInfo(i);
                RoomRankBean rankBean = weekstarList.get(giftID).getRoom_rank().get(i);
                switch (i) {
                    case 0:
                        DFImage.getInstance().displayCircleImg(iv_OneHead, rankBean.getThumb());
                        tv_OneName.setText(rankBean.getRoom_name());
                        tv_OneIntegral.setText(rankBean.getNum());
                        break;
                    case 1:
                        DFImage.getInstance().displayCircleImg(iv_TwoHead, rankBean.getThumb());
                        tv_TwoName.setText(rankBean.getRoom_name());
                        tv_TwoIntegral.setText(rankBean.getNum());
                        break;
                    case 2:
                        DFImage.getInstance().displayCircleImg(iv_ThreeHead, rankBean.getThumb());
                        tv_ThreeName.setText(rankBean.getRoom_name());
                        tv_ThreeIntegral.setText(rankBean.getNum());
                        break;
                }
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the space of all three rows, so the layout does not
         * shift when a ranking has fewer than three entries.
         */
        private void clearListInfo() {
            iv_OneHead.setVisibility(View.INVISIBLE);
            tv_OneName.setVisibility(View.INVISIBLE);
            tv_OneIntegral.setVisibility(View.INVISIBLE);
            iv_TwoHead.setVisibility(View.INVISIBLE);
            tv_TwoName.setVisibility(View.INVISIBLE);
            tv_TwoIntegral.setVisibility(View.INVISIBLE);
            iv_ThreeHead.setVisibility(View.INVISIBLE);
            tv_ThreeName.setVisibility(View.INVISIBLE);
            tv_ThreeIntegral.setVisibility(View.INVISIBLE);
        }

        /**
         * Reveals row id+1 (0 gives row one); values outside 0 to 2 are ignored.
         */
        private void setListInfo(int id) {
            switch (id) {
                case 0:
                    iv_OneHead.setVisibility(View.VISIBLE);
                    tv_OneName.setVisibility(View.VISIBLE);
                    tv_OneIntegral.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    iv_TwoHead.setVisibility(View.VISIBLE);
                    tv_TwoName.setVisibility(View.VISIBLE);
                    tv_TwoIntegral.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    iv_ThreeHead.setVisibility(View.VISIBLE);
                    tv_ThreeName.setVisibility(View.VISIBLE);
                    tv_ThreeIntegral.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Restyles the tab labels, title, column headers and row backgrounds for the current
         * selectType field, then renders giftID. The parameter is a gift index, not a tab; every
         * caller passes 0, so a tab change always goes back to the first gift. A selectType
         * outside 1 to 3 changes nothing.
         */
        private void selectType(int giftID) {
            switch (selectType) {
                case 1:
                    tv_RedBang.setText("周星红人榜");
                    tv_RedBang.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_lable_select));
                    tv_RedBang.setBackgroundResource(R.mipmap.red_people_shop_label_bangdan_select);
                    // Tabs 1 and 2 share the two-label strip, so case 1 makes tv_THBang visible
                    // again after tab 3 has hidden it.
                    tv_THBang.setVisibility(View.VISIBLE);
                    tv_THBang.setText("周星神豪榜");
                    tv_THBang.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_THBang.setBackgroundResource(R.mipmap.red_people_shop_label_bangdan_no_select);
                    tv_HRBName.setText("周星红人");
                    tv_HRBName.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_title_yellow));
                    iv_HRBIcon.setImageResource(R.mipmap.red_people_shop_zuanshi_icon);
                    // iv_LabelList shows as selected on tabs 1 and 2, and iv_LableRed only on tab
                    // 3.
                    iv_LabelList.setImageResource(R.mipmap.red_people_shop_label_list_select);
                    iv_LableRed.setImageResource(R.mipmap.red_people_shop_label_red_no_select);
                    tv_WeekRedIntegral.setText("收礼数");
                    tv_WeekRedNickName.setText("陪玩昵称");
                    rl_HRG_Bg.setBackgroundResource(R.mipmap.red_people_shop_hongrenbang_bg);
                    ll_OneBg.setBackgroundResource(R.drawable.red_people_shop_bangdan_bg);
                    ll_TwoBg.setBackgroundResource(R.drawable.red_people_shop_bangdan_bg);
                    ll_ThreeBg.setBackgroundResource(R.drawable.red_people_shop_bangdan_bg);
                    setInfo(giftID);
                    break;
                case 2:
                    tv_RedBang.setText("周星红人榜");
                    tv_RedBang.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_RedBang.setBackgroundResource(R.mipmap.red_people_shop_label_bangdan_no_select);
                    tv_THBang.setText("周星神豪榜");
                    tv_THBang.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_lable_select));
                    tv_THBang.setBackgroundResource(R.mipmap.red_people_shop_label_bangdan_select);
                    // The tycoon tab keeps tv_THBang's visibility as it is, which is fine because
                    // it can only be reached while that label is visible or through iv_LabelList's
                    // tab 1 first.
                    tv_HRBName.setText("周星神豪");
                    tv_HRBName.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_title_brown));
                    iv_HRBIcon.setImageResource(R.mipmap.red_people_shop_wangguan_icon);
                    iv_LabelList.setImageResource(R.mipmap.red_people_shop_label_list_select);
                    iv_LableRed.setImageResource(R.mipmap.red_people_shop_label_red_no_select);
                    tv_WeekRedIntegral.setText("赠礼数");
                    tv_WeekRedNickName.setText("用户昵称");
                    rl_HRG_Bg.setBackgroundResource(R.mipmap.red_people_shop_tuhaobang_bg);
                    ll_OneBg.setBackgroundResource(R.drawable.red_people_shop_tuhao_bg);
                    ll_TwoBg.setBackgroundResource(R.drawable.red_people_shop_tuhao_bg);
                    ll_ThreeBg.setBackgroundResource(R.drawable.red_people_shop_tuhao_bg);
                    setInfo(giftID);
                    break;
                case 3:
                    // Tab 3 reuses tv_RedBang as the room title and hides tv_THBang, so only one
                    // label remains in the strip.
                    tv_RedBang.setText("周星红人馆");
                    tv_RedBang.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_lable_select));
                    tv_RedBang.setBackgroundResource(R.mipmap.red_people_shop_label_bangdan_select);
                    tv_THBang.setVisibility(View.GONE);
                    tv_HRBName.setText("周星红人馆");
                    tv_HRBName.setTextColor(mContext.getResources().getColor(R.color.red_people_shop_title_yellow));
                    iv_HRBIcon.setImageResource(R.mipmap.red_people_shop_guan_icon);
                    iv_LabelList.setImageResource(R.mipmap.red_people_shop_label_list_no_select);
                    iv_LableRed.setImageResource(R.mipmap.red_people_shop_label_red_select);
                    tv_WeekRedIntegral.setText("礼物总数量");
                    tv_WeekRedNickName.setText("厅名称");
                    rl_HRG_Bg.setBackgroundResource(R.mipmap.red_people_shop_redpeopleguan_bg);
                    ll_OneBg.setBackgroundResource(R.drawable.red_people_shop_room_bg);
                    ll_TwoBg.setBackgroundResource(R.drawable.red_people_shop_room_bg);
                    ll_ThreeBg.setBackgroundResource(R.drawable.red_people_shop_room_bg);
                    setInfo(giftID);
                    break;
            }
        }

        /**
         * Returns the wrapper so the caller can dismiss it later; setWeekStarData must already
         * have run.
         */
        public WeekStarRedPeopleShopDialog show() {
            dialog.show();
            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Views are matched by id in one if/else chain, one branch per clickable view.
            int id = v.getId();
            // Gift taps re-render that gift under the current tab; slots 2 to 4 are ignored when
            // the list is too short, e.g. with three gifts a tap on slot 4 does nothing.
            if (id == R.id.red_people_shop_gift1_rl) {
                setInfo(0);
            } else if (id == R.id.red_people_shop_gift2_rl) {
                if (weekstarList.size() > 1) setInfo(1);
            } else if (id == R.id.red_people_shop_gift3_rl) {
                if (weekstarList.size() > 2) setInfo(2);
            } else if (id == R.id.red_people_shop_gift4_rl) {
                if (weekstarList.size() > 3) setInfo(3);
            } else if (id == R.id.red_people_shop_one_bg) {
                // Row taps open the profile for that row's stored id; they are skipped on the room
                // tab and for empty rows, whose id is 0.
                if (selectType == 3) return;
                if (listOneID == 0) return;
                IApp.getExternalCall().jumpPWHome(mContext, String.valueOf(listOneID));
            } else if (id == R.id.red_people_shop_two_bg) {
                if (selectType == 3) return;
                if (listTwoID == 0) return;
                IApp.getExternalCall().jumpPWHome(mContext, String.valueOf(listTwoID));
            } else if (id == R.id.red_people_shop_three_bg) {
                if (selectType == 3) return;
                if (listThreeID == 0) return;
                IApp.getExternalCall().jumpPWHome(mContext, String.valueOf(listThreeID));
            } else if (id == R.id.red_people_shop_label_list_iv) {
                // The list label always goes to tab 1 and the red label to tab 3; both restart at
                // gift 0.
                selectType = 1;
                selectType(0);
            } else if (id == R.id.red_people_shop_label_red_iv) {
                selectType = 3;
                selectType(0);
            } else if (id == R.id.red_people_shop_tuhaobang) {
                // The tycoon label is GONE on tab 3, so this branch only runs from tabs 1 and 2.
                selectType = 2;
                selectType(0);
            } else if (id == R.id.red_people_shop_redbang) {
                // On tab 3 this label shows the room title, so tapping it keeps the room tab
                // instead of switching to tab 1.
                if (selectType == 3) return;
                selectType = 1;
                selectType(0);
            } else if (id == R.id.red_people_shop_close) {
                // Closes through the wrapper, whose isShowing check makes a repeated tap do
                // nothing.
                dialog.dismiss();
            } else if (id == R.id.red_people_shop_activity_rule) {
                // The rule page is an image overlay: the rule button shows it, and tapping the
                // image itself hides it again.
                iv_AvtivityRulePage.setVisibility(View.VISIBLE);
            } else if (id == R.id.red_people_shop_activity_rule_iv) {
                iv_AvtivityRulePage.setVisibility(View.GONE);
            } else if (id == R.id.red_people_shop_hg_lastweekredpeople_ll) {
                // Uses the companion id saved by setWeekstar during the most recent render.
                IApp.getExternalCall().jumpPWHome(mContext, String.valueOf(lastRedPeopleID));
            } else if (id == R.id.red_people_shop_hg_lastweektuhao_ll) {
                // Uses the tycoon id saved by setWeekstar during the most recent render.
                IApp.getExternalCall().jumpPWHome(mContext, String.valueOf(lastTuHaoID));
            }

        }
    }

}
