/*
 * Shows and ranks gift combo banners in a chat room, and drives the local user's own combo sends.
 * Incoming combo records are merged by sender, receiver and gift into a map and a list, and the
 * list is sorted by price × count × hit number. The top two records fill at most two rows of a
 * banner layout, which calls back into accept to draw each row. A one-second main-thread timer
 * counts each record down and drops it at zero. The user's own combo starts with beginDoubleHit,
 * and each tap on the floating button sends another gift request. The combo ends once no request
 * is pending and the own banner has run out.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.BeginDoubleHintEvent;
import com.callenix.peiwan.mvp.chatroom.bean.GiftDoubleHitBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.DoubleHitGiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomBaseContract;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitLayout;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitNumberView;
import com.callenix.peiwan.mvp.chatroom.widget.GiftDoubleHitView;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccess;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * _____description:礼物连击
 */
public class DoubleHitAnim implements BiConsumer<View, Integer> {
    /**
     * Source of sender and receiver names and avatars. It stays null until setRoomBean is called,
     * and while it is null the rows show empty names.
     */
    private RoomBean roomBean;
    /**
     * This field is static, so all instances share it. It is true while the local combo still has
     * a request in flight or its banner still counting down.
     */
    public static boolean running;
    private FrameLayout rootView;
    private RoomMsgAdapter messageAdapter;
    private Disposable disposable;
    private GiftDoubleHitLayout doubleHitLayout;

    /**
     * The balance reported after the first send. checkDiamond lowers it locally on each tap. It
     * stays -1 until beginDoubleHit runs.
     */
    private int diamond = -1;
    private GiftSuccessBean successBean;
    private SendGiftSuccess giftInfo;
    /**
     * Taps counted locally before the server answers. This number is shown as the own record's hit
     * number, and checkDoubleHitFinish resets it to 0.
     */
    private int unRealNumber = 0;
    /**
     * 是否在进行网络请求
     **/
    private AtomicInteger requestNum = new AtomicInteger();
    /**
     * Holds the same bean objects as sortedList, keyed by getkey. Values are updated in place, so
     * both collections see every change.
     */
    private ConcurrentHashMap<String, GiftDoubleHitBean> map;
    /**
     * Sorted in place by sort. Index 0 and index 1 correspond to layout rows 0 and 1, which accept
     * relies on.
     */
    private List<GiftDoubleHitBean> sortedList = new CopyOnWriteArrayList<>();
    private ChatRoomBaseContract.ChatRoomBasePresenter roomBasePresenter;
    private Activity activity;

    public DoubleHitAnim(Activity activity,
            ChatRoomBaseContract.ChatRoomBasePresenter roomBasePresenter, RoomMsgAdapter messageAdapter) {
        this.activity = activity;
        this.roomBasePresenter = roomBasePresenter;
        this.messageAdapter = messageAdapter;
        // The activity's content frame. Both overlay views created in initView are added to it.
        rootView = activity.findViewById(android.R.id.content);
        map = new ConcurrentHashMap<>();
        // Ticks once a second on the main thread and is stopped only by destroy. Every tick counts
        // all records down.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> updateAllSecond());
        initView(activity);
        running = false;
        // Both flags start idle so the first beginDoubleHit passes checkBeforeFinish.
        isBannerFinished = true;
    }

    /**
     * Merges one combo record. An existing record with the same key takes the new count, hit
     * number and countdown; a new record is appended. The ranking is redone in both cases.
     */
    public void add(GiftDoubleHitBean addition) {
        // Starts fetching any sender or receiver missing from member_list, so the names can appear
        // on a later refresh.
        checkAndAddPersonInfo(addition);
        //源
        GiftDoubleHitBean source = map.get(getkey(addition));
        //如果源已经存在了
        if (source != null) {
            //数量赋值
            if (addition.getNum() != source.getNum()) {
                // A different count for the same sender, receiver and gift starts a new run. The
                // old run is posted as a room message before its values are overwritten, for
                // example 1 of a gift followed by 10 of it.
                processPublicMsg(source);
            }
            source.setNum(addition.getNum());
            //连击数赋值
            source.setHitNum(addition.getHitNum());
            source.setSecond(addition.getSecond());
        } else {
            //获取对应key
            map.put(getkey(addition), addition);
            //添加到排序列表
            sortedList.add(addition);
        }
        //获取第一第二
        getRank();
    }

