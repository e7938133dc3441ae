/*
 * Runs a chat-room gift panel where the user picks recipients, a gift and a count, then asks the
 * presenter to send it. Launch extras supply the room, an optional target member and an optional
 * preloaded gift list, and the target decides between a single-recipient header and a row of
 * selectable seats. Gift pages come from the normal, bag or privilege tab and are split into
 * fragments of eight. The chosen gift comes back through a SendGetGiftBean event that fills the
 * selection fields. After a successful send the hot score goes out over the WebSocket. A
 * single-recipient send then hands off to the combo animation by event, a multi-recipient send
 * broadcasts directly, and the panel closes.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.FreeGiftHelper;
import com.callenix.peiwan.mvp.chatroom.adapter.GiftMaiAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.GiftMenuAdapter;
import com.callenix.peiwan.mvp.chatroom.anim.DoubleHitAnim;
import com.callenix.peiwan.mvp.chatroom.bean.BeginDoubleHintEvent;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftMenuBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MaiGiftBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.SendGetGiftBean;
import com.callenix.peiwan.mvp.chatroom.contract.GiftDialogContract;
import com.callenix.peiwan.mvp.chatroom.dialog.RechargeDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.GiftDialogPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.HotScoreUpdateBean;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccess;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;
import com.callenix.peiwan.util.QMUIKeyboardHelper;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;
import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view side of GiftDialogContract: the presenter calls back into getGiftSuccess,
 * bagGiftSuccess, bagGiftNoData, balanceSuccess, sendGiftSuccess and the failure methods.
 */
