/*
 * Queues banner animations for the chat room and shows them one at a time over the activity's
 * content layout. Each add method wraps its result in a StaticPlaneView, offers it to the static
 * queue and calls startPolling. startPolling returns at once while a live interval subscription
 * exists; otherwise it takes the next plane, adds and binds its view, and starts a 3-second
 * interval handled by a PlaneConsumer. The queue and the subscription are static, so every
 * activity that calls in shares them.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callenix.peiwan.mvp.chatroom.anim.plane.BreakEggPlane;
import com.callenix.peiwan.mvp.chatroom.anim.plane.LotteryPlane;
import com.callenix.peiwan.mvp.chatroom.anim.plane.PlaneConsumer;
import com.callenix.peiwan.mvp.chatroom.anim.plane.StaticAppointedView;
import com.callenix.peiwan.mvp.chatroom.anim.plane.StaticPlaneView;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.socket.requestbean.TurntableResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * 房间内聊天界面动画  飞机礼物  序列动画  进房间动画
 */

public class ChatRoomAnimHelper {
    private static final String TAG = "ChatRoomAnimHelper";
    /**
     * startPolling treats a subscription that exists and is not disposed as a plane still on
     * screen.
     */
    public static Disposable disposable;
    /**
     * Planes wait here in arrival order until startPolling takes them.
     */
    public static ConcurrentLinkedQueue<StaticPlaneView> planeQueue = new ConcurrentLinkedQueue<>();

    public static void entryAnimNormal(Activity activity, MemberInfo memberInfo) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);

    }

    public static void turntablePlane(Activity activity, TurntableResult result) {
        LotteryPlane plane = new LotteryPlane(result);
        planeQueue.offer(plane);
        startPolling(activity);
    }

    public static void showBreakEggPlane(Activity activity,
                                         BreakEggPresenter.Prize result) {
        BreakEggPlane plane = new BreakEggPlane(result);
        planeQueue.offer(plane);
        startPolling(activity);
    }

    public static void addAppointedGiftPlane(Activity activity,
                                             AppointedGiftPlane result) {
        StaticAppointedView plane = new StaticAppointedView(result);
        planeQueue.offer(plane);
        startPolling(activity);
    }

    private static void startPolling(Activity activity) {
        if (disposable != null && !disposable.isDisposed()) return;
        StaticPlaneView poll = planeQueue.poll();
        FrameLayout decorView = (FrameLayout) activity.findViewById(android.R.id.content);
        View planeView = addPlaneView(decorView, activity, poll);
        poll.bindData(planeView);
        // When the plane gives no view, no interval starts, so later queued planes wait for the
        // next add call.
        if (planeView == null) return;
        // The first tick comes after 3 seconds, and each tick is delivered on the main thread with
        // the parent, view, activity and plane.
        disposable = Flowable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlaneConsumer(decorView, planeView, activity, poll));
    }

    /**
     * Returns null without touching the parent when the plane supplies no view.
     */
    public static View addPlaneView(ViewGroup parent, Activity activity, StaticPlaneView staticView) {
        View planeView = staticView.getPlaneView(activity);
        if (planeView == null) return null;
        parent.addView(planeView);
        return planeView;
    }


}