    /**
     * Fills roomBean.member_list asynchronously through the presenter. Each fetched member is
     * stored under the uid it was requested for.
     */
    private void checkAndAddPersonInfo(GiftDoubleHitBean addition) {
        MemberInfo memberFrom = null;
        MemberInfo memberTo = null;
        if (roomBean != null) {
            memberFrom = roomBean.member_list.get(addition.getUid());
            memberTo = roomBean.member_list.get(addition.getPw_uid());
        }
        if (memberFrom == null) {
            roomBasePresenter.getMemberInfo(roomBean, addition.getUid(), info -> {
                MemberInfo info2 = roomBean.member_list.put(addition.getUid(), info);
            });
        }
        if (memberTo == null) {
            roomBasePresenter.getMemberInfo(roomBean, addition.getPw_uid(), info -> {
                MemberInfo info2 = roomBean.member_list.put(addition.getPw_uid(), info);
            });
        }
    }

    /**
     * 连击记录的键
     *
     * @param bean
     */
    private String getkey(GiftDoubleHitBean bean) {
        // For example, sender 12, receiver 34 and gift 5 give the key "12,34,5". Repeated sends by
        // the same pair of the same gift therefore land on one record.
        return bean.getUid() + "," + bean.getPw_uid() + "," + bean.getGift_id();
    }

    /**
     * 礼物连击时间更新
     */
    private void updateAllSecond() {
        // Removing entries while iterating is allowed here, because a ConcurrentHashMap iterator
        // is weakly consistent and does not throw ConcurrentModificationException.
        for (Map.Entry<String, GiftDoubleHitBean> entry : map.entrySet()) {
            GiftDoubleHitBean value = entry.getValue();
            int time = value.getSecond();
            // The countdown is clamped at 0, so a record that reaches 0 is handled in the same
            // tick.
            time = Math.max(time - 1, 0);
            value.setSecond(time);
            if (time == 0) {
                //自己的礼物在时间为0的时候，将状态置为初始，让再次赠送发送网络请求
                map.remove(entry.getKey());
                sortedList.remove(value);
                // These references are cleared so getRank does not treat an expired record as a
                // row that is still shown.
                if (first == value) {
                    first = null;
                }
                if (second == value) {
                    second = null;
                }
                // When the own record expires, its banner counts as finished, but the combo ends
                // only if no request is still pending. A record from any other sender is posted
                // straight to the message list.
                if (value.getUid().equals(LoginUtils.getUid())) {
                    isBannerFinished = true;
                    checkDoubleHitFinish();
                } else {
                    processPublicMsg(value);
                }
            }
        }
        // Runs on every tick, even when nothing expired, so the rows stay in step with the list.
        getRank();
    }

