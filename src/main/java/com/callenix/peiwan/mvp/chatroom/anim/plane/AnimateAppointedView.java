/*
 * Plane banner for an appointed gift. It builds its view through AppointedPlaneViewHolder, fills
 * the holder from the data, and plays the loaded frame files once at 25 fps. It registers itself
 * as the finish callback so the base class can remove the view and advance the queue.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.view.View;
import android.view.ViewGroup;

import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper.PlaneSerialize;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.widget.imageframe.AnimImageView;

import java.io.File;
import java.util.LinkedList;

public class AnimateAppointedView extends AnimatePlaneView<AppointedGiftPlane> {

    private AppointedPlaneViewHolder viewHolder;

    public AnimateAppointedView(AppointedGiftPlane data, ViewGroup rootView, LinkedList<PlaneSerialize> linkedList, PlaneAnimHelper animHelper) {
        super(data, rootView, linkedList, animHelper);
    }

    @Override
    String getAnimationAlias() {
        // The returned alias selects which gift frame files the base class loads.
        return data.getAnimation();
    }

    @Override
    View getPlaneView() {
        View view = AppointedPlaneViewHolder.createView(data, rootView.getContext());
        // The holder is kept because bindData and playAnimation run after getPlaneView and need
        // its views.
        viewHolder = new AppointedPlaneViewHolder(view);
        return view;
    }

    @Override
    void bindData() {
        viewHolder.setData(data);
    }

    @Override
    void playAnimation(File[] files) {
        AnimImageView imageView = viewHolder.ivFrame;
        imageView.setLoop(false);
        imageView.setFps(25);
        // this is the base class's Consumer<String>. Its accept removes the plane view and shows
        // the next queued plane.
        imageView.setOnFinish(this);
        imageView.load(files);
    }

}
