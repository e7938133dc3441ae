/*
 * Shows one user's profile page, using the id passed in the intent. initData reads that id and
 * asks the presenter to load the profile, and loadSuccess stores the returned bean in model. It
 * then fills the header views, a photo/video banner and the data/skill tabs from that bean. The
 * click handler returns early until model is set, then runs the follow, chat, gift, order and rank
 * actions. The share button is handled the same way. A listener on the collapsing app bar fades in
 * the title bar as the user scrolls. It also swaps the back icon, the status bar text tint and the
 * compact header items. An OK result from the order screen is passed back to this page's caller
 * when it finishes.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.callenix.app.libbase.eventbus.NavigatePeiwanMessage;
import com.callenix.app.libbase.misc.MessageBus;
import com.callenix.app.libbase.misc.WebViewPath;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.app.libbase.widget.ShareDialog;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.R;
import com.callenix.peiwan.image.ImageBean;
import com.callenix.peiwan.image.ImagePreManage;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.other.VideoActivity;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;
import com.callenix.peiwan.mvp.peiwan.contract.PWHomeContract;
import com.callenix.peiwan.mvp.peiwan.fragment.PWDataFragment;
import com.callenix.peiwan.mvp.peiwan.fragment.PWSkillFragment;
import com.callenix.peiwan.mvp.peiwan.presenter.PWHomePresenter;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.PwDataReportManager;
import com.callenix.peiwan.util.dialog.GiftDialog;
import com.callenix.peiwan.widget.NamingView;
import com.callenix.peiwan.widget.OnTransitionTextBoldListener;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 陪玩的基本资料页面
 */
public class PWHomeActivity extends BaseMvpActivity<PWHomePresenter> implements PWHomeContract.PWHomeView {