    /**
     * 排序
     */
    private void getRank() {
        try {
            if (sortedList.size() > 1) {
                sort(sortedList);
            }
            if (sortedList.size() > 1) {
                GiftDoubleHitBean now_first = sortedList.get(0);
                GiftDoubleHitBean now_second = sortedList.get(1);
                // The two records traded places and are not tied, so the layout swaps its children
                // instead of redrawing both rows.
                if (now_second == first && now_first == second && first.compare(second) != 0) {
                    doubleHitLayout.exchangeChildPosition();
                    doubleHitLayout.notifyDataChanged();
                    first = now_first;
                    second = now_second;
                    return;
                }
            }
            // Only one record remains and it used to be second. Row 0 is removed, the record
            // becomes first, and the view at index 1 is redrawn with it.
            if (sortedList.size() == 1 && !sortedList.contains(first) && sortedList.contains(
                    second)) {
                firstChange.accept(null);
                first = second;
                second = null;
                refresh(1, first);
                return;
            }
            // A new record outranks the one that was shown alone. A row is inserted at 0 and the
            // old first moves down to second.
            if (second == null && first != null && sortedList.size() > 1) {
                GiftDoubleHitBean now_first = sortedList.get(0);
                GiftDoubleHitBean now_second = sortedList.get(1);
                if (now_first.compare(first) > 0 && now_second == first) {
                    doubleHitLayout.addChild(0);
                    second = first;
                    first = now_first;
                    secondChange.accept(second);
                    return;
                }
            }
            // Fallback: row 0 and row 1 are set straight from the list, and a null value removes
            // the row.
            if (sortedList.size() > 0) {
                GiftDoubleHitBean _first = sortedList.get(0);
                firstChange.accept(_first);
                first = _first;
            } else {
                firstChange.accept(null);
                first = null;
            }
            if (sortedList.size() > 1) {
                GiftDoubleHitBean _second = sortedList.get(1);
                secondChange.accept(_second);
                second = _second;
            } else {
                secondChange.accept(null);
                second = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the ticker and releases the map, so add must not be called after this. The static
     * running flag is reset so later instances do not see a busy combo.
     */
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        map = null;
        running = false;
        isBannerFinished = true;
    }

    private GiftDoubleHitView doubleHitView;

    private void initView(Activity activity) {
        doubleHitView = new GiftDoubleHitView(activity);
        // The combo button is 75dp square, placed at the bottom end with 60dp bottom and 20dp end
        // margins, and hidden at first.
        int total = dimen(R.dimen.dp_75);
        FrameLayout.LayoutParams doubleHitParams = new FrameLayout.LayoutParams(total, total);
        doubleHitParams.gravity = Gravity.BOTTOM | Gravity.END;
        doubleHitParams.bottomMargin = dimen(R.dimen.dp_60);
        doubleHitParams.rightMargin = dimen(R.dimen.dp_20);
        rootView.addView(doubleHitView, doubleHitParams);
        doubleHitView.setVisibility(View.GONE);

        // The banner layout is at least 250dp wide and 120dp tall, and vertically centred. Passing
        // this as its adapter makes it call accept(view, index) to draw rows.
        int marginRight = dimen(R.dimen.dp_250);
        int height = dimen(R.dimen.dp_120);
        doubleHitLayout = new GiftDoubleHitLayout(activity);
        doubleHitLayout.setMinimumWidth(marginRight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = dimen(R.dimen.dp_11);
        rootView.addView(doubleHitLayout, params);
        doubleHitLayout.setAdapter(this);
    }

    /**
     * The button's timer is cancelled again by checkDiamond or checkBagGiftNumber when a tap is
     * refused.
     */
    private void startComboTimer() {
        doubleHitView.setEnabled(true);
        doubleHitView.startComboTimer();
    }

    @Override
    public void accept(View view, Integer integer) throws Exception {
        refresh(view, sortedList.get(integer));
    }

    /**
     * A non-null record refreshes row 0 if it exists or adds it. A null record removes row 0 if
     * there is one.
     */
    private Consumer<GiftDoubleHitBean> firstChange = new Consumer<GiftDoubleHitBean>() {
        @Override
        public void accept(GiftDoubleHitBean o) throws Exception {
            if (o != null) {
                if (doubleHitLayout.getChildCount() > 0) {
                    doubleHitLayout.refresh(0);
                } else {
                    LogUtils.v("添加第一个");
                    doubleHitLayout.addChild(0);
                }
            } else {
                if (doubleHitLayout.getChildCount() > 0) {
                    LogUtils.v("移除第一个");
                    doubleHitLayout.removeChild(0);
                }
            }
        }
    };

    /**
     * Same rule as firstChange, applied to row 1.
     */
    private Consumer<GiftDoubleHitBean> secondChange = new Consumer<GiftDoubleHitBean>() {
        @Override
        public void accept(GiftDoubleHitBean o) throws Exception {
            if (o != null) {
                if (doubleHitLayout.getChildCount() > 1) {
                    doubleHitLayout.refresh(1);
                } else {
                    LogUtils.v("添加第二个");
                    doubleHitLayout.addChild(1);
                }
            } else {
                if (doubleHitLayout.getChildCount() > 1) {
                    LogUtils.v("移除第二个");
                    doubleHitLayout.removeChild(1);
                }
            }
        }
    };

    /**
     * 排第一的
     */
    private GiftDoubleHitBean first;

    /**
     * 排第二的
     */
    private GiftDoubleHitBean second;

    private void refresh(int i, GiftDoubleHitBean bean) {
        View view = doubleHitLayout.getChildAt(i);
        refresh(view, bean);
    }

    /**
     * The holder is cached in the view's tag, so each row view is bound only once. Names come from
     * member_list and stay empty until the members are known.
     */
    private void refresh(View view, GiftDoubleHitBean bean) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        MemberInfo memberFrom = null;
        MemberInfo memberTo = null;
        if (roomBean != null) {
            Map<String, MemberInfo> memberList = roomBean.member_list;
            memberFrom = memberList.get(bean.getUid());
            memberTo = memberList.get(bean.getPw_uid());
        }
        holder.setData(memberFrom, memberTo, bean);
    }

    public void setDoubleHitOnClickListener(View.OnClickListener listener) {
        doubleHitView.setOnClickListener(listener);
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }



    static class ViewHolder {
        @BindView(R.id.iv_avatar)
        RCImageView civAvatar;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_get)
        TextView tvTo;
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.gift_double_hit_number)
        GiftDoubleHitNumberView doubleHitNumberView;
        @BindView(R.id.layout_combo)
        FrameLayout layoutCombo;

        /**
         * An unknown sender leaves the avatar as it was. The count is shown only when it is above
         * 1, for example 10 becomes "10个". The background tier is high from 100 hits, middle from
         * 30 to 99, and low below 30.
         */
        void setData(MemberInfo memberFrom, MemberInfo memberTo, GiftDoubleHitBean info) {
            DFImage instance = DFImage.getInstance();
            if (memberFrom != null) {
                instance.display(civAvatar, memberFrom.avatar);
            }
            if (memberFrom == null) {
                tvFrom.setText("");
            } else {
                tvFrom.setText(memberFrom.nickname);
            }
            if (memberTo == null) {
                tvTo.setText("");
            } else {
                tvTo.setText(memberTo.nickname);
            }
            if (info.getNum() > 1) {
                tvNum.setText(info.getNum() + "个");
            } else {
                tvNum.setText("");
            }
            doubleHitNumberView.setNumber(info.getHitNum());
            // The gift image is read from a local file named by the gift alias. If the file is
            // missing, the placeholder is shown through the error drawable.
            String g_img = Constants.ZIP_DOWNPATH + "gift/img/" + info.getG_alias() + ".png";

            Glide.with(ivGift.getContext())
                    .load(new File(g_img))
                    .placeholder(R.drawable.preload_default)
                    .error(R.drawable.preload_default)
                    .into(ivGift);
            int bgRes;
            if (info.getHitNum() >= 100) {
                bgRes = R.mipmap.gift_combo_bg_high;
            } else if (info.getHitNum() >= 30) {
                bgRes = R.mipmap.gift_combo_bg_middle;
            } else {
                bgRes = R.mipmap.gift_combo_bg_low;
            }
            layoutCombo.setBackgroundResource(bgRes);
        }
    }

