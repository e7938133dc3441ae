/*
 * Base class for queued plane banners. showAnimatePlane loads frame files for the subclass's
 * alias, and the instance is its own subscriber. onSuccess adds the subclass view to rootView,
 * binds the data and starts playback. The instance is also the finish callback. The shared
 * linkedList holds pending planes with the current one at its head. accept, or onError for a
 * failed load, removes the head and calls animHelper.show when more planes are waiting.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.view.View;
import android.view.ViewGroup;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper.PlaneSerialize;
import com.callenix.peiwan.mvp.chatroom.anim.FileObservable;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.MSubscriber;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.LinkedList;

/**
 *  飞机动画帧动画类
 */
public abstract class AnimatePlaneView<T extends PlaneSerialize> extends MSubscriber<File[]>
        implements Consumer<String> {

    protected T data;
    protected ViewGroup rootView;
    //动画容器布局
    protected View planeView;
    private LinkedList<PlaneSerialize> linkedList;
    private PlaneAnimHelper animHelper;

    public AnimatePlaneView(T data, ViewGroup rootView,
                            LinkedList<PlaneSerialize> linkedList,
                            PlaneAnimHelper animHelper) {
        this.data = data;
        this.rootView = rootView;
        this.linkedList = linkedList;
        this.animHelper = animHelper;
    }

    abstract String getAnimationAlias();

    /**
     * Called once in onSuccess before bindData and playAnimation, so subclasses can create their
     * holders here.
     */
    abstract View getPlaneView();

    abstract void bindData();

    abstract void playAnimation(File[] files);

    //显示飞机动画
    public void showAnimatePlane() {
        // Subscribing this instance routes the result to onSuccess or the failure to onError.
        FileObservable.getGiftFiles(getAnimationAlias())
                .compose(new SchedulerTransformer<File[]>())
                .subscribe(this);
    }

    @Override
    public void onSuccess(File[] files) {
        // With a null rootView it returns without touching the queue.
        if (rootView == null) {
            LogUtils.i("Activity销毁，直接return");
            return;
        }
        planeView = getPlaneView();
        // 飞机背景显示
        rootView.addView(planeView);
        bindData();
        playAnimation(files);

    }

    @Override
    public void onError(Throwable e) {
        // On failure no view is added and accept never runs, so the queue head is removed here
        // and the next plane is shown.
        LogUtils.i("飞机动画失败" + e.getMessage());
        // The head is removed only if it is this plane's data, so a failure for a plane that is
        // not at the head leaves the queue unchanged.
        if (linkedList != null && linkedList.size() > 0 && linkedList.get(0) == data) {
            linkedList.remove(0);
            if (linkedList.size() > 0) {
                animHelper.show();
            }
        }
    }

    @Override
    public void accept(String s) throws Exception {
        // Unlike onError, accept removes the head without comparing it to data.
        if (rootView != null)
            rootView.removeView(planeView);
        // 播放结束在这里
        if (linkedList != null && linkedList.size() > 0) {
            // 删除这个动画
            linkedList.remove(0);
            // 动画队列中如果有需要动画
            if (linkedList.size() > 0) {
                // 播放下个动画
                animHelper.show();
            }
        }
    }
}