public class GiftDialogActivity extends BaseMvpActivity<GiftDialogPresenter> implements GiftDialogContract.GiftDialogView {
    @BindView(R.id.recycle_mai)
    RecyclerView recycleMai;
    @BindView(R.id.img_singlehead)
    RCImageView imgSinglehead;
    @BindView(R.id.tv_singletvname)
    TextView tvSingletvname;
    @BindView(R.id.tv_singletxt)
    TextView tvSingletxt;
    @BindView(R.id.sviewpage)
    SViewPager sviewpage;
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.tv_zsamount)
    TextView tvZsamount;
    @BindView(R.id.tv_allmai)
    TextView tvAllmai;
    @BindView(R.id.layout_indicator)
    LinearLayout layoutIndicator;
    @BindView(R.id.tag_gift)
    TextView tagGift;
    @BindView(R.id.tag_bag)
    TextView tagBag;
    @BindView(R.id.tag_tequan)
    TextView tagTequan;
    @BindView(R.id.icon_gift)
    ImageView iconGift;
    @BindView(R.id.icon_bag)
    ImageView iconBag;
    @BindView(R.id.icon_tequan)
    ImageView iconTequan;
    @BindView(R.id.layout_gift_dialog)
    LinearLayout layoutGiftDialog;
    @BindView(R.id.layout_tequan)
    LinearLayout layoutTequan;
    @BindView(R.id.layout_gift)
    LinearLayout layoutGift;
    @BindView(R.id.layout_bag)
    LinearLayout layoutBag;
    @BindView(R.id.all_mai_layout)
    FrameLayout allMaiLayout;
    /**
     * Room snapshot from the launch intent. Its mic_member map is read with seat keys "1" to "8"
     * and holds uids, and member_list maps uids to members; getMaiList and the send path depend on
     * both.
     */
    private RoomBean roomBean;
    private GiftMaiAdapter maiAdapter;
    private MemberInfo memberInfo;
    private List<GiftMenuBean> listMenu;
    private GiftMenuAdapter menuAdapter;
    /**
     * Set once in getIntentData. It is 0 whenever no member is passed or the member sits on a seat
     * or hosts, so a seated target still gets the seat row, with that member preselected.
     */
    private int mold;//1为表示个人送礼 0集体送礼
    private GiftListBean giftListBean;
    /**
     * Type of the selected gift as carried by the last SendGetGiftBean event; it is copied into
     * the success message.
     */
    private String g_type;

    /**
     * Values of GIFT_TYPE for the three tabs. They are also handed to each GiftFragment as
     * giftClass, and sendGiftSuccessInternal maps free gifts to 4 or 5 on top of them.
     */
    public static final int GIFT_NORMAL = 1;
    public static final int GIFT_BAG = 2;
    public static final int GIFT_PRIVILEGE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and above the content is laid out behind a transparent status bar; this is set
        // before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        //  开启跑马灯渐隐效果
        ViewConfiguration mconfig = ViewConfiguration.get(this);
        // The marquee fade is switched on through a private ViewConfiguration field reached by
        // reflection; if the field is absent or not writable, the exception is only printed and
        // startup goes on.
        Class mclass = mconfig.getClass();
        try {
            Field mfield = mclass.getDeclaredField("mFadingMarqueeEnabled");
            mfield.setAccessible(true);
            mfield.set(mconfig, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    //礼物小格子Fragment
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Number of gift pages computed by getFragment; it starts at 1.
     */
    private int index = 1;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;
    @BindView(R.id.tv_ds)
    TextView tvDs;
    @BindView(R.id.ll_addnum)
    LinearLayout llAddnum;
    @BindView(R.id.tv_addnum)
    EditText tvAddnum;
    @BindView(R.id.tv_gotocz)
    TextView tvGotocz;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * Stays empty until a SendGetGiftBean event delivers a selection; the send click stops with a
     * toast while it is empty.
     */
    private String gift_id = "";
    private String giftname;
    private String gift_path;
    private int giftNum;
    private String g_alias;
    /**
     * True when the selected gift is free. It hides the count menu, limits a non-bag send to one
     * recipient and routes a non-bag send to sendFreeGift.
     */
    private boolean freeGift;
    /**
     * Holds one recipient uid, or the value from getCheckUid for seats; a comma anywhere in it is
     * read as several recipients by the free-gift check and by the success branch.
     */
    private String pw_uid = "";
    /**
     * Currently open tab. It starts on the normal tab and is changed only by onIndicatorClicked
     * and onClickBag, whose guards make reopening the same tab do nothing.
     */
    private int GIFT_TYPE = GIFT_NORMAL;
    private String indicatorFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftdialog;
    }

    /**
     * Must run after maiAdapter exists, since the group branch fills it. It reads the extras,
     * picks mold and shows either the seat row or the single-recipient header; roomBean is
     * dereferenced whenever a member is passed.
     */
    private void getIntentData() {
        getIntent();
        roomBean = (RoomBean) getIntent().getSerializableExtra("roomBean");
        memberInfo = (MemberInfo) getIntent().getExtras().get("memberinfo");
        giftListBean = (GiftListBean) getIntent().getExtras().get("gift");
        indicatorFlag = getIntent().getStringExtra("IndicatorFlag");
        if (memberInfo != null) {
            // Example: a member whose uid is on seat "3", or who is the host, gives mold 0, so the
            // seat row appears with that seat checked; a member in the audience gives mold 1.
            if (roomBean.mic_member.containsValue(memberInfo.uid) | roomBean.preside.equals(memberInfo.uid)) {
                mold = 0;
            } else {
                mold = 1;
            }
        } else {
            mold = 0;
        }
        if (mold == 0) {//集体送礼
            allMaiLayout.setVisibility(View.VISIBLE);
            recycleMai.setVisibility(View.VISIBLE);
            tvSingletxt.setVisibility(View.GONE);
            tvSingletvname.setVisibility(View.GONE);
            imgSinglehead.setVisibility(View.GONE);
            //刷新快捷麦位
            maiAdapter.setNewData(getMaiList(roomBean, memberInfo));
        } else {//个人送礼
            allMaiLayout.setVisibility(View.GONE);
            recycleMai.setVisibility(View.GONE);
            tvSingletxt.setVisibility(View.VISIBLE);
            tvSingletvname.setVisibility(View.VISIBLE);
            imgSinglehead.setVisibility(View.VISIBLE);
            if (memberInfo != null) {
                tvSingletvname.setText(memberInfo.nickname);
                DFImage.getInstance().display(imgSinglehead, memberInfo.avatar);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //余额
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        mPresenter.getBalance(params);
    }

    @Override
    public void initData() {
        recycleMai.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycleMai.setLayoutManager(linearLayoutManager);
        maiAdapter = new GiftMaiAdapter();
        recycleMai.setAdapter(maiAdapter);
        getIntentData();
        //礼物fragment
        if (giftListBean != null) {
            // A passed list goes through the presenter callback, so it gets the same page building
            // and caching as a fetched one.
            getGiftSuccess(giftListBean);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("token", LoginUtils.getToken());
            // The initial request asks for g_type 3; the privilege tab later asks for 2.
            params.put("g_type", "3");
            params.put("source", "android");
            params.put("room_id", roomBean.room_id);
            mPresenter.getGift(params);
        }
        if ("CLACK_FLAG_TO_PACK".equals(indicatorFlag)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", LoginUtils.getToken());
            params.put("room_id", roomBean.room_id);
            onClickBag(params);
        }
    }

    /**
     * Replaces the pages: it splits the list into fragments, then builds a new IndicatorViewPager
     * and adapter each time, so pages from the previous tab are not kept.
     */
    private void getDataAndFrag(List<GiftListBean.GiftEntity> gift) {
        getFragment(gift);
        sviewpage.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(indicator, sviewpage);
        inflater = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGiftId(SendGetGiftBean giftBean) {
        gift_id = giftBean.giftid;
        giftname = giftBean.giftName;
        gift_path = giftBean.gift_path;
        g_alias = giftBean.g_alias;
        giftNum = giftBean.giftNumber;
        freeGift = giftBean.freeGift;
        g_type = giftBean.g_type;
    }

    /**
     * Each page holds eight gifts. Example: 17 gifts give 17 % 8 = 1, so index = 17 / 8 + 1 = 3
     * pages of 8, 8 and 1; 16 gifts give 2 full pages; 0 gifts still give one page with an empty
     * sublist.
     */
    private void getFragment(List<GiftListBean.GiftEntity> gift) {
        fragmentList = new ArrayList<>();
        if (gift.size() % 8 > 0) {
            index = gift.size() / 8 + 1;
        } else if (gift.size() == 0) {
            index = 1;
        } else {
            index = gift.size() / 8;
        }
        for (int j = 0; j < index; j++) {
            List<GiftListBean.GiftEntity> subList;
            // The last page ends at the list size instead of running past it; each sublist is a
            // view onto the given list.
            if ((j + 1) * 8 > gift.size()) {
                subList = gift.subList(j * 8, gift.size());
            } else {
                subList = gift.subList(j * 8, (j + 1) * 8);
            }
            GiftFragment giftFragment = GiftFragment.newInstance(subList);
            // giftClass tells each fragment which tab its gifts belong to, read from GIFT_TYPE
            // when the pages are built.
            giftFragment.giftClass = GIFT_TYPE;
            fragmentList.add(giftFragment);
        }
    }

    @Override
    public void initListener() {
        //数字编辑框焦点监听
        tvAddnum.setOnFocusChangeListener((v, hasFocus) -> {
            // An emptied count field is reset to 1 when it loses focus.
            if (!hasFocus) {
                if (tvAddnum.getText().toString().trim().length() == 0) {
                    tvAddnum.setText("1");
                }
            }
        });

        //键盘监听
        QMUIKeyboardHelper.setVisibilityEventListener(this, (isOpen, keyboardHeight) -> {
            // While the keyboard is open the cursor moves to the end of the count, so typing
            // appends digits.
            if (isOpen) {
                tvAddnum.setSelection(tvAddnum.getText().toString().length());
            }
            return false;
        });

        // Tapping the area outside the panel closes it with the slide-down animation.
        llOther.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
        });
        llAddnum.setOnClickListener(v -> {
            // The preset count menu is not offered for free gifts.
            if (!freeGift) {
                showPopu(tvDs);
            }
        });
        // Tapping a seat avatar toggles that seat's check; the checked uids are read through
        // getCheckUid at send time.
        maiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.mai_head) {
                Boolean ischeck = maiAdapter.getItem(position).isCheck();
                maiAdapter.getItem(position).setCheck(!ischeck);
                maiAdapter.notifyDataSetChanged();
            }
        });
        //赠送
        tvDs.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //动画状态条件
                if (DoubleHitAnim.running) {
                    msgToast(getString(R.string.you_have_gift_sending_please_wait));
                    return;
                }
                // Recipients come from the passed member in single mode, or from the checked seats
                // in group mode.
                if (mold == 1) {//个人
                    pw_uid = memberInfo.uid;
                } else {//集体
                    pw_uid = maiAdapter.getCheckUid();
                }
                if (pw_uid == null || TextUtils.isEmpty(pw_uid)) {
                    ToastUtils.show(getString(R.string.please_select_reward_user_first));
                    return;
                }
                if (gift_id == null || TextUtils.isEmpty(gift_id)) {
                    ToastUtils.show(getString(R.string.please_select_gift_first));
                    return;
                }
                // Only a blank count or exactly 0 is refused here; any other text is sent as
                // typed.
                if (tvAddnum.getText().toString().trim().equals("") | tvAddnum.getText().toString().trim().equals("0")) {
                    ToastUtils.show(getString(R.string.please_select_gift_num));
                    return;
                }
                // A free gift outside the bag tab may go to one recipient only, and only while
                // FreeGiftHelper reports state 1; bag gifts marked free skip both checks.
                if (freeGift && GIFT_TYPE != GIFT_BAG) {
                    if (pw_uid.contains(",")) {//表示多人
                        showErrorToast(getString(R.string.free_gift_cannot_send_multi_person));
                        return;
                    }
                    //免费礼物当前不可用
                    if (FreeGiftHelper.getInstance().getFreeGiftState() != 1) {
                        showErrorToast(getString(R.string.free_gift_not_available));
                        return;
                    }
                }
                // The number is sent as typed, without trimming. source is fixed to 2, pk_id is
                // added only while the room has a PK, and is_rucksack=1 marks gifts taken from the
                // bag.
                Map<String, String> params = new HashMap<>();
                params.put("token", LoginUtils.getToken());
                params.put("gift_id", gift_id);
                params.put("pw_uid", pw_uid);
                params.put("number", tvAddnum.getText().toString());
                params.put("room_id", roomBean.room_id);
                params.put("source", "2");
                if (roomBean.room_pk != null) {
                    params.put("pk_id", roomBean.room_pk.getPk_id());
                }
                //背包礼物
                if (GIFT_TYPE == GIFT_BAG) {
                    params.put("is_rucksack", "1");
                }
                // Free gifts from the normal or privilege tab use a separate presenter call;
                // everything else, free bag gifts included, goes through sendGift.
                if (freeGift && GIFT_TYPE != GIFT_BAG) {
                    mPresenter.sendFreeGift(params);
                } else {
                    mPresenter.sendGift(params);
                }
            }
        });
        //暂无，前往充值
        tvGotocz.setOnClickListener(v -> IApp.getExternalCall().jumpRecharge(mContext));
        // Checks every seat. pw_uid is cleared here and rebuilt from the checked seats at send
        // time.
        allMaiLayout.setOnClickListener(v -> {
            pw_uid = "";
            for (int i = 0; i < maiAdapter.getData().size(); i++) {
                maiAdapter.getItem(i).setCheck(true);
            }
            maiAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected GiftDialogPresenter createPresenter() {
        return new GiftDialogPresenter(this);
    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean successBean, Map<String, String> map) { //发送成功
        // For any free gift, bag or not, the server's recharge flag is stored under
        // sp_need_show_frgb and the returned time interval is handed to
        // FreeGiftHelper.useFreeGift.
        if (freeGift) {
            SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance(this);
            spUtil.put("sp_need_show_frgb", successBean.isRecharge());
            FreeGiftHelper.getInstance().useFreeGift(successBean.getTimeInterval());
        }
        //向socket发送热度更新消息
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new HotScoreUpdateBean(roomBean.room_id, "" + successBean.getHotScore())));
        // The sender's nickname and avatar come from the room member list. When the sender is not
        // in it, the presenter loads the info and the message is built in its callback, so finish
        // runs only after that.
        String uid = LoginUtils.getUid();
        MemberInfo memberInfo = roomBean.member_list.get(uid);
        if (memberInfo == null) {
            mPresenter.getMemberInfo(uid, loadedInfo -> sendGiftSuccessInternal(successBean, map, loadedInfo));
        } else {
            sendGiftSuccessInternal(successBean, map, memberInfo);
        }
    }

    /**
     * Builds the SendGiftSuccess message mostly from the server response: price, recipient, alias,
     * donor, nickname, diamond and order id come from successBean, while gift name, path and
     * pw_uid come from the current selection.
     */
    private void sendGiftSuccessInternal(GiftSuccessBean successBean, Map<String, String> map, MemberInfo memberInfo) {
        SendGiftSuccess sendGiftSuccess = new SendGiftSuccess(roomBean.room_id, giftname, gift_path, memberInfo.nickname,
                memberInfo.avatar, "" + successBean.getNumber(), pw_uid, g_alias);
        sendGiftSuccess.giftHotScore = successBean.giftHotScore;
        // A free non-bag gift is reported with gift_numbers "1".
        if (freeGift && GIFT_TYPE != GIFT_BAG) {
            sendGiftSuccess.gift_numbers = "1";
        }
        // show_love is set when the room's showLove type is 1 or 2, and left unset otherwise.
        if ((roomBean.showLove != null && roomBean.showLove.type.equals("1")) | (roomBean.showLove != null && roomBean.showLove.type.equals("2"))) {
            sendGiftSuccess.show_love = "1";
        }
        sendGiftSuccess.price = "" + successBean.getPrice();
        sendGiftSuccess.recipient_uid = successBean.getPw_uid();
        sendGiftSuccess.gift_alias = successBean.getG_alias();
        sendGiftSuccess.donor_uid = successBean.getUid();
        sendGiftSuccess.nickname = successBean.getNickname();
        sendGiftSuccess.diamond = String.valueOf(successBean.getDiamond());
        sendGiftSuccess.is_free = freeGift ? 1 : 0;
        sendGiftSuccess.order_id = successBean.getOrderid();
        // combo is set to 1 only for a single recipient, matching the branch below; isCombo is "0"
        // here in every case.
        if (!successBean.getPw_uid().contains(",")) {
            sendGiftSuccess.combo = 1;
        }
        sendGiftSuccess.isCombo = "0";
        sendGiftSuccess.g_type = g_type;

        if (roomBean.room_pk != null) {
            sendGiftSuccess.pk_id = roomBean.room_pk.getPk_id();
        }
        //单人送礼，自己发通知
        if (!successBean.getPw_uid().contains(",")) {
            // A single-recipient send posts BeginDoubleHintEvent instead of broadcasting here. The
            // event type is the tab value, or 4 for a free normal or privilege gift and 5 for a
            // free bag gift. Example: a free gift from the bag tab has GIFT_TYPE 2 and is posted
            // as 5.
            int type = GIFT_TYPE;
            if (freeGift) {
                if (type == GIFT_BAG) {
                    type = 5;
                } else {
                    type = 4;
                }
            }
            EventBus.getDefault().post(new BeginDoubleHintEvent(map, successBean, sendGiftSuccess, giftNum, type));
        } else {
            //多人送礼
            DoubleHitAnim.endGiftCombo(successBean.getOrderid());
            // Several recipients end any combo for this order id and get the message broadcast at
            // once.
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", sendGiftSuccess));
        }
        // Closes the panel after either path; on the lookup path this happens inside the presenter
        // callback.
        finish();
    }

    /**
     * Called by the presenter for the normal and privilege lists, and directly by initData and the
     * gift tab. The diamond label is updated for any non-empty list, even while the bag tab hides
     * its pages.
     */
    @Override
    public void getGiftSuccess(GiftListBean gift) {
        // A null or empty list leaves the current pages unchanged, so switching back to the gift
        // tab before any gift list has arrived shows nothing new.
        if (gift == null || gift.getGift().size() <= 0) {
            return;
        }
        // With no list passed in, the first list that arrives outside the privilege tab is the one
        // initData fetched, kept for the gift tab and not shown while the bag tab is open.
        if (giftListBean == null && GIFT_TYPE != GIFT_PRIVILEGE) {
            giftListBean = gift;
        }
        if (GIFT_TYPE != GIFT_BAG) {
            getDataAndFrag(gift.getGift());
        }
        // A unit suffix is appended here, while balanceSuccess writes the bare number, so the
        // label's format depends on which callback ran last.
        tvZsamount.setText(gift.getDiamond() + "钻石");
    }

    /**
     * Converts each bag entry into a GiftEntity, copying its id, num, name, alias, icon, price,
     * type, gold_bean and open flag so the same fragments can show it. It then rebuilds the pages
     * without checking which tab is open.
     */
    @Override
    public void bagGiftSuccess(List<LotteryBean> lotteryBeans) {
        List<GiftListBean.GiftEntity> entityList = new ArrayList<>();
        for (int i = 0; i < lotteryBeans.size(); i++) {
            LotteryBean lotteryBean = lotteryBeans.get(i);
            GiftListBean.GiftEntity entity = new GiftListBean.GiftEntity();
            entity.setId(lotteryBean.getGift_id());
            entity.setNum(lotteryBean.getNum());
            entity.setName(lotteryBean.getName());
            entity.setGAlias(lotteryBean.getG_alias());
            entity.setIconPath(lotteryBean.getIcon_path());
            entity.setPrice(lotteryBean.getPrice());
            entity.setGType(lotteryBean.g_type);
            entity.gold_bean = lotteryBean.gold_bean;
            entity.setOpen(lotteryBean.getOpen());
            entityList.add(entity);
        }
        getDataAndFrag(entityList);
    }

    /**
     * An empty bag still builds one empty page, so the previous tab's gifts do not stay on screen.
     */
    @Override
    public void bagGiftNoData() {
        getDataAndFrag(new ArrayList<GiftListBean.GiftEntity>());
    }

    @Override
    public void bagGiftFail(String msg) {
        showErrorToast(msg);
    }

    /**
     * Ignores a reply that arrives after the activity is destroyed. It updates the cached list's
     * diamond so that the gift tab and the recharge prompt read the new balance.
     */
    @Override
    public void balanceSuccess(MoneyBean moneyBean) {
        if (isDestroyed()) {
            return;
        }
        if (giftListBean != null) {
            giftListBean.setDiamond(moneyBean.getDiamond());
        }
        tvZsamount.setText(moneyBean.getDiamond() + "");
    }

    @Override
    public void showBalanceNotEnough() {
        finish();
        StyledDialog.getMainHandler().postDelayed(() ->
                RechargeDialog.newInstance(String.valueOf(giftListBean.getDiamond()))
                        .show(((FragmentActivity) ActivityStackManager.getInstance().getTopActivity()).getSupportFragmentManager())
                , 500);
    }

    /**
     * Orders the row as host at index 0, then the laoban member, then seats 1 to 8 in order,
     * skipping any role or seat without an entry in member_list. Each item starts checked only if
     * it is the passed member. Example: host A, laoban B and seats 2 and 5 filled give A(0), B(1),
     * seat 2, seat 5.
     */
    private List<MaiGiftBean> getMaiList(RoomBean roomBean, MemberInfo memberInfo) {
        MemberInfo surseMember = roomBean.member_list.get(roomBean.preside);
        MemberInfo laobanMember = roomBean.member_list.get(roomBean.laoban);
        List<MaiGiftBean> list = new ArrayList<>();
        MemberInfo micMember;
        if (laobanMember != null) {
            micMember = laobanMember;
            Boolean u_check;
            if (memberInfo != null) {
                u_check = micMember.uid.equals(memberInfo.uid);
            } else {
                u_check = false;
            }
            list.add(new MaiGiftBean(u_check, micMember, 1));
        }
        for (int i = 1; i < 9; i++) {
            MemberInfo mic_userbean = roomBean.member_list.get(roomBean.mic_member.get("" + i));
            if (mic_userbean != null) {
                micMember = mic_userbean;
                Boolean u_check;
                if (memberInfo != null) {
                    u_check = micMember.uid.equals(memberInfo.uid);
                } else {
                    u_check = false;
                }
                list.add(new MaiGiftBean(u_check, micMember, i));
            }
        }
        if (surseMember != null) {
            MemberInfo user_bean = surseMember;
            Boolean u_check;
            if (memberInfo != null) {
                u_check = user_bean.uid.equals(memberInfo.uid);
            } else {
                u_check = false;
            }
            list.add(0, new MaiGiftBean(u_check, user_bean, 0));
        }
        return list;
    }

    @Override
    protected void setStatusBar() {
    }

    /**
     * Each branch returns if its tab is already open. Otherwise it sets GIFT_TYPE, loads that
     * tab's gifts, posts a no-argument SendGetGiftBean and recolors the indicator. The privilege
     * tab fetches g_type 2 each time it opens.
     */
    @OnClick({R.id.layout_gift, R.id.layout_bag, R.id.layout_tequan})
    public void onIndicatorClicked(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("room_id", roomBean.room_id);
        switch (view.getId()) {
            case R.id.layout_gift:
                if (GIFT_TYPE == GIFT_NORMAL) {
                    return;
                }
                GIFT_TYPE = GIFT_NORMAL;
                // The normal tab reuses the list passed in at launch, or fetched then, instead of
                // refetching it.
                getGiftSuccess(giftListBean);
                EventBus.getDefault().post(new SendGetGiftBean());
                layoutIndicator.setBackgroundResource(R.mipmap.room_gift_indicator_1);
                tagGift.setTextColor(getResources().getColor(R.color.white));
                tagBag.setTextColor(getResources().getColor(R.color.white_transparent_50));
                tagTequan.setTextColor(getResources().getColor(R.color.white_transparent_50));
                iconGift.setImageResource(R.mipmap.icon_room_gift_select);
                iconBag.setImageResource(R.mipmap.icon_room_bag_unselect);
                iconTequan.setImageResource(R.mipmap.icon_room_tequan_unselect);
                break;
            case R.id.layout_bag:
                onClickBag(params);
                break;
            case R.id.layout_tequan:
                if (GIFT_TYPE == GIFT_PRIVILEGE) {
                    return;
                }
                GIFT_TYPE = GIFT_PRIVILEGE;
                params.put("g_type", "2");
                params.put("source", "android");
                mPresenter.getGift(params);
                EventBus.getDefault().post(new SendGetGiftBean());
                layoutIndicator.setBackgroundResource(R.mipmap.room_gift_indicator_3);
                tagGift.setTextColor(getResources().getColor(R.color.white_transparent_50));
                tagBag.setTextColor(getResources().getColor(R.color.white_transparent_50));
                tagTequan.setTextColor(getResources().getColor(R.color.white));
                iconGift.setImageResource(R.mipmap.icon_room_gift_unselect);
                iconBag.setImageResource(R.mipmap.icon_room_bag_unselect);
                iconTequan.setImageResource(R.mipmap.icon_room_tequan_select);
                break;
        }
    }

    private void onClickBag(Map<String, String> params) {
        // This is the same tab guard as above. Calling this from initData sets the bag tab before
        // the normal list loads, so that list, when it arrives, is kept but not shown.
        if (GIFT_TYPE == GIFT_BAG) {
            return;
        }
        GIFT_TYPE = GIFT_BAG;
        // Bag contents are fetched on every switch to this tab; the pages appear in bagGiftSuccess
        // or bagGiftNoData.
        mPresenter.getBagGift(params);
        EventBus.getDefault().post(new SendGetGiftBean());
        layoutIndicator.setBackgroundResource(R.mipmap.room_gift_indicator_2);
        tagGift.setTextColor(getResources().getColor(R.color.white_transparent_50));
        tagBag.setTextColor(getResources().getColor(R.color.white));
        tagTequan.setTextColor(getResources().getColor(R.color.white_transparent_50));
        iconGift.setImageResource(R.mipmap.icon_room_gift_unselect);
        iconBag.setImageResource(R.mipmap.icon_room_bag_select);
        iconTequan.setImageResource(R.mipmap.icon_room_tequan_unselect);
    }

    /**
     * Reads its pages straight from fragmentList, so the list must be built before the adapter is
     * set, as getDataAndFrag does; each tab is a dot image from gift_yuan_selector.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A dot is inflated and given its image only for a new view; a reused view keeps the
            // image it already has.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_guide_indication, container, false);
                ImageView imageView = (ImageView) convertView;
                imageView.setImageResource(R.drawable.gift_yuan_selector);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int i) {
            return fragmentList.get(i);
        }
    }

    //弹出popu
    private void showPopu(View view) {
        // The count menu is rebuilt on each open, with seven preset counts and a last entry with
        // an empty count that lets the user type a custom number.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.gift_popu, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        listMenu = new ArrayList<>();
        GiftMenuBean giftMenuBean1 = new GiftMenuBean("1", "一心一意");
        GiftMenuBean giftMenuBean2 = new GiftMenuBean("10", "十全十美");
        GiftMenuBean giftMenuBean3 = new GiftMenuBean("66", "一切顺利");
        GiftMenuBean giftMenuBean4 = new GiftMenuBean("99", "长长久久");
        GiftMenuBean giftMenuBean5 = new GiftMenuBean("188", "要抱抱");
        GiftMenuBean giftMenuBean6 = new GiftMenuBean("520", "我爱你");
        GiftMenuBean giftMenuBean7 = new GiftMenuBean("1314", "一生一世");
        GiftMenuBean giftMenuBean8 = new GiftMenuBean("", "其他数量");
        listMenu.add(giftMenuBean1);
        listMenu.add(giftMenuBean2);
        listMenu.add(giftMenuBean3);
        listMenu.add(giftMenuBean4);
        listMenu.add(giftMenuBean5);
        listMenu.add(giftMenuBean6);
        listMenu.add(giftMenuBean7);
        listMenu.add(giftMenuBean8);
        menuAdapter = new GiftMenuAdapter(listMenu);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(menuAdapter);
        final PopupWindow popupWindow = new PopupWindow(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的内容View
        popupWindow.setContentView(contentView);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow是否裁剪到屏幕内
        popupWindow.setClippingEnabled(true);
        popupWindow.setOnDismissListener(() -> {
        });
        menuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            popupWindow.dismiss();
            // The custom entry is found by its label, not its position. It clears the field, makes
            // it focusable and raises the keyboard.
            if (menuAdapter.getItem(position).getName().equals("其他数量")) {
                popupWindow.dismiss();
                tvAddnum.setText("");
                tvAddnum.setFocusable(true);
                tvAddnum.setFocusableInTouchMode(true);
                QMUIKeyboardHelper.showKeyboard(tvAddnum, 200);
            } else {
                // A preset copies its count into the field and puts the cursor at the end.
                tvAddnum.setText(listMenu.get(position).getNum());
                tvAddnum.setSelection(tvAddnum.getText().length());
            }
        });
        //根据控件的位置展示在其上方居中
        int[] location = new int[2];
        // Measuring with 0, 0 gives the content's unconstrained size before it is shown. Example:
        // a 100 px wide anchor at x = 300 and a 160 px wide menu give x = 300 + 50 - 80 = 270, and
        // the menu's bottom sits 70 px above the anchor's top.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (location[0] + view.getWidth() / 2 - popupWidth / 2), location[1] - popupHeight - 70);
    }

}