    @BindView(R.id.viewPager)
    SViewPager viewPager;
    @BindView(R.id.rank_layout)
    View rankLayout;
    @BindView(R.id.ivChatRoom)
    ImageView ivChatRoom;
    @BindView(R.id.namingView)
    NamingView namingView;
    @BindView(R.id.topNamingView)
    NamingView topNamingView;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.ivLevel)
    TextView ivLevel;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.tvLastLoginTime)
    TextView tvLastLoginTime;
    @BindView(R.id.iv_follow)
    TextView ivFollow;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.top_follow)
    TextView topFollow;
    @BindView(R.id.top_age)
    TextView top_age;
    @BindView(R.id.iv_age_top)
    ImageView iv_age_top;
    @BindView(R.id.iv_age)
    ImageView iv_age;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.pwhome_buy_ll)
    RelativeLayout pwhomeBuyLl;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.banner_indicator)
    FixedIndicatorView bannerIndicator;
    @BindView(R.id.banner_view_pager)
    ViewPager bannerViewPager;
    @BindView(R.id.indicatorView)
    ScrollIndicatorView indicatorView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;

    /**
     * Binds bannerIndicator to bannerViewPager for the photo/video banner; it is created in
     * initData and gets its adapter only in loadSuccess, once model exists.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Stays 0 unless the loaded profile carries a non-zero vip_uid; it is sent to the chat screen
     * as "vipid".
     */
    private int vipId = 0;
    /**
     * Set when the order screen returns RESULT_OK, and read by finish to pass that result on to
     * whoever opened this page.
     */
    private boolean requestRefresh = false;
    /**
     * Holds the current status bar text tint, so the scroll listener calls StatusBarCompat only
     * when the tint actually changes; it starts true to match setStatusBar.
     */
    private boolean isLightStatusBar = true;
    private static final int REQUEST_REFRESH = 1;
    /**
     * Null until loadSuccess; the click handler, the share button, both adapters and the tab
     * fragments all read it.
     */
    private PWHomeInfoBean model;
    /**
     * Created on first share and reused afterwards; each share overwrites its title, content,
     * link, thumbnail and listener.
     */
    private ShareDialog mShareDialog;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏透明，调用在前不会出现系统界面变深的现象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the now transparent status bar, so the banner reaches the
            // top edge of the screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // initUI uses findViewById for the share button, so it runs only after super.onCreate has
        // done its setup.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reporting singleton, which initData may have filled with the order id and
        // advert id for this profile.
        PwDataReportManager.INSTANCE.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the order screen, which was started with REQUEST_REFRESH,
        // marks the page for refresh; cancelled or other results are ignored.
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            requestRefresh = true;
        }
    }

    @Override
    public void finish() {
        // Passes RESULT_OK back so the caller can refresh; without an OK from the order screen, no
        // result is set here.
        if (requestRefresh) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * The share button checks model at click time: before loading, or with no pw_info, it shows an
     * error toast. Otherwise it builds the title from the nickname, the link from the uid and the
     * thumbnail from the avatar.
     */
    private void initUI() {
        shareImageView = findViewById(R.id.shareImageView);
        shareImageView.setOnClickListener(v -> {
            if (model == null || model.getPw_info() == null) {
                showErrorToast(getString(R.string.pw_share_null));
            } else {
                PWHomeInfoBean.PwInfoBean info = model.getPw_info();
                String title = getString(R.string.pw_share_title_format, info.getNickname());
                String content = getString(R.string.pw_share_content);
                String url = WebViewPath.getPWShareURL(info.getUid());
                showShareDialog(title, content, url, info.getAvatar());
            }
        });
    }

    /**
     * Reuses one dialog. It rewrites every share field and the listener on each call, then shows
     * the dialog only if it is not already visible.
     */
    private void showShareDialog(String title, String content, String url, String thumb) {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        mShareDialog.setShareTitle(title);
        mShareDialog.setShareContent(content);
        mShareDialog.setLinkUrl(url);
        mShareDialog.setThumbnailUrl(thumb);
        mShareDialog.setActivity(this);
        mShareDialog.setUmShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // Only a finished share gives feedback; start, error and cancel are silent.
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                msgToast(getString(R.string.share_success_tips));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    /**
     * 重写方法去除掉初始化的状态栏
     */
    @Override
    protected void setStatusBar() {
        // Dark status bar text from the start matches the initial value of isLightStatusBar, so
        // the first scroll past the halfway point does not re-apply it.
        StatusBarCompat.setLightStatusBar(getWindow(), true);//状态栏字体变深
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwhome;
    }

    /**
     * Lays out the title bar, creates the banner pager binding, reads the target id and optional
     * report ids from the intent, hides the follow and buy views on the viewer's own profile, and
     * starts the profile request.
     */
    @Override
    public void initData() {
        initTitleLayout(mConstraintLayout);
        initTitleLayoutMargin(bannerIndicator);
        initTitleLayoutMargin(rankLayout);

        indicatorViewPager = new IndicatorViewPager(bannerIndicator, bannerViewPager);
        String id = getIntent().getStringExtra("id");
        // The id may arrive as a string or an int extra; an int 42 becomes "42", and with neither
        // extra present the id becomes "0".
        if (id == null) {
            id = getIntent().getIntExtra("id", 0) + "";
        }
        String zhwOrderId = getIntent().getStringExtra("zhw_order_id");
        // The order id and advert id are recorded against this profile id only when present;
        // onDestroy clears them again.
        if (!TextUtils.isEmpty(zhwOrderId)) {
            PwDataReportManager.INSTANCE.setZhwRelatedId(id, zhwOrderId);
        }
        String startAdvertId = getIntent().getStringExtra("start_advert_id");
        if (!TextUtils.isEmpty(startAdvertId)) {
            PwDataReportManager.INSTANCE.setStartAdvertId(id, startAdvertId);
        }
        // The viewer's own profile: following yourself and ordering from yourself are hidden up
        // front.
        if (LoginUtils.getUid().equals(id)) {
            ivFollow.setVisibility(View.GONE);
            topFollow.setVisibility(View.GONE);
            pwhomeBuyLl.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pw_uid", id);

        // Only the presence of the "special" extra matters; whatever its value, the request sends
        // "special" as "act".
        if (getIntent().getStringExtra("special") != null) {
            map.put("special", "act");
        }


        // The answer comes back through loadSuccess, loadFail or loadError.
        mPresenter.loadContent(map);
    }

    @Override
    public void initListener() {
        // Both thresholds are pixel heights from dimension resources; the scroll offset is
        // compared against them on every app bar move.
        final int topLayoutHeight = dimen(R.dimen.dp_200);
        final int topDataHeight = dimen(R.dimen.dp_360);
        // verticalOffset is zero or negative as the app bar collapses, so its absolute value is
        // the distance scrolled.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            //滚动的距离
            int padding = Math.abs(verticalOffset);
            // Fully collapsed: the bar is solid white and divider v2 replaces v1; the share, icon
            // and compact header states are left as they were.
            if (padding >= appBarLayout.getTotalScrollRange()) {
                mConstraintLayout.setBackgroundColor(Color.WHITE);
                invisible(v1);
                visible(v2);
            } else {
                visible(v1);
                invisible(v2);
                // Past the full top height the share button hides and the bar is opaque white;
                // below it the share button shows and the bar's alpha follows the scroll distance.
                if (padding > topLayoutHeight) {
                    gone(shareImageView);
                    mConstraintLayout.setBackgroundColor(Color.WHITE);
                } else {
                    // The midpoint of the top height flips the back icon and status bar text
                    // between dark and light, so they stay readable against the fading background.
                    if (padding > topLayoutHeight / 2) {
                        backImageView.setImageResource(R.mipmap.fanhui);
                        if (!isLightStatusBar) {
                            isLightStatusBar = true;
                            StatusBarCompat.setLightStatusBar(getWindow(), true);//状态栏字体变深
                        }

                    } else {
                        backImageView.setImageResource(R.mipmap.bai_fanhui);
                        if (isLightStatusBar) {
                            isLightStatusBar = false;
                            StatusBarCompat.setLightStatusBar(getWindow(), false);//状态栏字体变白
                        }
                    }
                    visible(shareImageView);
                    // Scales the distance to 0..255; for example, with a top height of 600 px and
                    // a scroll of 300 px, alpha is 300 * 255 / 600 = 127, a half-transparent
                    // white.
                    int alpha = padding * 255 / topLayoutHeight;
                    int argb = Color.argb(alpha, 255, 255, 255);
                    mConstraintLayout.setBackgroundColor(argb);
                }
                // Past the data height the compact name and age appear in the bar.
                if (padding > topDataHeight) {
                    visible(topNamingView, top_age, iv_age_top);
                    // The top follow button copies the main one's visibility, so it stays hidden
                    // on the viewer's own profile.
                    topFollow.setVisibility(ivFollow.getVisibility());
                } else {
                    invisible(topNamingView);
                    gone(top_age, iv_age_top, topFollow);
                }
            }

        });
    }

    @Override
    protected PWHomePresenter createPresenter() {
        return new PWHomePresenter(this);
    }


    @Override
    public void loadSuccess(PWHomeInfoBean fwHomeInfoBean) {
        // Stored first because the tab fragments, the banner adapter and later clicks all read
        // model.
        model = fwHomeInfoBean;
        indicatorView.setOnTransitionListener(new OnTransitionTextBoldListener().setColor(0xFF333333, 0xFF333333).setSizeId(this, R.dimen.dp_20, R.dimen.dp_14));
        viewPager.setCanScroll(true);
        indicatorView.setScrollBar(new DrawableBar(mContext, R.drawable.shape_personality_line_bg));
        // This local shadows the field: the local drives the data/skill tabs, while
        // this.indicatorViewPager below drives the banner.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        List<String> nameList = new ArrayList<>();
        // A pw_status of 1 gives both a data tab and a skill tab; any other status gives the data
        // tab alone.
        if (fwHomeInfoBean.getPw_info().getPw_status() == 1) {
            nameList.add(getString(R.string.datum));
            nameList.add(getString(R.string.skill));
        } else {
            nameList.add(getString(R.string.datum));
        }

        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), nameList));
        indicatorViewPager.setCurrentItem(0, false);
        // Keeps every tab's fragment alive while switching, since the limit equals the tab count
        // (1 or 2).
        indicatorViewPager.setPageOffscreenLimit(nameList.size());
        indicatorViewPager.setOnIndicatorPageChangeListener((preItemPosition, currentItemPosition) -> {
            // Tab 0 is reported as the data tab; any other position is reported as the skill tab.
            if (currentItemPosition == 0) {
                Reporter.getInstance().onPwHomeClick("tab_pw_data");
            } else {
                Reporter.getInstance().onPwHomeClick("tab_pw_skill");
            }
        });

        // 图片/视频轮播
        this.indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setCurrentItem(0, false);

        // The header is filled only for a pw_status of 1; otherwise the page sends the user to the
        // main screen.
        if (fwHomeInfoBean.getPw_info().getPw_status() == 1) {
            tvBuy.setVisibility(View.VISIBLE);
            // When the status message is exactly "离线", the buy button shows the step-out text
            // instead of its default.
            if ("离线".equals(fwHomeInfoBean.getPw_info().getLogin_status_msg())) {
                tvBuy.setText(R.string.step_out);
            }

            // A login_status of 3 shows the local online string; any other status shows the
            // server's own message.
            if (fwHomeInfoBean.getPw_info().getLogin_status() == 3) {
                tvLogin.setText(getString(R.string.online));
            } else {
                tvLogin.setText(fwHomeInfoBean.getPw_info().getLogin_status_msg());
            }

            // A zero vip_uid leaves vipId unchanged, so it stays 0 on a freshly opened page.
            if (fwHomeInfoBean.getPw_info().getVip_uid() != 0) {
                vipId = fwHomeInfoBean.getPw_info().getVip_uid();
            }
            DFImage.getInstance().display(ivChatRoom, fwHomeInfoBean.getPw_info().getAvatar());
            topNamingView.setTextColor(Color.parseColor("#333333"));
            topNamingView.setTypeface(Typeface.BOLD);
            // The name views combine the sponsor's name and icon with the user's nickname; the
            // same data goes to the compact title and the main header.
            topNamingView.setNaming(fwHomeInfoBean.getSponsor().getSp_nickname(),
                    fwHomeInfoBean.getSponsor().getIcon_path(), fwHomeInfoBean.getPw_info().getNickname());
            namingView.setMaxLines(2);
            namingView.setTextColor(Color.parseColor("#333333"));
            namingView.setTypeface(Typeface.BOLD);
            namingView.setNaming(fwHomeInfoBean.getSponsor().getSp_nickname(),
                    fwHomeInfoBean.getSponsor().getIcon_path(), fwHomeInfoBean.getPw_info().getNickname());
            tvAge.setText(String.valueOf(fwHomeInfoBean.getPw_info().getAge()));
            top_age.setText(String.valueOf(fwHomeInfoBean.getPw_info().getAge()));
            // Only the exact value "女" picks the woman styles; any other value, including empty,
            // gets the man styles.
            if (fwHomeInfoBean.getPw_info().getSex().equals("女")) {
                top_age.setBackgroundResource(R.drawable.woman_bg);
                tvAge.setBackgroundResource(R.drawable.woman_bg);
                iv_age_top.setBackgroundResource(R.mipmap.woman);
                iv_age.setImageResource(R.mipmap.woman);
            } else {
                top_age.setBackgroundResource(R.drawable.man_bg);
                tvAge.setBackgroundResource(R.drawable.man_bg);
                iv_age_top.setBackgroundResource(R.mipmap.man);
                iv_age.setImageResource(R.mipmap.man);
            }
            ivLevel.setText(LevelUtils.getText(String.valueOf(fwHomeInfoBean.getPw_info().getLevel())));
            // An empty or null address shows the unknown text instead.
            tvAddress.setText(StringUtils.isEmpty(fwHomeInfoBean.getPw_info().getAddress()) ? getString(R.string.unknown) :
                    fwHomeInfoBean.getPw_info().getAddress());
            tvLastLoginTime.setText(fwHomeInfoBean.getPw_info().getLast_login_time());
            tvFans.setText(String.valueOf(fwHomeInfoBean.getPw_info().getFollow_num()));
            // Sets both the main and the top follow button from the loaded follow flag.
            setFollowStatus(fwHomeInfoBean.getPw_info().isIs_follow());

        } else {
            tvBuy.setVisibility(View.GONE);

            // Other statuses open the "/main/main" route and post a sticky NavigatePeiwanMessage;
            // this page itself is not finished here.
            ARouter.getInstance()
                    .build("/main/main")
                    .navigation(PWHomeActivity.this);
            MessageBus.postSticky(new NavigatePeiwanMessage());
        }
    }

    /**
     * Keeps the header follow button and the compact top one in the same state.
     */
    private void setFollowStatus(boolean follow) {
        setFollowStatus(ivFollow, follow);
        setFollowStatus(topFollow, follow);
    }

    /**
     * Followed shows small grey text on the followed background; not followed shows larger white
     * text on the follow background. Sizes are passed as raw pixels from dimension resources.
     */
    private void setFollowStatus(TextView follow, boolean follow1) {
        if (follow1) {
            follow.setText(R.string.followed);
            follow.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_12));
            follow.setTextColor(Color.parseColor("#C7C6CF"));
            follow.setBackgroundResource(R.drawable.yiguanzhu_bg);
        } else {
            follow.setText(R.string.add_follow);
            follow.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.dp_14));
            follow.setTextColor(Color.WHITE);
            follow.setBackgroundResource(R.drawable.guanzhu_bg);
        }
    }

    @Override
    public void loadFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void loadError(ApiException e) {
        showErrorToast(e.getMessage());
    }

    /**
     * Updates model and the views locally instead of reloading, so the next click sends a cancel;
     * a fan count of 10 becomes 11.
     */
    @Override
    public void addFollowSuccess() {
        model.getPw_info().setIs_follow(true);
        setFollowStatus(true);
        model.getPw_info().setFollow_num(model.getPw_info().getFollow_num() + 1);
        tvFans.setText(String.valueOf(model.getPw_info().getFollow_num()));
    }

    /**
     * Mirrors addFollowSuccess: the flag clears and the fan count drops by one, for example 11 to
     * 10.
     */
    @Override
    public void cancelFollowSuccess() {
        model.getPw_info().setIs_follow(false);
        setFollowStatus(false);
        model.getPw_info().setFollow_num(model.getPw_info().getFollow_num() - 1);
        tvFans.setText(String.valueOf(model.getPw_info().getFollow_num()));
    }

    /**
     * Every action needs the loaded model, so clicks before loadSuccess are ignored; the request
     * map always starts with the token.
     */
    @OnClick({R.id.rank_layout, R.id.tv_contact, R.id.tv_send, R.id.tv_buy, R.id.mConstraintLayout,
            R.id.backImageView, R.id.iv_follow, R.id.top_follow})
    public void onViewClicked(View view) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        int id = view.getId();
        // Following needs a login. The flag stored in model decides between cancel and add, and
        // the matching success callback then flips it.
        if (id == R.id.iv_follow || id == R.id.top_follow) {
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            map.put("followuid", String.valueOf(model.getPw_info().getUid()));
            if (model.getPw_info().isIs_follow()) {
                mPresenter.cancelFollow(map);
            } else {
                mPresenter.addFollow(map);
            }
        } else if (id == R.id.rank_layout) {
            Reporter.getInstance().onPwHomeClick("pw_power_list");
            intent.setClass(mContext, RankListActivity.class);
            intent.putExtra("uid", String.valueOf(model.getPw_info().getUid()));
            startActivity(intent);
        } else if (id == R.id.tv_contact) {
            // Chatting needs a login and a different user; the chat screen gets the target uid and
            // the vipId found at load time.
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                ToastUtils.show(getString(R.string.cannot_contact_self));
                return;
            }
            Reporter.getInstance().onPwHomeClick("pw_chat");
            intent.setClass(mContext, ChattingActivity.class);
            intent.putExtra("touid", String.valueOf(model.getPw_info().getUid()));
            intent.putExtra("vipid", vipId);
            startActivity(intent);
        } else if (id == R.id.tv_send) {
            // Sending a gift is refused for the viewer's own uid or a null nickname, since the
            // gift dialog is given both the uid and the nickname.
            if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                ToastUtils.show(getString(R.string.cannot_send_gift_to_self));
                return;
            }
            map.put("pw_uid", String.valueOf(model.getPw_info().getUid()));
            if (model.getPw_info().getNickname() == null) {
                showErrorToast(getString(R.string.this_user_data_exception));
                return;
            }
            map.put("nick", model.getPw_info().getNickname());
            GiftDialog.createBuilder(mContext).show(map);
        } else if (id == R.id.tv_buy) {

            // Checks run in order: login, the "离线" offline message, self-ordering, and an empty
            // service list; the first that fails shows its hint and stops.
            if (!LoginUtils.isLogin()) {
                LoginUtils.goLogin(mContext);
                return;
            }
            if (model.getPw_info().getLogin_status_msg().equals("离线")) {
                msgToast(getString(R.string.peiwan_offline_state_hint));
                return;
            }
            if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                ToastUtils.show(getString(R.string.cannot_order_on_self));
                return;
            }
            if (model.getPw_service().size() == 0) {
                ToastUtils.show(getString(R.string.this_peiwan_have_no_shelf_service));
                return;
            }
            Reporter.getInstance().onPwHomeClick("pw_place_order");
            intent.setClass(this, PlaceOrderActivity.class);
            intent.putExtra("uid", String.valueOf(model.getPw_info().getUid()));
            intent.putExtra("room_id", getIntent().getStringExtra("room_id"));
            intent.putExtra("vip_id", String.valueOf(model.getPw_info().getVip_uid()));
            // The order screen gets "act" as "1" only when this page was opened with the "special"
            // extra, matching the flag sent in the profile request.
            if (getIntent().getStringExtra("special") != null) {
                intent.putExtra("act", "1");
            }
            // Started for a result so that an OK from the order screen sets requestRefresh.
            startActivityForResult(intent, REQUEST_REFRESH);
        } else if (id == R.id.backImageView) {
            // Goes through finish, which forwards any refresh result.
            finish();
        }

    }

    /**
     * Banner adapter over model's pw_img list. Each "mp4" entry shows the user's avatar as its
     * cover with a play icon; every other entry shows its own image path.
     */
    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int getCount() {
            // Reads model at call time, so it is set as an adapter only after loadSuccess.
            return model.getPw_img().size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page whenever the data
            // changes, instead of keeping stale views.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The indicator dot is inflated once per recycled view; its selector drawable shows
            // the selected and unselected looks.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_guide_indication, container, false);
                ImageView imageView = (ImageView) convertView;
                imageView.setImageResource(R.drawable.pwhome_indicator_selector);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pwhome_banner, null);
            }
            ImageView iv_big = convertView.findViewById(R.id.iv_pic);
            ImageView iv_bofang = convertView.findViewById(R.id.iv_bofang);
            // The type is decided by the "ext" field alone; anything but "mp4" is treated as an
            // image.
            if (model.getPw_img().get(i).getExt().equals("mp4")) {
                iv_bofang.setVisibility(View.VISIBLE);
                DFImage.getInstance().display(iv_big, model.getPw_info().getAvatar());
            } else {
                iv_bofang.setVisibility(View.GONE);
                DFImage.getInstance().display(iv_big, model.getPw_img().get(i).getPath());
            }

            convertView.setOnClickListener(v -> {
                // A video opens the video screen with its path and the avatar as the cover; an
                // image opens the image preview.
                if (model.getPw_img().get(i).getExt().equals("mp4")) {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("url", model.getPw_img().get(i).getPath());
                    intent.putExtra("pic", model.getPw_info().getAvatar());
                    startActivity(intent);
                } else {
                    List<ImageBean> urls = new ArrayList<>();
                    // 预览列表不含视频，下标需减去前面的视频数
                    int previewIndex = i;
                    for (int j = 0; j < model.getPw_img().size(); j++) {
                        if (!model.getPw_img().get(j).getExt().equals("mp4")) {
                            urls.add(new ImageBean(model.getPw_img().get(j).getPath()));
                        } else if (j < i) {
                            previewIndex--;
                        }
                    }
                    // The preview opens only if the adjusted index falls inside the image list;
                    // otherwise an error toast is shown.
                    if (previewIndex < urls.size()) {
                        ImagePreManage.with(mContext, bannerViewPager).startImagesPre(urls, previewIndex);
                    } else {
                        showErrorToast(getString(R.string.image_index_error));
                    }

                }
            });
            return convertView;
        }
    };

    /**
     * Data/skill tab adapter: its tab count comes from the names list built in loadSuccess, and
     * every page fragment gets the loaded model.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private List<String> names;

        TabAdapter(FragmentManager fragmentManager, List<String> names) {
            super(fragmentManager);
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        /**
         * Each tab gets a fixed width with side margins, and its text sits at the bottom centre so
         * the scroll bar drawable lies beneath it.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names.get(position));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen(R.dimen.dp_55), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = dimen(R.dimen.dp_6);
            layoutParams.rightMargin = dimen(R.dimen.dp_6);
            textView.setLayoutParams(layoutParams);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = new PWDataFragment();
            switch (position) {
                case 0:
                    fragment = new PWDataFragment();
                    break;
                case 1:
                    fragment = new PWSkillFragment();
                    break;
                default:
            }
            Bundle b = new Bundle();
            // The fragments get the whole bean as a Serializable, plus the room_id and special
            // extras that this page received.
            b.putSerializable("model", model);
            b.putCharSequence("room_id", getIntent().getStringExtra("room_id"));
            b.putCharSequence("special", getIntent().getStringExtra("special"));
            fragment.setArguments(b);
            return fragment;
        }


        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