    /**
     * 连击数
     */
    private int hitNum = 0;

    private int getHitNum() {
        return hitNum;
    }

    private void setHitNum(int hitNum) {
        this.hitNum = hitNum;
    }

    private void setGiftInfo(SendGiftSuccess giftInfo) {
        this.giftInfo = giftInfo;
    }

    public SendGiftSuccess getGiftInfo() {
        return giftInfo;
    }

    /**
     * The local user's current combo record. It is created in beginDoubleHit, updated on each tap,
     * and posted when the combo finishes.
     */
    private GiftDoubleHitBean selfBean;

    /**
     * Called after each combo message is added to the list. If it is unset, the call throws inside
     * the try and the error is only printed.
     */
    private Consumer<GiftDoubleHitBean> processPublicMsgCallBack;

    public void setProcessPublicMsgCallBack(
            Consumer<GiftDoubleHitBean> processPublicMsgCallBack) {
        this.processPublicMsgCallBack = processPublicMsgCallBack;
    }

    /**
     * 冒泡排序
     * 从大到小
     *
     * @param array 数组
     */
    private void sort(List<GiftDoubleHitBean> array) {
        int n = array.size();
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                GiftDoubleHitBean first = array.get(j);
                int firstValue = first.getPrice() * first.getNum() * first.getHitNum();
                GiftDoubleHitBean second = array.get(j + 1);
                int secondValue = second.getPrice() * second.getNum() * second.getHitNum();
                // Swapping only when strictly smaller keeps tied records in arrival order.
                if (firstValue < secondValue) {
                    array.set(j, second);
                    array.set(j + 1, first);
                }
            }
        }
    }

    /**
     * False while the local user's own combo banner is still counting down.
     */
    private boolean isBannerFinished;

    /**
     * Refused with a toast while a previous combo is unfinished. Gift types 4 and 5 are free. Type
     * 4 gets no tap listener and no timer, so it is a single send.
     */
    public void beginDoubleHit(BeginDoubleHintEvent event) {
        if (!checkBeforeFinish()) {
            return;
        }
        running = true;
        isBannerFinished = false;
        diamond = event.giftSuccessBean.getDiamond_after();
        selfBean = GiftDoubleHitBean.parse(event.giftSuccessBean, event.sendGiftSuccess);
        successBean = event.giftSuccessBean;
        setGiftInfo(event.sendGiftSuccess);
        selfBean.is_free = event.giftType == 4 || event.giftType == 5 ? 1 : 0;
        if (event.giftType != 4) {
            setDoubleHitOnClickListener(v -> {
                if (!checkDiamond(event)) {
                    return;
                }
                //检查背包礼物
                if (!checkBagGiftNumber(event)) {
                    return;
                }
                isBannerFinished = false;
                handleUnrealDoubleHit(event);
                // Each later request carries the order id of the first send, so the tap joins the
                // same combo.
                event.param.put("combo_orderid", selfBean.getOrderid());
                requestSendGift(event.param);
            });
            startComboTimer();
        }
        // The initial send counts as the first local hit, raising unRealNumber from 0 to 1.
        handleUnrealDoubleHit(event);
        sendGiftSuccess();
    }

    /**
     * Raises the local tap count, resets the countdown to 5 seconds and re-adds selfBean. Because
     * add merges by key, the same row is updated rather than a new one added.
     */
    private void handleUnrealDoubleHit(BeginDoubleHintEvent event) {
        unRealNumber++;
        selfBean.setHitNum(unRealNumber);
        selfBean.setSecond(5);
        add(selfBean);
    }

    /**
     * The pending count is raised before the request and lowered on every terminal path. The
     * callbacks run on the single scheduler, not the main thread.
     */
    private void requestSendGift(Map<String, String> param) {
        requestNum.incrementAndGet();
        AssistantGiftPresenter.apiService.sendGift(param)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(new ModelSubscriber<GiftSuccessBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // When offline, the request is dropped and the count released without
                        // running the finish check.
                        if (!NetworkUtils.isConnected()) {
                            requestNum.decrementAndGet();
                            LogUtils.e("网络未连接！");
                            dispose();
                        }
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        requestNum.decrementAndGet();
                        LogUtils.e(e);
                        checkDoubleHitFinish();
                    }

                    @Override
                    public void onSuccess(GiftSuccessBean result) {
                        requestNum.decrementAndGet();
                        successBean = result;
                        sendGiftSuccess();
                        checkDoubleHitFinish();
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        requestNum.decrementAndGet();
                        LogUtils.e(msg);
                        checkDoubleHitFinish();
                    }
                });
    }

    /**
     * Ends the combo only when nothing is in flight and the banner has run out. It sends the final
     * socket message, tells the server, posts the room message and resets both counters; otherwise
     * the combo keeps running.
     */
    private void checkDoubleHitFinish() {
        if (requestNum.get() == 0 && isBannerFinished) {
            running = false;
            // selfBean's hit number is replaced by the counted sends before the final message is
            // built.
            selfBean.setHitNum(getHitNum());
            sendGiftSuccess();
            endGiftCombo(selfBean.getOrderid());
            processPublicMsg(selfBean);
            unRealNumber = 0;
            setHitNum(0);
        } else {
            running = true;
        }
    }

    /**
     * Updates running as a side effect. Returns true only when no request is pending and the
     * banner has finished.
     */
    private boolean checkBeforeFinish() {
        boolean notRunning = requestNum.get() <= 0 && isBannerFinished;
        running = !notRunning;
        if (running) {
            ToastUtil.showErrorToast(activity, "网络繁忙，请稍后！");
        }
        return notRunning;
    }

    /**
     * Deducts price × number from the local balance on each tap, for example 100 − 10 × 3 = 70,
     * and refuses the tap once the balance drops below 0. Gift type 2 is always allowed.
     */
    private boolean checkDiamond(BeginDoubleHintEvent event) {
        boolean allow;
        int total = Integer.parseInt(giftInfo.price) * Integer.parseInt(giftInfo.gift_numbers);
        diamond -= total;
        allow = diamond >= 0;
        if (event.giftType == 2) {
            allow = true;
        }
        if (!allow) {
            ToastUtil.showErrorToast(activity, "钻石不足，请充值");
            doubleHitView.cancelComboTimer();
        }
        return allow;
    }

    private boolean checkBagGiftNumber(BeginDoubleHintEvent event) {
        boolean allow = true;
        // Bag gifts: the tap is refused if only one was owned, or if the taps including this one
        // × the per-send number would exceed the owned count. For example, owning 10 with 3 per
        // send allows up to 3 taps (9) and refuses the 4th (12).
        if (event.giftType == 2 || event.giftType == 5) {//背包礼物
            if (event.giftNum == 1) {
                allow = false;
            }
            if (event.giftNum < (unRealNumber + 1) * event.giftSuccessBean.getNumber()) {
                allow = false;
            }
        }
        if (!allow) {
            ToastUtil.showErrorToast(activity, "背包礼物数量不足！");
            doubleHitView.cancelComboTimer();
        }
        return allow;
    }


    /**
     * While the combo is active, each call adds one send. For example, the first call from
     * beginDoubleHit raises the count from 0 to 1. The call made once the combo is idle adds
     * nothing and marks comboFinish.
     */
    private void sendGiftSuccess() {
        if ((requestNum.get() > 0 || !isBannerFinished)) {
            setHitNum(getHitNum() + 1);
        }
        giftInfo.combo = getHitNum();
        giftInfo.is_free = selfBean.is_free;
        giftInfo.isCombo = "1";
        giftInfo.order_id = successBean.getOrderid();
        if (requestNum.get() == 0 && isBannerFinished) {
            giftInfo.comboFinish = "1";
        }
        // For example, a per-send hot score of 5 with combo 3 gives 15.
        giftInfo.hotScore = successBean.getHotScore() * giftInfo.combo;
        WebSocketManage.getInstance(activity).send(new BaseSocketRequest("user_defined", giftInfo));
    }

    /**
     * Does nothing without roomBean. If both members are known, the message is posted on the UI
     * thread. Otherwise the sender is fetched first, then the receiver, and the message is posted
     * after that.
     */
    private void processPublicMsg(GiftDoubleHitBean giftDoubleHitBean) {
        String fromId = giftDoubleHitBean.getUid();
        if (roomBean != null) {
            MemberInfo memberTo = roomBean.member_list.get(giftDoubleHitBean.getPw_uid());
            MemberInfo memberFrom = roomBean.member_list.get(fromId);
            Consumer<MemberInfo> consumer = (info) -> roomBasePresenter.getMemberInfo(roomBean,
                    giftDoubleHitBean.getPw_uid(), (info1) -> activity.runOnUiThread(
                            () -> processPublicMsgInternal(giftDoubleHitBean, info1)));
            if (memberTo != null && memberFrom != null) {
                activity.runOnUiThread(
                        () -> processPublicMsgInternal(giftDoubleHitBean, memberTo));
            } else {
                roomBasePresenter.getMemberInfo(roomBean, fromId, consumer);
            }
        }
    }

    /**
     * The count shown is the gift count, or the hit number when the count is 0, for example 0 and
     * 7 give "7". roomBean is set here because processPublicMsg returns early without it.
     */
    private void processPublicMsgInternal(GiftDoubleHitBean giftDoubleHitBean,
            MemberInfo memberTo) {
        String msg_type = "gift";
        String gift_name = giftDoubleHitBean.getGift_name();
        String s_avatar = giftDoubleHitBean.getGift_path();
        String to_name = memberTo.nickname;
        String gift_sum_price = "";
        String gift_nums = giftDoubleHitBean.getNum()
                == 0 ? String.valueOf(giftDoubleHitBean.getHitNum())
                : String.valueOf(giftDoubleHitBean.getNum());
        String from_name = "";
        String to_uid = giftDoubleHitBean.getPw_uid();
        String g_alias = giftDoubleHitBean.getG_alias();
        SendGiftSuccessBack back = new SendGiftSuccessBack(
                roomBean != null ? roomBean.room_id : "", msg_type, gift_name, s_avatar, to_name,
                gift_sum_price, gift_nums, from_name,
                to_uid, g_alias);
        back.is_free = giftDoubleHitBean.is_free;
        back.giftHotScore = giftDoubleHitBean.giftHotScore;
        back.doubleHitNumber = giftDoubleHitBean.getHitNum();
        MemberInfo memberFrom = roomBean.member_list.get(giftDoubleHitBean.getUid());
        messageAdapter.addData(new DoubleHitGiftRoomMsgBean("",
                memberFrom != null ? memberFrom.nickname : "", memberFrom, back));
        try{
            processPublicMsgCallBack.accept(giftDoubleHitBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 通知服务器礼物连击结束
     *
     * @param order_id
     */
    public static void endGiftCombo(String order_id) {
        AssistantGiftPresenter.apiService.endGiftCombo(LoginUtils.getToken(), order_id)
                .compose(new SchedulerTransformer<>())
                .subscribe();
    }

    /**
     * Converts a dimension resource to whole pixels for the current display.
     */
    private int dimen(int resId) {
        return activity.getResources().getDimensionPixelSize(resId);
    }
}
