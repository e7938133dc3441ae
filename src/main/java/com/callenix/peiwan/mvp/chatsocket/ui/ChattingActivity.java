/*
 * Runs a one-to-one chat screen with the user whose id arrives as the "touid" extra, backed by
 * rows stored through LitePal and DBManage and by the shared WebSocketManage connection. initData
 * reads the extras, builds the keyboard bar and fills the message list from the first database
 * page, then asks the presenter for the peer's profile. The reply, handled in loadSuccess, drives
 * the title, the info bar, the order-progress panel and a one-time welcome line. Outgoing messages
 * go through sendMessage, which stores a row before showing or sending it. EventBus events posted
 * elsewhere append incoming rows, update send status and reload the profile, and the camera photo
 * path is kept across recreation through the saved state bundle.
 */
package com.callenix.peiwan.mvp.chatsocket.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.libbase.misc.PWOrderEvent;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.app.libcommon.utils.LOG;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.IExternalCall;
import com.callenix.peiwan.R;
import com.callenix.peiwan.db.DBManage;
import com.callenix.peiwan.image.ImagePreManage;
import com.callenix.peiwan.mvp.chatsocket.ChatAdapter;
import com.callenix.peiwan.mvp.chatsocket.MessageSendFail;
import com.callenix.peiwan.mvp.chatsocket.MessageSendSuccess;
import com.callenix.peiwan.mvp.chatsocket.SimpleCommonUtils;
import com.callenix.peiwan.mvp.chatsocket.VoiceDownloadCompleteEvent;
import com.callenix.peiwan.mvp.chatsocket.adapter.OrderProgressAdapter;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.bean.RecordBean;
import com.callenix.peiwan.mvp.chatsocket.contract.ChattingContract;
import com.callenix.peiwan.mvp.chatsocket.event.CallEvent;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.event.UnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.manager.VoiceChatManager;
import com.callenix.peiwan.mvp.chatsocket.presenter.ChattingPresenter;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.socket.DialogManager;
import com.callenix.peiwan.socket.NotificationUtils;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.requestbean.ChatRoomMessageBean;
import com.callenix.peiwan.util.LogUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.UpUtils;
import com.callenix.peiwan.util.dialog.GiftDialog;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.callenix.peiwan.util.popup.CommonPopupWindow;
import com.callenix.peiwan.widget.AvatarFrameView;
import com.callenix.peiwan.widget.SimpleAppsGridView;
import com.callenix.peiwan.widget.SimpleUserEmoticonsKeyBoard;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.sj.emoji.EmojiBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.FuncLayout;

/**
 * Serves both as the MVP view that receives presenter callbacks (profile, report and admin gift
 * replies) and as the listener for the emoticon keyboard's function panel.
 */
public class ChattingActivity extends BaseMvpActivity<ChattingPresenter> implements FuncLayout.OnFuncKeyBoardListener, ChattingContract.ChattingView {
    private static final String TAG = "ChattingActivity";


    private static final int PRC_RECORD_AUDIO = 11;
    private static final int PRC_CAMERA = 1;//相机
    private static final int PRC_CAMERA2 = 21;

