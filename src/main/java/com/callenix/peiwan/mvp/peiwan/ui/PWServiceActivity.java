/*
 * Shows one companion's skill-service page: profile, sponsor badge, a voice clip, price, discounts
 * and a paged comment list. Taps on it lead to follow, chat, gift, order or profile actions.
 * initData reads the launching Intent's extras, shows a loading layout and asks the presenter for
 * the content and for comment page 1; the presenter's view callbacks then fill the widgets.
 * loadSuccess stores the response in model, which the click handlers that use it wait for by
 * returning early while it is null. The voice file is reused from app-specific storage or
 * downloaded, and downloadSuccess prepares the MediaPlayer that onDestroy releases.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.detail.DiscountAdapter;
import com.callenix.peiwan.mvp.detail.bean.DiscountBean;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.peiwan.CommentsAdapter;
import com.callenix.peiwan.mvp.peiwan.bean.CommentsBean;
import com.callenix.peiwan.mvp.peiwan.bean.PWServiceBean;
import com.callenix.peiwan.mvp.peiwan.contract.PWServiceContrat;
import com.callenix.peiwan.mvp.peiwan.presenter.PWServicePresenter;
import com.callenix.peiwan.util.Divider;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.RandomUtils;
import com.callenix.peiwan.util.dialog.GiftDialog;
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the presenter's view callbacks; mPresenter, mTitleBar and mContext are inherited
 * rather than declared here.
 */
public class PWServiceActivity extends BaseMvpActivity<PWServicePresenter> implements PWServiceContrat.PWServiceView {


    /**
     * ButterKnife injects these views by id; some names do not match their widget type (ivAtten
     * and ivPeifu are TextViews, tvMp3 is an ImageView), so go by the declared type.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_king)
    ImageView ivKing;
    @BindView(R.id.iv_king_name)
    TextView ivKingName;

    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_last_login_time)
    TextView tvLastLoginTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.iv_atten)
    TextView ivAtten;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.iv_mp3)
    ImageView tvMp3;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_person)
    LinearLayout personLayout;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.discount_layout)
    RelativeLayout discountLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_age)
    ImageView iv_age;

    /**
     * ivPeifu is shown only when the model reports compensation, and tapping it toggles the
     * ivPeifujieshi explanation.
     */
    @BindView(R.id.iv_peifu)
    TextView ivPeifu;
    @BindView(R.id.iv_peifujieshi)
    TextView ivPeifujieshi;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;

    /**
     * Null until downloadSuccess gets a player it can prepare; while null, taps on ll_mp3 do
     * nothing.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Null until loadSuccess accepts a response with pw_info.
     */
    private PWServiceBean model;

    /**
     * One-based comment page; initData sends 1 and each load-more tap increments it before
     * sending, so the first tap asks for page 2.
     */
    private int page = 1;
    private CommentsAdapter commentsAdapter;

    private StatusLayoutManager statusLayoutManager;
    /**
     * The "离线" value here switches the buy label and blocks ordering; getStringExtra may return
     * null, which the literal-first equals handles.
     */
    private String status_msg = "";
    private String isInvite = "";//是否是重新邀约，newinvite表示是重新邀约
    /**
     * Set only when the order screen returns RESULT_OK, and read by finish to pass the result on
     * to this screen's caller.
     */
    private boolean requestRefresh = false;
    private static final int REQUEST_REFRESH = 1;

