/*
 * Drains ChatRoomAnimHelper.planeQueue, taking one item for each value the subscription emits. If
 * the next item has the same planeType as the previous one, the current view is rebound. Otherwise
 * that view is replaced with a new one from addPlaneView. When the queue is empty or the activity
 * is finishing, the shared disposable is disposed and set to null. planeView and prePlane carry
 * state from one tick to the next.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.callenix.peiwan.mvp.chatroom.anim.ChatRoomAnimHelper;

import io.reactivex.functions.Consumer;

public class PlaneConsumer implements Consumer<Long> {
    private ViewGroup rootView;
    private View planeView;
    private Activity activity;
    private StaticPlaneView prePlane;

    public PlaneConsumer(ViewGroup rootView, View planeView, Activity activity, StaticPlaneView prePlane) {
        this.rootView = rootView;
        this.planeView = planeView;
        this.activity = activity;
        this.prePlane = prePlane;
    }

    @Override
    public void accept(Long value) throws Exception {
        //当activity结束时，停止任务，及时释放资源
        if (activity.isFinishing()) {
            // When the activity is finishing, the subscription stops and the queue is emptied, but
            // the view is not removed here.
            ChatRoomAnimHelper.disposable.dispose();
            ChatRoomAnimHelper.planeQueue.clear();
            ChatRoomAnimHelper.disposable = null;
            return;
        }

        if (ChatRoomAnimHelper.planeQueue.isEmpty()) {
            // Once nothing is left, ticking stops and the banner is taken off the root view.
            ChatRoomAnimHelper.disposable.dispose();
            ChatRoomAnimHelper.disposable = null;
            rootView.removeView(planeView);
        } else {
            StaticPlaneView plane = ChatRoomAnimHelper.planeQueue.poll();

            //不是同类飞屏移除重新添加
            if (plane.planeType == prePlane.planeType) {
                // The item has the same type, so the current view already has the right layout and
                // only its contents are rebound.
                plane.bindData(planeView);
            } else {
                // The type differs, so the old view is removed and a new one is built and added by
                // addPlaneView before it is bound.
                rootView.removeView(planeView);
                planeView = ChatRoomAnimHelper.addPlaneView(rootView, activity, plane);
                plane.bindData(planeView);
            }
            // Kept so that the next tick compares its item's type against this one.
            prePlane = plane;
        }
    }
}