    @BindView(R.id.iv_head)
    AvatarFrameView ivHead;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.iv_vip)
    ImageView iv_Vip;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.layout_order_progress)
    ConstraintLayout layoutOrderProgress;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order)
    TextView tvOrder;


    @BindView(R.id.ek_bar)
    SimpleUserEmoticonsKeyBoard ekBar;

    /**
     * 1-based page index for DBManage.findByPage; page 1 is loaded when the list is built, and
     * each up-fetch advances it by one before loading.
     */
    private int page = 1;
    private WebSocketManage webSocketManage;

    private DialogManager dialogManager;
    private ChatAdapter chatAdapter;

    private Button btnVoice;
    private EditText etChat;
    private String touid;
    private String nickName;
    private OrderProgressAdapter progressAdapter;
    /**
     * Peer profile from the last loadSuccess; it stays null until the first reply, so the readers
     * here check it before use.
     */
    private ChatUserBean chatBean;
    /**
     * Row whose stored content recordUploadComplete replaces with the uploaded record's file id.
     */
    private ChatBean voiceBean;
    private boolean welcomeAdded;

    /**
     * Clears any pending notification for this peer, keyed by the numeric touid, and marks the
     * conversation read each time the screen becomes visible; a touid that is not a number only
     * prints the parse error.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(this.touid)) {
            try {
                NotificationUtils.clearMessageNotification(this, Integer.parseInt(this.touid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateAllReadStatus();
    }

    /**
     * Marks every stored row between this peer and the logged-in uid as read, then posts
     * RefreshUnreadEvent so that subscribers holding unread counts can recount.
     */
    private void updateAllReadStatus() {
        ContentValues cv = new ContentValues();
        cv.put("isRead", "1");
        LitePal.updateAll(ChatBean.class, cv, "touid = ? and uid = ?", this.touid, LoginUtils.getUid());
        EventBus.getDefault().post(new RefreshUnreadEvent());
    }

    @Override
    protected ChattingPresenter createPresenter() {
        return new ChattingPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the @Subscribe methods
        // below receive events only while the activity exists.
        EventBus.getDefault().register(this);
        webSocketManage = WebSocketManage.getInstance(mContext);
        dialogManager = new DialogManager(this);
        // Restores the camera target file, since the camera app may run while this activity is
        // recreated, and onActivityResult needs the path for request code 2.
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null) {
            photoFile = new File(savedInstanceState.getString("photo_file"));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null photoFile is written, so a recreated activity with no pending photo
        // keeps photoFile null.
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    /**
     * The progress adapter exists only after initData ran, hence the null check before forwarding
     * destruction to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressAdapter != null) {
            progressAdapter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters: initListView creates chatAdapter, so the refresh hook on it can only be set
     * afterwards, and loadUserInfo runs last, once the adapter and progress panel can take the
     * reply.
     */
    @Override
    public void initData() {
        touid = getIntent().getStringExtra("touid");
        nickName = getIntent().getStringExtra("nick_name");
        if (!TextUtils.isEmpty(nickName)) {
            mTitleBar.getTitleTextView().setText(nickName);
        }
        mTitleBar.getRightImage().setImageResource(R.mipmap.people);
        mTitleBar.getRightImage().setMinimumWidth(dimen(R.dimen.dp_30));
        mTitleBar.getRightImage().setMinimumHeight(dimen(R.dimen.dp_30));
        mTitleBar.setRightImage(v -> jumpChatUserDetails());
        progressAdapter = new OrderProgressAdapter(layoutOrderProgress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short history pinned to the bottom, next to the input bar.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        initEmoticonsKeyBoardBar();
        initListView();
        chatAdapter.setRefreshUerInfo(this::loadUserInfo);
        // A progress refresh sets RESULT_OK so the screen that opened this one sees a change, then
        // reloads the profile to redraw the panel.
        progressAdapter.setRefreshOrderProgress(() -> {
            setResult(RESULT_OK);
            loadUserInfo();
        });
        // On a finished order the panel is hidden and the profile reloaded; the payload is read as
        // JSON, and an "upgrade_info" object under "order" opens UpGradeDialog when it reports an
        // upgrade. Any parse failure, such as a missing "order" object, is printed and ignored.
        progressAdapter.setFinishOrder(o -> {
            try {
                setResult(RESULT_OK);
                layoutOrderProgress.setVisibility(View.GONE);
                loadUserInfo();
                JsonObject orderJson = ((JsonElement) o).getAsJsonObject().getAsJsonObject("order");
                JsonElement upgradeInfo = orderJson.get("upgrade_info");
                if (upgradeInfo != null) {
                    UpGradeInfoBean upGradeInfoBean = new Gson().fromJson(upgradeInfo, UpGradeInfoBean.class);
                    if (upGradeInfoBean.isUpgrade()) {
                        new UpGradeDialog(mContext, upGradeInfoBean).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        loadUserInfo();
    }

    /**
     * When the loaded profile's isUgUser() is true, opens the external user-data page by openid
     * and falls back to the home page for touid if that user does not exist; otherwise, including
     * before the profile loads, goes straight to the home page.
     */
    private void jumpChatUserDetails() {
        if (this.chatBean != null && this.chatBean.isUgUser()) {
            IApp.getExternalCall().jumpUserData(mActivity, this.chatBean.openid, new IExternalCall.JumpUserDataCallback() {
                @Override
                public void showLoading() {
                    ChattingActivity.this.showLoading();
                }

                @Override
                public void hideLoading() {
                    ChattingActivity.this.hideLoading();
                }

                @Override
                public void showError(String msg) {
                    ChattingActivity.this.showErrorToast(msg);
                }

                @Override
                public void onUserNotExist() {
                    IApp.getExternalCall().jumpPWHome(ChattingActivity.this.mActivity, ChattingActivity.this.touid);
                }
            });
        } else {
            IApp.getExternalCall().jumpPWHome(mActivity, touid);
        }
    }

    /**
     * Requests the peer's profile with the session token and touid; the presenter answers through
     * loadSuccess or loadFail. It runs at start, after order events, after each incoming message
     * and from the adapter and panel refresh hooks.
     */
    public void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mytoken", LoginUtils.getToken(mContext));
        params.put("pw_uid", touid);
        mPresenter.loadInfo(params);
    }

    /**
     * Reads the keyboard's voice button and text field and wires list clicks; it uses chatAdapter,
     * so it needs initListView to have run first.
     */
    @Override
    public void initListener() {
        btnVoice = ekBar.getBtnVoice();
        etChat = ekBar.getEtChat();

        // Voice input is not offered: touching the button only shows a toast, and returning false
        // leaves the touch to the button's own handling.
        btnVoice.setOnTouchListener((v, event) -> {
            showErrorToast(getString(R.string.function_not_open_yet));
            return false;
        });

        // Child clicks are dispatched by view id; params is filled only by the gift branches.
        chatAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            Map<String, String> params = new HashMap<>();
            int id = view.getId();
            ChatBean item = chatAdapter.getItem(position);
            if (id == R.id.iv_avatar) {
                if (item != null && item.getItemType() < 10) {
                    // chatBean is null until loadSuccess runs, so before user info loads the
                    // avatar goes to the home page.
                    if (chatBean != null && Objects.equals(item.touid, chatBean.pw_uid)) {
                        jumpChatUserDetails();
                    } else {
                        IApp.getExternalCall().jumpPWHome(mContext, item.touid);
                    }
                }
            } else if (id == R.id.iv_fail) {
                // Type 12 rows are not resent and only show a toast. Other rows are resent as a
                // fresh ChatBean copying content, peer, sender, type and file with a new
                // timestamp, so sendMessage saves a new row while the failed row stays in the
                // list.
                if (item != null && item.getItemType() == 12) {
                    showErrorToast(getString(R.string.voice_file_damaged_please_resend));
                    return;
                }
                if (item != null) {
                    ChatBean message = new ChatBean(item.content, item.touid, item.uid, item.getItemType(), System.currentTimeMillis());
                    message.file = item.file;
                    sendMessage(message);
                }
            } else if (id == R.id.iv_image) {
                ChatBean item1 = chatAdapter.getItem(position);

                if (item1 != null) {
                    // Opens the image previewer on the row's content, which after a successful
                    // upload holds the image URL.
                    ImagePreManage.with(mContext, view).startImagePre(item1.content);
                }
            } else if (id == R.id.layout_dashang) {
                params.put("pw_uid", touid);
                params.put("nick", this.chatBean != null ? this.chatBean.pw_nick : "");
                GiftDialog.createBuilder(mContext).show(params);
            } else if (id == R.id.admin_gift) {
                // The admin gift is claimed only while content is empty; adminGiftSuccess later
                // writes "1" into content, which stops further claims for the same row. The
                // position travels with the request so the reply can update that row.
                if (Objects.requireNonNull(chatAdapter.getItem(position)).content.equals("")) {
                    params.put("token", LoginUtils.getToken());
                    params.put("uid", Objects.requireNonNull(chatAdapter.getItem(position)).touid);
                    params.put("chat_id", "" + Objects.requireNonNull(chatAdapter.getItem(position)).id);
                    params.put("position", "" + position);
                    mPresenter.receiveAdminGift(params);
                }
            }
        }));
        // Long press builds the action popup for that row. Types 0 and 1 offer copy and report,
        // types 10 and 11 offer copy only, and any other type keeps just delete; the popup is
        // stored in popupWindow so the delete and report paths can dismiss it.
        chatAdapter.setOnItemChildLongClickListener(((adapter, view, position) -> {
            popupWindow = new CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.popup_chat_top)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setViewOnclickListener((customView, layoutResId) -> {
                        TextView tv_delete = customView.findViewById(R.id.tv_delete);
                        TextView tv_report = customView.findViewById(R.id.tv_report);
                        TextView tv_copy = customView.findViewById(R.id.tv_copy);
                        View copyLine = customView.findViewById(R.id.copy_line);
                        View reportLine = customView.findViewById(R.id.report_line);

                        switch (Objects.requireNonNull(chatAdapter.getItem(position)).getItemType()) {
                            case 0:
                            case 1:
                                showSelector(tv_report, tv_copy, copyLine, reportLine, 1);
                                break;
                            case 10:
                            case 11:
                                showSelector(tv_report, tv_copy, copyLine, reportLine, 2);
                                break;
                            default:
                                goneSelector(tv_report, tv_copy, copyLine, reportLine);
                                break;
                        }
                        tv_delete.setOnClickListener(v -> showConfirm(2, position));
                        tv_report.setOnClickListener(v -> showConfirm(1, position));
                        tv_copy.setOnClickListener(v -> {
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                clipboard.setText("" + Objects.requireNonNull(chatAdapter.getItem(position)).content);
                                msgToast(getString(R.string.successfully_copy));
                            }
                            popupWindow.dismiss();
                        });
                    })
                    .create();
            // Anchors the popup at the horizontal middle of the row and shifts it up by its own
            // height plus the row's height, so it sits above the pressed item.
            popupWindow.showAsDropDown(view, view.getWidth() / 2, -(popupWindow.getHeight() + view.getMeasuredHeight()));
            return false;
        }));
        // Only types 6 and 16 react to a plain tap: their content is parsed as ChatRoomMessageBean
        // JSON and the room engine joins its room id; any parse or join error shows a toast.
        chatAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemType = Objects.requireNonNull(chatAdapter.getItem(position)).getItemType();
            if (itemType == 6 || itemType == 16) {
                try {
                    ChatRoomMessageBean roomMsg = new Gson().fromJson(Objects.requireNonNull(chatAdapter.getItem(position)).content, ChatRoomMessageBean.class);
                    IApp.getInstance().roomEngine.joinRoom(roomMsg.getRoomId());
                } catch (Exception e) {
                    showErrorToast(getString(R.string.parse_data_fail_cannot_join_room));
                    e.printStackTrace();
                }
            }
        });
        // The order screen is refused with a toast only when the loaded status text equals the
        // fixed text compared here; before the profile loads, chatBean is null and the order
        // screen opens directly.
        tvOrder.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (this.chatBean != null && "离线".equals(this.chatBean.login_status_msg)) {
                showErrorToast(getString(R.string.peiwan_offline_state_hint));
                return;
            }
            intent.setClass(this, PlaceOrderActivity.class);
            intent.putExtra("uid", touid);
            startActivity(intent);
        });

    }

    /**
     * Type 1 reports the row by its server chat_id through the presenter; any other type deletes
     * the local row by its database id, removes it from the adapter and closes the popup. The left
     * button does nothing.
     */
    private void showConfirm(int type, int position) {

        String msg = type == 1 ? getString(R.string.confirm_complain_msg_hint) : getString(R.string.delete_msg_hint);
        PWDialog dialog = new PWDialog(mContext);
        dialog.setContent(msg);
        dialog.setListener(new PWDialog.OnClickListener() {

            @Override
            public void onRight() {
                if (type == 1) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", LoginUtils.getToken(mContext));
                    params.put("chat_one_id", "" + Objects.requireNonNull(chatAdapter.getItem(position)).chat_id);
                    mPresenter.chatReport(params);
                } else {
                    DBManage.delete(Objects.requireNonNull(chatAdapter.getItem(position)).id);
                    chatAdapter.remove(position);
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onLeft() {
            }
        });
        dialog.show();
    }

    private void goneSelector(TextView tv_report, TextView tv_copy, View copyLine, View reportLine) {
        copyLine.setVisibility(View.GONE);
        reportLine.setVisibility(View.GONE);
        tv_report.setVisibility(View.GONE);
        tv_copy.setVisibility(View.GONE);
    }

    /**
     * Type 1 shows copy and report with their dividers, type 2 shows copy only; any other value
     * leaves visibility as it was.
     */
    private void showSelector(TextView tv_report, TextView tv_copy, View copyLine, View reportLine, int type) {
        if (type == 1) {
            copyLine.setVisibility(View.VISIBLE);
            reportLine.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.VISIBLE);
            tv_copy.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            copyLine.setVisibility(View.VISIBLE);
            tv_copy.setVisibility(View.VISIBLE);
            reportLine.setVisibility(View.GONE);
            tv_report.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatting;
    }


    /**
     * Rerun by EasyPermissions after RECORD_AUDIO is granted. Refuses while a voice chat is
     * running or when the socket status is not 1; otherwise leaves any running room channel before
     * opening CallActivity for touid.
     */
    @AfterPermissionGranted(PRC_RECORD_AUDIO)
    private void call() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (VoiceChatManager.isRunning()) {
                showErrorToast(getString(R.string.please_hand_up_current_voice));
                return;
            }
            if (WebSocketManage.getInstance(mContext).getConnectStatus() != 1) {
                showErrorToast(getString(R.string.network_not_available_please_check));
            } else {
                if (IApp.getInstance().roomEngine.isRunning()) {
                    IApp.getInstance().getWorkerThread().leaveChannel();
                }
                Intent intent = new Intent(mContext, CallActivity.class);
                intent.putExtra("uid", touid);
                startActivity((Intent) intent.clone());
            }
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.phone_need_record_permission),
                    PRC_RECORD_AUDIO,
                    perms);
        }
    }



    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        simpleAppsGridView = new SimpleAppsGridView(this);
        // Grid positions map to actions: 0 camera, 1 gallery, 2 voice call, 3 gift dialog, which
        // gets the nick only when the profile has loaded.
        simpleAppsGridView.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    selectPicture();
                    break;
                case 1:
                    selectPicture2();
                    break;
                case 2:
                    call();
                    break;
                case 3:
                    Map<String, String> params = new HashMap<>(3);
                    params.put("pw_uid", touid);
                    if (this.chatBean != null) {
                        params.put("nick", this.chatBean.pw_nick);
                    }
                    GiftDialog.createBuilder(mContext).show(params);
                    break;

            }
        });
        ekBar.addFuncView(simpleAppsGridView);
        // When the input field changes size, for example growing by a line, the list scrolls down
        // so the latest message stays visible.
        ekBar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
            scrollToBottom();
        });

        // Send builds a type 10 text message from the field's text; sendMessage clears the field
        // after saving it.
        ekBar.getBtnSend().setOnClickListener(v ->
        {
            ChatBean message = new ChatBean(etChat.getText().toString(), touid, LoginUtils.getUid(), 10, System.currentTimeMillis());

            sendMessage(message);
        });
    }

    /**
     * Creates the adapter with no rows, binds it and appends page 1 from the database. Up-fetch
     * uses trigger position 2: each fetch advances page, waits 300 ms on the list, then prepends
     * that older page, and an empty page turns fetching off. For example, with page 1 shown, the
     * first fetch loads page 2 and inserts it at index 0.
     */
    private void initListView() {
        chatAdapter = new ChatAdapter(null, touid);
        chatAdapter.setUpFetchEnable(true);
        chatAdapter.setStartUpFetchPosition(2);
        chatAdapter.setUpFetchListener(() -> {
            chatAdapter.setUpFetching(true);
            page++;
            recyclerView.postDelayed(() -> {
                List<ChatBean> list = DBManage.findByPage(touid, page);
                chatAdapter.setUpFetching(false);
                if (list.size() == 0) {
                    chatAdapter.setUpFetchEnable(false);
                } else {
                    chatAdapter.addData(0, list);
                }
            }, 300);
        });
        recyclerView.setAdapter(chatAdapter);
        chatAdapter.bindToRecyclerView(recyclerView);
        List<ChatBean> list = DBManage.findByPage(touid, page);
        chatAdapter.addData(list);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    // Dragging the list collapses the emoticon or function panel through
                    // ekBar.reset().
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ekBar.reset();
                        break;
                    default:
                        break;

                }
            }

        });

    }

    /**
     * Target file of the pending camera capture; read back by onActivityResult for request code 2
     * and kept across recreation through the saved state.
     */
    private File photoFile = null;

    /**
     * Camera path: asks for CAMERA under request code 1 and opens the camera once granted.
     */
    @AfterPermissionGranted(PRC_CAMERA)
    private void selectPicture() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.photo_select_require_camera_permission),
                    PRC_CAMERA,
                    perms);
        }
    }

    /**
     * Gallery path: asks for WRITE_EXTERNAL_STORAGE under request code 21 and opens the picker
     * once granted.
     */
    @AfterPermissionGranted(PRC_CAMERA2)
    private void selectPicture2() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openSelect();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.photo_select_require_access_device_permission),
                    PRC_CAMERA2,
                    perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing happens if no app can take pictures or no file could be prepared. From Android N on,
     * the file is shared as a FileProvider content URI with authority package name plus
     * ".fileprovider", because file URIs handed to other apps fail there; the write grant lets the
     * camera app save into it. The result arrives as request code 2.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoURI = null;
            photoFile = createImageFile();

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
            }
            if (photoURI != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 2);
            }
        }
    }

    /**
     * Names the file after the current local time as yyyyMMdd_HHmmss with no extension, in the
     * app's external pictures directory, so two shots in the same second share a name. Returns
     * null when the storage holding the file is not mounted.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null) {
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }
        }
        File photofile = new File(storageDir, timeStamp);
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(photofile))) {
            return photofile;
        } else {
            return null;
        }
    }

    /**
     * Opens the shared picker route for a single image with cropping off; the result comes back as
     * request code 1.
     */
    private void openSelect() {
        PhoenixOption option = new PhoenixOption()
                .fileType(MimeType.ofImage())
                .maxPickNumber(1);
        ARouter.getInstance()
                .build("/common/simple_select_video_image")
                .withParcelable("PHOENIX_OPTION", option)
                .withBoolean("cut_image", false)
                .withBoolean("cut_video", false)
                .navigation(this, 1);
    }

    /**
     * Only RESULT_OK is handled; code 1 takes the first picked entity's local path, code 2 the
     * camera's photoFile, and both become type 11 image messages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<MediaEntity> entities = Phoenix.result(data);
                    if (entities != null && entities.size() > 0) {
                        pickerAfter(new File(entities.get(0).getLocalPath()));
                    }
                    break;
                case 2:
                    pickerAfter(photoFile);
                    break;
            }
        }
    }

    /**
     * Appends the last event.num stored rows for this peer, sorted by ChatBean's own ordering,
     * then marks the conversation read and scrolls down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnread(UnreadEvent event) {
        List<ChatBean> list = DBManage.findLimit(touid, event.num);
        Collections.sort(list);
        chatAdapter.addData(list);
        updateAllReadStatus();
        scrollToBottom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPWOrderAccept(PWOrderEvent event) {
        LOG.d(TAG, "onPWOrderAccept()");
        this.loadUserInfo();
    }

    /**
     * Stores a finished voice download's local path on the matching row; -1 means the file id is
     * not in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adapterNotify(VoiceDownloadCompleteEvent event) {
        LogUtil.e("adapterNotify", "下载成功，id=" + event.fileId);
        int i = chatAdapter.findByFileId(event.fileId);
        if (i == -1) {
            return;
        }
        chatAdapter.getData().get(i).file = event.filePath;
    }

    /**
     * Messages for other peers are ignored. The row shown is re-read as the last stored row for
     * touid rather than taken from the event, then marked read by its id, the unread refresh is
     * posted and the profile reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveSuccess(ChatBean success) {
        if (!success.touid.equals(touid)) {
            return;
        }
        ChatBean last = DBManage.findLast(touid);
        chatAdapter.addData(last);
        ContentValues cv = new ContentValues();
        cv.put("isRead", "1");
        LitePal.updateAll(ChatBean.class, cv, "id = ?", "" + last.id);
        EventBus.getDefault().post(new RefreshUnreadEvent());
        scrollToBottom();
        loadUserInfo();
    }

    /**
     * Send results are applied by the adapter to the row with the given id, here for success and
     * below for failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(MessageSendSuccess success) {
        chatAdapter.sendSuccess(success.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendFail(MessageSendFail fail) {
        chatAdapter.sendFail(fail.id);
    }

    /**
     * Replaces the stored content of voiceBean's row with the uploaded record's fileID, saves it
     * and sends the updated row over the socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordUploadComplete(RecordBean record) {
        ChatBean chatBean = LitePal.find(ChatBean.class, voiceBean.id);
        chatBean.content = record.fileID;
        chatBean.update(voiceBean.id);
        WebSocketManage.getInstance(mContext).send(chatBean);
    }

    /**
     * Only type 3 events are handled; the stored row is shown only if it belongs to this peer,
     * while the scroll happens in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(CallEvent event) {
        if (event.type == 3) {
            if (DBManage.find(event.id).touid.equals(touid)) {
                chatAdapter.addData(DBManage.find(event.id));
            }
            scrollToBottom();
        }

    }

    /**
     * A null reply becomes an empty ChatUserBean, which is cached in LitePal under pw_uid equal to
     * touid, and the list is redrawn. Peer ids above 80000 up to 80020 get a distinct title color
     * and an icon to the right of the title; others use the common header color when it resolves
     * to non-zero.
     */
    @Override
    public void loadSuccess(ChatUserBean bean) {
        if (bean == null) {
            bean = new ChatUserBean();
        }

        this.chatBean = bean;
        this.chatBean.saveOrUpdate("pw_uid=?", this.touid);

        chatAdapter.notifyDataSetChanged();
        mTitleBar.setTitle(bean.pw_nick);
        // For example, 80001 and 80020 get the special styling, while 80000 and 80021 do not.
        int touid = Integer.parseInt(this.touid);
        if (touid > 80000 && touid <= 80020) {
            int color = getResources().getColor(R.color.zhuanshukefu_color);
            mTitleBar.setTitleColor(color);
            Drawable rightIcon = getResources().getDrawable(R.mipmap.guanfang_icon);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            mTitleBar.getTitleTextView().setCompoundDrawables(null, null, rightIcon, null);
        } else {
            int color = getResources().getColor(R.color.common_header_textcolor);
            if (color != 0) {
                mTitleBar.setTitleColor(color);
            }
        }

        LOG.d(TAG, "" + progressAdapter.checkOrder(bean));
        // The order-progress panel takes precedence over the info bar; with no order to show, the
        // info bar appears only for pw_status "1" and is hidden otherwise.
        if (progressAdapter.checkOrder(bean)) {
            layoutOrderProgress.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.GONE);
            progressAdapter.bindData(bean);
        } else if ("1".equals(bean.pw_status)) {
            rlInfo.setVisibility(View.VISIBLE);
            ivHead.setAvatar(bean.avatar);
            ivHead.setFrame(bean.avatar_frame);
            tvHours.setText(bean.order_num);
            tvStatus.setText(bean.login_status_msg);
            // The status text compared here selects the active style for the status dot and order
            // button; any other text gets the inactive style.
            if ("在线".equals(bean.login_status_msg)) {
                vStatus.setBackgroundResource(R.drawable.zt_zx_bg);
                tvOrder.setBackgroundResource(R.drawable.theme_button2);
                tvOrder.setTextColor(getResources().getColor(R.color.white));
                tvOrder.setText(R.string.order_immediately);
            } else {
                vStatus.setBackgroundResource(R.drawable.zt_lx_bg);
                tvOrder.setBackgroundResource(R.drawable.theme_button3);
                tvOrder.setTextColor(Color.parseColor("#A19FAB"));
                tvOrder.setText(R.string.step_out);
            }
            // welcome must be non-null. A non-empty welcome is added to the list once as type 0
            // without being saved, so later reloads do not add it again.
            if (!bean.welcome.equals("") && !welcomeAdded) {
                welcomeAdded = true;
                ChatBean message = new ChatBean(bean.welcome, bean.pw_uid, LoginUtils.getUid(), 0, System.currentTimeMillis());
                chatAdapter.addData(message);
            }
            // A non-zero "vipid" extra replaces pw_uid as the id shown in the bar.
            int vipid = getIntent().getIntExtra("vipid", 0);
            if (vipid == 0) {
                tvId.setText(bean.pw_uid);
            } else {
                tvId.setText(vipid + "");
            }
        } else {
            rlInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Code "-2" closes the chat and shows the message on the previous screen; any other code only
     * shows a toast here.
     */
    @Override
    public void loadFail(String code, String msg) {
        if (code.equals("-2")) {
            ToastUtil.showErrorToastOnPreActivity(msg);
            finish();
        } else {
            showErrorToast(msg);
        }
    }

    /**
     * Both report replies close the popup that the long press opened.
     */
    @Override
    public void chatReportSuccess(String data) {
        msgToast(getString(R.string.complain_success));
        popupWindow.dismiss();
    }

    @Override
    public void chatReportFail(String data) {
        msgToast(getString(R.string.complain_success));
        popupWindow.dismiss();
    }

    /**
     * Writes "1" into both the stored row, found by the chat id sent with the request, and the
     * adapter row at the same position, so the admin_gift branch no longer claims it.
     */
    @Override
    public void adminGiftSuccess(String data, String chatId, int position) {
        msgToast(data);
        ChatBean chatBean = LitePal.find(ChatBean.class, Long.parseLong(chatId));
        chatBean.content = "1";
        chatBean.update(Long.parseLong(chatId));
        Objects.requireNonNull(chatAdapter.getItem(position)).content = "1";
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void adminGiftFail(String msg) {
        showErrorToast(msg);
    }


    /**
     * The delete key removes from the field through delClick; big-image actions are ignored; emoji
     * and emoticon entity content is inserted at the cursor, and null or empty content is skipped.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {

                if (o == null) {
                    return;
                }
                if (actionType != Constants.EMOTICON_CLICK_BIGIMAGE) {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };
    private SimpleAppsGridView simpleAppsGridView;
    private CommonPopupWindow popupWindow;

    /**
     * Turns a picked or captured file into a type 11 message with empty content and the file's
     * absolute path; sendMessage fills the content with the URL after upload.
     */
    private void pickerAfter(File file) {
        ChatBean chatBean = new ChatBean("", touid, LoginUtils.getUid(), 11, System.currentTimeMillis());
        chatBean.file = file.getAbsolutePath();
        sendMessage(chatBean);

    }

    /**
     * Saving first gives the row the id that the later updates use. Type 10 is sent at once, type
     * 11 is uploaded first, and any other type is only stored and shown.
     */
    private void sendMessage(ChatBean message) {
        message.save();
        chatAdapter.addData(message);
        ekBar.getEtChat().setText("");
        scrollToBottom();
        if (message.getItemType() == 10) {
            WebSocketManage.getInstance(mContext).send(message);
        }

        // The upload path comes from UpUtils.getUpFile with argument 5; on success the fixed image
        // host prefix plus that path becomes the content, both in the database and in memory,
        // before sending. On failure the row's status becomes 12 and the list redraws.
        if (message.getItemType() == 11) {
            String pathName = UpUtils.getUpFile(new File(message.file), 5);
            UpUtils.fileUpload(new File(message.file), pathName, (result, data) -> {
                LogUtil.i("upy", result + "//" + data);
                if (result) {
                    String url = "http://img1.imagehost.example" + pathName;
                    LogUtil.e("upy", pathName);
                    ContentValues values = new ContentValues();
                    values.put("content", url);
                    LitePal.update(ChatBean.class, values, message.id);
                    message.content = url;
                    WebSocketManage.getInstance(mContext).send(message);
                } else {
                    LogUtil.e("upy", data);
                    showErrorToast(getString(R.string.pic_upload_fail));
                    message.status = 12;
                    message.update(message.id);
                    chatAdapter.notifyDataSetChanged();
                }
            }, false);
        }

    }

    /**
     * requestLayout plus post makes the scroll run after the pending layout, so the last index
     * includes newly added rows; an empty list is skipped.
     */
    private void scrollToBottom() {
        recyclerView.requestLayout();
        recyclerView.post(() -> {
            if (chatAdapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Scrolls down when the function panel opens so the latest message stays in view.
     */
    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }


    /**
     * Tapping the info bar opens the peer's home page once the profile has loaded.
     */
    @OnClick(R.id.rl_info)
    public void onViewClicked() {
        if (this.chatBean != null) {
            IApp.getExternalCall().jumpPWHome(mActivity, this.chatBean.pw_uid);
        }
    }
}