    @Override
    protected PWServicePresenter createPresenter() {
        return new PWServicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwservice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the order screen is started with REQUEST_REFRESH, so both checks together mean an
        // order screen reported RESULT_OK.
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            requestRefresh = true;
        }
    }

    @Override
    public void finish() {
        // Without a successful order the result is left untouched.
        if (requestRefresh) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void initData() {
        // The loading layout stays until loadSuccess, loadFail or loadError switches it.
        statusLayoutManager = new StatusLayoutManager.Builder(findViewById(R.id.content_layout)).build();
        statusLayoutManager.showLoadingLayout();
        mTitleBar.setTitle(getString(R.string.skill_service));
        isInvite = getIntent().getStringExtra("isinvite");
        status_msg = getIntent().getStringExtra("status_msg");
        // The invite check runs second, so when a screen is both offline and a new invite the
        // free_invite label wins over step_out.
        if ("离线".equals(status_msg)) {
            tvBuy.setText(R.string.step_out);
        }
        if (isInvite != null && isInvite.equals("newinvite")) {
            tvBuy.setText(R.string.free_invite);
        }

        recyclerComment.setNestedScrollingEnabled(false);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerComment.addItemDecoration(new Divider(dimen(R.dimen.dp_1), Color.parseColor("#f7f7f7"), false, dimen(R.dimen.dp_0), 0, 0, 0));
        commentsAdapter = new CommentsAdapter(new ArrayList<>());
        commentsAdapter.bindToRecyclerView(recyclerComment);
        recyclerComment.setAdapter(commentsAdapter);
        // token, pw_uid and class_id come from the caller's extras; a missing extra is stored as
        // null.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken(mContext));
        params.put("pw_uid", getIntent().getStringExtra("uid"));
        params.put("class_id", getIntent().getStringExtra("class_id"));

        // Any non-null "special" extra adds special=act; the same extra later adds act=1 to the
        // order Intent.
        if (getIntent().getStringExtra("special") != null) {
            params.put("special", "act");
        }
        // The content request is sent without "page", from its own copy: Retrofit reads the map on
        // its io thread, while this one is then given a page and reused for the first comments
        // page, so both requests share token, pw_uid, class_id and the optional "special" flag.
        mPresenter.loadContent(new HashMap<>(params));
        // Page 1 as text, e.g. "1".
        params.put("page", page + "");
        mPresenter.refreshList(params);
    }

    @Override
    public void initListener() {
        String s = getString(R.string.order_compensate_hint);
        // The string resource holds HTML markup, which fromHtml turns into styled text.
        ivPeifujieshi.setText(Html.fromHtml(s));
    }


    @Override
    public void loadSuccess(PWServiceBean model) {
        // On an unusable response the model field is not set, so the click handlers keep ignoring
        // taps.
        if (model == null || model.getPw_info() == null) {
            statusLayoutManager.showErrorLayout();
            return;
        }
        statusLayoutManager.showSuccessLayout();
        // Stored only after the null checks, so handlers can rely on getPw_info() being non-null.
        this.model = model;
        DFImage.getInstance().displayCircleImg(ivHead, model.getPw_info().getAvatar());
        tvNick.setText(model.getPw_info().getNickname());
        // Both an empty nickname and the literal text "null" count as no sponsor, hiding the badge
        // and its name.
        if (model.getSponsor().getSp_nickname().equals("") | model.getSponsor().getSp_nickname().equals("null")) {
            ivKing.setVisibility(View.GONE);
            ivKingName.setVisibility(View.GONE);
        } else {
            ivKing.setVisibility(View.VISIBLE);
            ivKingName.setVisibility(View.VISIBLE);
            ivKingName.setText(model.getSponsor().getSp_nickname());
            DFImage.getInstance().display(ivKing, model.getSponsor().getIcon_path());
        }

        tvAge.setText(String.valueOf(model.getPw_info().getAge()));
        tvLastLoginTime.setText(model.getPw_info().getLast_login_time());
        // An empty address shows the unknown placeholder instead of a blank.
        tvAddress.setText(model.getPw_info().getAddress().equals("") ? getString(R.string.unknown) : model.getPw_info().getAddress());

        // Only "女" selects the woman styling; any other value, including empty, gets the man
        // styling.
        if (model.getPw_info().getSex().equals("女")) {
            tvAge.setBackgroundResource(R.drawable.woman_bg);
            iv_age.setBackgroundResource(R.mipmap.woman);

        } else {
            tvAge.setBackgroundResource(R.drawable.man_bg);
            iv_age.setBackgroundResource(R.mipmap.man);

        }
        // Same styling as addFollowSuccess and cancelFollowSuccess, chosen here from the loaded
        // flag.
        if (model.getPw_info().isIs_follow()) {
            ivAtten.setText(R.string.followed);
            ivAtten.setTextColor(Color.parseColor("#A1A0AB"));
            ivAtten.setBackgroundResource(R.drawable.yiguanzhu_bg);
        } else {
            ivAtten.setText(R.string.follow);
            ivAtten.setTextColor(Color.WHITE);
            ivAtten.setBackgroundResource(R.drawable.guanzhu_bg);
        }
        if (model.getCompensation()) {
            ivPeifu.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            ivPeifu.setVisibility(View.INVISIBLE);
        }

        // Voice files are cached in the app-specific external "mp3" directory under the media
        // name; requireNonNull throws if that directory is unavailable.
        String mp3Path = Objects.requireNonNull(getExternalFilesDir("mp3")).getAbsolutePath();
        String mp3Name = model.getMedia_name();
        File mp3File = new File(mp3Path, mp3Name);
        // A cached file skips the download and goes straight to downloadSuccess, the same callback
        // the view interface offers for a finished download.
        if (!mp3File.exists()) {
            mPresenter.downloadMp3(mContext, mp3Path, model.getMedia_name(), model.getMedia_path());
        } else {
            downloadSuccess(new File(mp3Path, mp3Name).getAbsolutePath());
        }
        DFImage.getInstance().display(ivPic, model.getThumb_path());
        tvGame.setText(model.getName());
        tvIntroduction.setText(model.getIntro());
        tvPrice.setText(model.getPrice());
        // The unit is shown with a leading slash, e.g. price "30" with unit "hour" reads "30" and
        // "/hour".
        tvUnit.setText("/" + model.getUnit());
        // The discount row appears only with at least one entry; tapping it opens
        // showDiscountDialog.
        if (model.getDiscount().size() > 0) {
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // Count and unit are joined with no space, e.g. 12 and "hour" give "12hour".
        tvHours.setText(model.getOrder_num() + model.getUnit());
        tvLevel.setText(model.getAttribute());
        // The tv_level background must be a GradientDrawable for this cast; it is recoloured with
        // a random colour on every load.
        GradientDrawable gradientDrawable = (GradientDrawable) tvLevel.getBackground();
        gradientDrawable.setColor(RandomUtils.getRandomColor());
        tvLevel.setBackground(gradientDrawable);
    }

    @Override
    public void loadFail(String msg) {
        // A failed load shows the empty layout, while loadError shows the error layout.
        statusLayoutManager.showEmptyLayout();
    }

    @Override
    public void loadError(ApiException e) {
        statusLayoutManager.showErrorLayout();
    }

    @Override
    public void getCommentsNumber(int number) {
        // Wrapped in parentheses, e.g. 8 shows "(8)".
        tvCommentNum.setText("(" + number + ")");
    }

    @Override
    public void getRating(String rating) {
        tvRating.setText(rating + getString(R.string.score));
    }

    @Override
    public void downloadSuccess(String filePath) {
        // MediaPlayer.create returns null when the file cannot be prepared, so the icon is reset
        // first and the completion listener is attached only to a real player.
        mMediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(new File(filePath)));
        tvMp3.setImageResource(R.mipmap.home_sy);
        if (mMediaPlayer == null) return;
        // When playback ends the icon goes back to the play image, matching the pause branch in
        // onViewClicked.
        mMediaPlayer.setOnCompletionListener(mp -> tvMp3.setImageResource(R.mipmap.home_sy));
    }

    @Override
    public void downloadFail(ApiException e) {
        // Only a toast; mMediaPlayer stays null, so the voice button stays inert.
        showErrorToast(getString(R.string.mp3_file_lose));
    }

    @Override
    public void addFollowSuccess() {
        // Updating the model flag makes the next tap on iv_atten send cancelFollow instead of
        // addFollow.
        model.getPw_info().setIs_follow(true);
        ivAtten.setText(R.string.followed);
        ivAtten.setTextColor(Color.parseColor("#A1A0AB"));
        ivAtten.setBackgroundResource(R.drawable.yiguanzhu_bg);
    }

    @Override
    public void cancelFollowSuccess() {
        model.getPw_info().setIs_follow(false);
        ivAtten.setText(R.string.follow);
        ivAtten.setTextColor(Color.WHITE);
        ivAtten.setBackgroundResource(R.drawable.guanzhu_bg);
    }

    @Override
    public void refreshSuccess(List<CommentsBean> list) {
        // The "more" link is shown once page 1 has data; loadMoreEnd, refreshNoData or a failure
        // hides it.
        tvCommentMore.setVisibility(View.VISIBLE);
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(new ArrayList<>());
        }
        commentsAdapter.setNewData(list);
    }

    @Override
    public void refreshNoData() {
        tvCommentMore.setVisibility(View.GONE);
        // Clearing the data lets the no-comment empty view show in place of the list.
        commentsAdapter.setNewData(null);
        commentsAdapter.setEmptyView(R.layout.empty_view_no_comment);
    }

    @Override
    public void refreshFail(ApiException e) {
        tvCommentMore.setVisibility(View.GONE);
        commentsAdapter.setNewData(null);
        commentsAdapter.setEmptyView(R.layout.empty_view_no_comment);
    }

    @Override
    public void loadMoreSuccess(List<CommentsBean> list) {
        tvCommentMore.setVisibility(View.VISIBLE);
        // Appends the new page after the rows already shown.
        commentsAdapter.addData(list);
    }

    @Override
    public void loadMoreEnd() {
        // Hiding the link stops further page requests, since it is the only trigger for
        // loadMoreList.
        tvCommentMore.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreFail(ApiException e) {
        tvCommentMore.setVisibility(View.GONE);
        showErrorToast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Releases the player if one was prepared; mMediaPlayer stays null when no playable file
        // was found.
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @OnClick({R.id.iv_peifu,R.id.iv_peifujieshi})
    public void onPeiFuClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_peifu:
                // iv_peifu toggles the explanation, and tapping the explanation itself only hides
                // it; INVISIBLE keeps its space.
                if (ivPeifujieshi.getVisibility() == View.VISIBLE) {
                    ivPeifujieshi.setVisibility(View.INVISIBLE);
                } else {
                    ivPeifujieshi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_peifujieshi:
                ivPeifujieshi.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @OnClick({R.id.iv_atten, R.id.ll_mp3, R.id.discount_layout, R.id.tv_comment_more, R.id.tv_contact, R.id.tv_send, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Taps before a valid load are ignored, login checks included.
        if (model == null) return;
        Intent intent = new Intent();
        Map<String, String> params = new HashMap<>();
        // Each branch adds its own keys to this token-only map.
        params.put("token", LoginUtils.getToken());
        switch (view.getId()) {
            case R.id.iv_atten://关注
                if (!LoginUtils.isLogin()) {
                    LoginUtils.goLogin(mContext);
                    return;
                }
                params.put("followuid", String.valueOf(model.getPw_info().getUid()));
                // The stored flag picks the request; the success callbacks flip it, so repeated
                // taps alternate follow and unfollow.
                if (model.getPw_info().isIs_follow()) {
                    mPresenter.cancelFollow(params);
                } else {
                    mPresenter.addFollow(params);
                }
                break;
            case R.id.discount_layout://折扣
                showDiscountDialog(model.getDiscount());
                break;
            case R.id.ll_mp3:
                // Start and pause toggle on each tap, with home_sy_zt shown while playing and
                // home_sy while paused.
                if (mMediaPlayer == null) return;
                if (!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                    tvMp3.setImageResource(R.mipmap.home_sy_zt);
                } else {
                    mMediaPlayer.pause();
                    tvMp3.setImageResource(R.mipmap.home_sy);
                }
                break;
            case R.id.tv_comment_more:
                // This request carries only token, pw_uid taken from the model, and the page;
                // class_id and special are not sent.
                page++;
                params.put("pw_uid", String.valueOf(model.getPw_info().getUid()));
                params.put("page", page + "");
                mPresenter.loadMoreList(params);
                break;
            case R.id.tv_contact://联系我
                if (!LoginUtils.isLogin()) {
                    LoginUtils.goLogin(mContext);
                    return;
                }
                // The logged-in uid is compared as text with the companion's uid, so users cannot
                // open a chat with themselves.
                if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                    ToastUtils.show(getString(R.string.cannot_contact_self));
                    return;
                }
                intent.setClass(mContext, ChattingActivity.class);
                intent.putExtra("touid", String.valueOf(model.getPw_info().getUid()));
                startActivity(intent);
                break;
            case R.id.tv_send://赠送礼物
                // Only the self-check runs here; the gift dialog then gets token, pw_uid and nick.
                if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                    ToastUtils.show(getString(R.string.cannot_send_gift_to_self));
                    return;
                }
                params.put("pw_uid", String.valueOf(model.getPw_info().getUid()));
                params.put("nick", model.getPw_info().getNickname());
                GiftDialog.createBuilder(mContext).show(params);
                break;
            case R.id.tv_buy://立即下单
                // Checks run in order: login, then offline status, then self-ordering; the first
                // one that fails stops the order.
                if (!LoginUtils.isLogin()) {
                    LoginUtils.goLogin(mContext);
                    return;
                }
                if ("离线".equals(status_msg)) {
                    msgToast(getString(R.string.peiwan_offline_state_hint));
                    return;
                }
                if (LoginUtils.getUid().equals(String.valueOf(model.getPw_info().getUid()))) {
                    ToastUtils.show(getString(R.string.cannot_order_on_self));
                    return;
                }
                intent.setClass(this, PlaceOrderActivity.class);
                // The invite extras are forwarded whenever isinvite is non-null, whatever its
                // value.
                if (isInvite != null) {//判断是否是重新邀约直接购买进入的下单页面
                    intent.putExtra("isinvite", isInvite);
                    intent.putExtra("order_info", getIntent().getSerializableExtra("order_info"));
                    intent.putExtra("orderid", getIntent().getStringExtra("orderid"));
                }
                intent.putExtra("uid", String.valueOf(model.getPw_info().getUid()));
                intent.putExtra("room_id", getIntent().getStringExtra("room_id"));
                intent.putExtra("class_id", getIntent().getStringExtra("class_id"));
                if (getIntent().getStringExtra("special") != null) {
                    intent.putExtra("act", "1");
                }
                // Started for result so onActivityResult can set requestRefresh when the order
                // succeeds.
                startActivityForResult(intent, REQUEST_REFRESH);
                break;
        }
    }

    /**
     * Copies each service discount into the detail screen's DiscountBean, turning the discount
     * into text by concatenation, then shows them in a bottom dialog.
     */
    private void showDiscountDialog(List<PWServiceBean.DiscountBean> list) {
        List<DiscountBean> discountList = new ArrayList<>();
        for (PWServiceBean.DiscountBean discountBean : list) {
            DiscountBean discount = new DiscountBean();
            discount.discount = discountBean.getDiscount() + "";
            discount.hour = discountBean.getHour();
            discountList.add(discount);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_place_order_discount_tip, null);
        TextView tvKnow = view.findViewById(R.id.tv_know);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DiscountAdapter couponAdapter = new DiscountAdapter(discountList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(couponAdapter);
        // The dialog closes through tv_know, the back key or a touch outside.
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_type);
        tvKnow.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null; then the dialog keeps its default size and position.
        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full display width, pinned to the bottom, so the dialog appears as a bottom sheet.
            lp.width = display.getWidth();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    @OnClick(R.id.ll_person)
    public void onViewClicked() {
        if (model == null) return;
        // Opens the companion's home page with their uid and "recomment" as the from value.
        Intent intent = new Intent(mContext, PWHomeActivity.class);
        intent.putExtra("id", String.valueOf(model.getPw_info().getUid()));
        intent.putExtra("from", "recomment");
        startActivity(intent);
    }

    @OnClick(R.id.iv_pic)
    public void onPicPreview() {
        if (model == null) return;
        // Reloads the thumbnail into ivPic itself rather than opening a separate preview.
        DFImage.getInstance().display(ivPic, model.getThumb_path());
    }

}
