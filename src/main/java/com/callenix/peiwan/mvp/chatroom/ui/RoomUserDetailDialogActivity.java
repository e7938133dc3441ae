/*
 * Shows a full-screen profile card for one chat-room member and offers actions on that member.
 * initData reads the launching intent (type, roomBean, uid or a MemberInfo fallback, isclose). It
 * works out whether the member is on a mic or presides, picks the mic-button label, shows
 * host-only controls when the logged-in user presides, and asks the presenter for the member's
 * details. getUserInfoSuccess stores the reply in userBean and fills the card, and onClick ignores
 * taps until then. Room-control actions send a WebSocket request built from roomBean.room_id and
 * uid and close the screen, while the follow button updates the card in place through
 * followSuccess and cancelFollowSuccess.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.accusation.ui.AccusationActivity;
import com.callenix.peiwan.mvp.chatroom.bean.DownMicBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.ReceSendMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserDetail;
import com.callenix.peiwan.mvp.chatroom.contract.RoomUserDetailContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomUserDetailPresenter;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.KickBean;
import com.callenix.peiwan.socket.requestbean.MicCountDownBean;
import com.callenix.peiwan.socket.requestbean.MicLocationOperation;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class RoomUserDetailDialogActivity extends BaseMvpActivity<RoomUserDetailPresenter> implements RoomUserDetailContract.RoomUserDetailView {

    @BindView(R.id.rel_close)
    RelativeLayout relClose;
    @BindView(R.id.held_img)
    RCImageView heldImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.img_huangg)
    ImageView imgHuangg;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.tv_outroom)
    TextView tvOutroom;
    @BindView(R.id.tv_numfens)
    TextView tvNumfens;
    @BindView(R.id.tv_atten)
    TextView tvAtten;
    @BindView(R.id.ll_sendgift)
    LinearLayout llSendgift;
    @BindView(R.id.ll_zccz)
    LinearLayout llZccz;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_setbimai)
    TextView tvSetbimai;
    @BindView(R.id.tv_setxiamai)
    TextView tvSetxiamai;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_sendorder)
    LinearLayout llSendorder;
    @BindView(R.id.et_countdown)
    EditText etCountdown;
    @BindView(R.id.tv_countdown_confim)
    TextView tvCountdownConfim;
    @BindView(R.id.tv_countdown_clear)
    TextView tvCountdownClear;
    @BindView(R.id.layout_countdown)
    LinearLayout layoutCountdown;
    /**
     * 0 when uid is one of the values in roomBean.mic_member or equals the presider, otherwise 1;
     * it is read only in initData to decide whether the host sees llZccz.
     */
    private int mold;
    /**
     * Target member id, first taken from the intent and then replaced by the server's uid in
     * getUserInfoSuccess; every request below is addressed to it.
     */
    private String uid;

    /**
     * Intent extra defaulting to 0; 1 turns tv_setbimai into the disable_sendmsg/enable_sendmsg
     * toggle and tv_setxiamai into admin_down_mic, any other value gives the mic_location toggle
     * and kick_down_mic.
     */
    private int type;
    private RoomBean roomBean;
    /**
     * Null until getUserInfoSuccess runs; onClick returns early while it is null, so the follow
     * callbacks only ever see a loaded bean.
     */
    private RoomUserDetail userBean;
    /**
     * Closed state of the seat at intent extra "pos"; it picks both the label in initData and the
     * boolean sent in mic_location.
     */
    private boolean isclose;
    @BindView(R.id.room_user_top_bg_iv)
    ImageView roomUserTopBgIv;
    @BindView(R.id.room_user_body_bg_iv)
    GifImageView roomUserBodyBgIv;
    @BindView(R.id.room_user_body_bg_ll)
    LinearLayout roomUserBodyBgLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roomuserdetaildialog;
    }

    @Override
    public void initData() {
        // The window is stretched to the whole display and given a transparent background, so only
        // the layout's own card is drawn over the room behind it.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 1);
        lp.width = (int) (display.getWidth() * 1);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        type = getIntent().getIntExtra("type", 0);
        roomBean = (RoomBean) getIntent().getSerializableExtra("roomBean");
        uid = getIntent().getStringExtra("uid");
        // Callers may pass a MemberInfo instead of a plain uid; if neither is present uid stays
        // null and the lookup below sends a null uid.
        if (uid == null) {
            MemberInfo info = (MemberInfo) getIntent().getSerializableExtra("memberinfo");
            if (info != null) {
                uid = info.uid;
            }
        }
        isclose = getIntent().getBooleanExtra("isclose", false);
        // mic_member is searched by value, so it must map seats to uids; the presider counts as on
        // a mic even without a seat.
        if (roomBean.mic_member.containsValue(uid) | roomBean.preside.equals(uid)) {
            mold = 0;//麦上
        } else {
            mold = 1;//麦下
        }
        // The label branches here mirror the request branches in onClick: with type 1 an isjingy
        // extra of "1" leads to enable_sendmsg, anything else to disable_sendmsg.
        if (type == 1) {
            if (!"1".equals(getIntent().getStringExtra("isjingy"))) {
                tvSetbimai.setText("设为静音");
            } else {
                tvSetbimai.setText("打开静音");

            }
        } else {
            if (isclose) {
                tvSetbimai.setText(R.string.open_closed_mic_seat);
            } else {
                tvSetbimai.setText(R.string.set_closed_mic_seat);
            }
        }
        // Only the presider gets the kick button; llZccz additionally needs the member to be on a
        // mic, and the countdown row needs room_type "3" with roomBean.countdown equal to 1.
        if (LoginUtils.getUid().equals(roomBean.preside)) {
            tvOutroom.setVisibility(View.VISIBLE);
            if (mold == 0) {
                llZccz.setVisibility(View.VISIBLE);
                if (roomBean.roomInfo.room_type.equals("3") && roomBean.countdown == 1) {
                    layoutCountdown.setVisibility(View.VISIBLE);
                    tvCountdownClear.setVisibility(View.VISIBLE);
                } else {
                    layoutCountdown.setVisibility(View.GONE);
                    tvCountdownClear.setVisibility(View.GONE);
                }
            } else {
                llZccz.setVisibility(View.GONE);
            }

        } else {

            llZccz.setVisibility(View.GONE);
            tvOutroom.setVisibility(View.GONE);
        }
        // The reply arrives in getUserInfoSuccess, or in getUserInfoFail, which closes the screen.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("uid", uid);
        mPresenter.getUserInfo(map);
    }

    @Override
    public void initListener() {
        // Only this close button uses the bottom slide-out animation; exits from onClick use the
        // default transition.
        relClose.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
        });


    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @OnClick({R.id.tv_countdown_confim, R.id.tv_countdown_clear, R.id.tv_outroom, R.id.tv_jubao, R.id.ll_sendgift, R.id.tv_atten, R.id.ll_contact, R.id.ll_home, R.id.ll_sendorder, R.id.tv_setbimai, R.id.tv_setxiamai})
    public void onClick(View view) {
        // Dropping taps before details load keeps userBean non-null in every branch below,
        // including the gift and follow branches that read it.
        if (userBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_countdown_confim:
                // An empty or blank field only prompts; parsing uses the untrimmed text, so input
                // with surrounding spaces ends in the format-error toast.
                if (etCountdown.getText().toString().trim().length() == 0) {
                    msgToast("请输入时间");
                } else {
                    try {
                        int time = Integer.parseInt(etCountdown.getText().toString());
                        // Accepts 1 to 100 minutes and sends seconds as a string, e.g. 5 becomes
                        // "300"; 0 is rejected here because sending "0" is the clear action below.
                        if (time > 100 || time <= 0) {
                            msgToast("请输入0-100的数字");
                        } else {
                            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("mic_countdown", new MicCountDownBean(roomBean.room_id, time * 60 + "", uid)));
                            finish();
                        }
                    } catch (NumberFormatException e) {
                        showErrorToast("输入格式有误");
                    }
                }
                break;
            case R.id.tv_countdown_clear:
                // A countdown of "0" seconds is the request used to clear the member's countdown.
                WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("mic_countdown", new MicCountDownBean(roomBean.room_id, 0 + "", uid)));
                finish();
                break;
            case R.id.tv_outroom://踢出房间
                WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("admin_kick", new KickBean(roomBean.room_id, uid)));
                finish();
                break;
            case R.id.tv_jubao:
                // The report screen gets type "1" and the member's uid.
                Intent intent3 = new Intent(mContext, AccusationActivity.class);
                intent3.putExtra("type", "1");
                intent3.putExtra("uid", uid);
                startActivity(intent3);
                finish();
                break;
            case R.id.ll_sendgift:
                // The gift dialog gets the room extra re-read from this intent, a MemberInfo built
                // from userBean, and the "gift" extra passed through unchanged.
                Intent intent2 = new Intent();
                intent2.setClass(mContext, GiftDialogActivity.class);
                intent2.putExtra("roomBean", getIntent().getSerializableExtra("roomBean"));
                intent2.putExtra("memberinfo", userBean.castMemberInfo(userBean));
                intent2.putExtra("gift", (Serializable) getIntent().getExtras().get("gift"));
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_atten:
                // The branch follows the current isFollow value; the label and fan count change
                // only when the presenter reports success.
                if (userBean.getIsFollow() == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("followuid", uid);
                    mPresenter.cancelFollow(map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("followuid", uid);
                    mPresenter.addFollow(map);
                }
                break;
            case R.id.ll_contact:
                Intent intent = new Intent(mContext, ChattingActivity.class);
                intent.putExtra("touid", uid);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_home:
                // Unlike the chat and report actions, the home and order jumps leave this card
                // open.
                IApp.getExternalCall().jumpPWHome(mContext, uid);
                break;
            case R.id.ll_sendorder:
                IApp.getExternalCall().jumpPlaceOrder(mContext, uid);
                break;
            case R.id.tv_setbimai:
                // With type 1 the request changes the member's "voice" send permission; otherwise
                // it sends mic_location with the seat's closed flag and the "pos" extra,
                // defaulting to "1".
                if (type == 1) {
                    if (!"1".equals(getIntent().getStringExtra("isjingy"))) {//静音
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("disable_sendmsg", new ReceSendMsgBean(roomBean.room_id, uid, "voice")));
                    } else {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("enable_sendmsg", new ReceSendMsgBean(roomBean.room_id, uid, "voice")));
                    }
                } else {
                    if (isclose) {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("mic_location", new MicLocationOperation(roomBean.room_id, true, getIntent().getIntExtra("pos", 1) + "")));
                    } else {
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("mic_location", new MicLocationOperation(roomBean.room_id, false, getIntent().getIntExtra("pos", 1) + "")));
                    }
                }
                finish();
                break;
            case R.id.tv_setxiamai:
                // The request name depends on type: admin_down_mic with a DownMicBean for type 1,
                // kick_down_mic with a KickBean otherwise.
                if (type == 1) {
                    WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("admin_down_mic", new DownMicBean(roomBean.room_id, uid)));
                } else {
                    WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("kick_down_mic", new KickBean(roomBean.room_id, uid)));
                }
                finish();
                break;
        }
    }

    @Override
    protected RoomUserDetailPresenter createPresenter() {
        return new RoomUserDetailPresenter(this);
    }

    @Override
    public void getUserInfoSuccess(RoomUserDetail bean) {
        userBean = bean;
        // Later requests use the server's uid, which can differ from the intent value when it came
        // from a MemberInfo.
        uid = userBean.getUid();
        // A pw_status of "1" is the only case that shows the place-order button.
        if ("1".equals(bean.getPw_status())) {
            //该用户是陪玩
            llSendorder.setVisibility(View.VISIBLE);
        } else {
            llSendorder.setVisibility(View.GONE);

        }
        DFImage.getInstance().display(heldImg, bean.getAvatar());
        tvName.setText(bean.getNickname());
        // A vip_uid that is non-null, non-empty and not "0" is shown as the ID with the VIP badge;
        // e.g. vip_uid "0" falls back to showing uid and hides the badge.
        if (bean.getVip_uid() != null && !bean.getVip_uid().equals("") && !bean.getVip_uid().equals("0")) {
            tvId.setText("ID：" + bean.getVip_uid());
            ivVip.setVisibility(View.VISIBLE);
        } else {
            tvId.setText("ID：" + bean.getUid());
            ivVip.setVisibility(View.GONE);

        }
        // Only sex "2" gets the female symbol; any other value, including null, gets the male
        // symbol.
        if ("2".equals(bean.getSex())) {
            tvSex.setText("♀" + bean.getAge());
        } else {
            tvSex.setText("♂" + bean.getAge());
        }
        // noble_id of 1 or less hides the icon; higher values set the drawable without changing
        // visibility, so the layout's default visibility applies.
        if (bean.getNoble_id() <= 1) {
            imgType.setVisibility(View.GONE);
        } else {
            imgType.setImageResource(LevelUtils.getJueDrawable(userBean.getNoble_id() + ""));
        }
        // Level "1" hides the level icon; any other level shows the drawable LevelUtils returns
        // for it.
        if (bean.getLevel().equals("1")) {
            imgHuangg.setVisibility(View.GONE);
        } else {
            imgHuangg.setVisibility(View.VISIBLE);
            imgHuangg.setImageResource(LevelUtils.getLevelDrawable(userBean.getLevel()));
        }

        tvIntroduce.setText(bean.getDesc());
        tvNumfens.setText(getString(R.string.fans) + ": " + userBean.getFansNum());
        if (bean.getIsFollow() == 1) {
            tvAtten.setText(R.string.followed);
            tvAtten.setTextColor(getResources().getColor(R.color.black_content));
        } else {
            tvAtten.setText(R.string.add_follow2);
            tvAtten.setTextColor(getResources().getColor(R.color.redTheme));
        }

        // Background priority: a body image first, loaded with full disk caching when the URL ends
        // in ".gif"; else the top image with a bottom-rounded background on the body view; else a
        // plain rounded drawable.
        if (!bean.getBody().isEmpty()) {
            if (bean.getBody().endsWith(".gif")) {
                Glide.with(mContext)
                        .load(bean.getBody())
                        .placeholder(R.drawable.white_round_corner_bg)
                        .error(R.drawable.white_round_corner_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                        .into(roomUserBodyBgIv);
            } else {
                Glide.with(mContext)
                        .load(bean.getBody())
                        .placeholder(R.drawable.white_round_corner_bg)
                        .error(R.drawable.white_round_corner_bg)
                        .dontAnimate()
                        .dontTransform()
                        .into(roomUserBodyBgIv);
            }
        } else if (!bean.getTop().isEmpty()) {
            DFImage.getInstance().display(roomUserTopBgIv, bean.getTop());
            roomUserBodyBgIv.setBackgroundResource(R.drawable.white_round_bottom_bg);
        } else {
            roomUserBodyBgIv.setImageResource(R.drawable.white_round_corner_bg);
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        finish();
    }

    @Override
    public void followSuccess() {
        userBean.setIsFollow(1);
        tvAtten.setText(R.string.followed);
        tvAtten.setTextColor(getResources().getColor(R.color.black_content));
        userBean.setFansNum(userBean.getFansNum() + 1);
        tvNumfens.setText(getString(R.string.fans) + ": " + userBean.getFansNum());

    }

    @Override
    public void cancelFollowSuccess() {
        userBean.setIsFollow(0);
        tvAtten.setText(R.string.add_follow2);
        userBean.setFansNum(userBean.getFansNum() - 1);
        tvAtten.setTextColor(getResources().getColor(R.color.redTheme));
        tvNumfens.setText(getString(R.string.fans) + ": " + userBean.getFansNum());
    }
}
