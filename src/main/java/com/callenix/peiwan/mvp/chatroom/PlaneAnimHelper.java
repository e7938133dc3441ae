/*
 * Queues room announcement banners and plays them one at a time over a given root view. Each add
 * path appends a PlaneSerialize to a static list and calls show only when that list was empty.
 * show reads the head and, by its type, hands it to AnimateAppointedView, to handleGiftPlane with
 * the gift frames, or to the hand-in-hand banner path. In the last two paths the entry stays at
 * the head while on screen; the finish callback removes it, or the error callback does if frames
 * fail to load, and then show is called for the next entry. destroy empties the shared list and
 * drops the root view field.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.anim.ChatRoomAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.FileObservable;
import com.callenix.peiwan.mvp.chatroom.anim.plane.AnimateAppointedView;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;
import com.callenix.peiwan.widget.imageframe.ImageFrameView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.LinkedList;

/**
 * 描述：房间内飞机动画辅助类
 */
public class PlaneAnimHelper {
    private String TAG = getClass().getSimpleName();

    private Context mContext;
    private ViewGroup rootView;

    /**
     * The list is static, so every helper instance shares one queue; its first entry is the banner
     * currently playing, and it stays there until its animation ends.
     */
    private static LinkedList<PlaneSerialize> linkedList = new LinkedList<>();

    public PlaneAnimHelper(Context context, ViewGroup rootView) {
        LogUtils.iTag(TAG, "构造器实例化");
        this.mContext = context;
        this.rootView = rootView;
    }

    /**
     * Builds a TYPE_GIFT entry from the bean's span text and room id, so tapping the banner can
     * join that room.
     */
    public void add(PlaneShowBean planeShowBean) {
        PlaneAnimHelper.PlaneSerialize planeSerialize = new PlaneAnimHelper.PlaneSerialize(ChatRoomSpanUtils.setPlaneSpanNew(mContext, planeShowBean), 1, planeShowBean.getRoom_id());
        linkedList.add(planeSerialize);
        if (linkedList.size() == 1) {
            show();
        }
    }

    /**
     * 礼物飞机
     */
    @Deprecated
    public void add(CharSequence charSequence, int type) {
        // Entries made here carry no room id, so roomId stays null and the banner's click passes
        // null to joinRoom.
        PlaneAnimHelper.PlaneSerialize planeSerialize = new PlaneAnimHelper.PlaneSerialize(charSequence, type);
        linkedList.add(planeSerialize);
        if (linkedList.size() == 1) {
            show();
        }
    }

    /**
     * The "static" animation type goes to ChatRoomAnimHelper and never enters this queue; any
     * other value, including null, is queued as a PlaneSerialize, which AppointedGiftPlane must
     * extend for this call to compile.
     */
    public void dispatchAppointedGiftPlane(AppointedGiftPlane appointedGiftPlane) {
        if ("static".equals(appointedGiftPlane.animation_type)) {
            //静态
            ChatRoomAnimHelper.addAppointedGiftPlane(DialogUtils.context2Activity(mContext), appointedGiftPlane);
        } else {
            add(appointedGiftPlane);
        }
    }

    /**
     * Same trigger rule as the other adds: show runs only when this entry is the only one, because
     * otherwise a banner is already playing.
     */
    public void add(PlaneSerialize appointedGiftItemBean) {
        linkedList.add(appointedGiftItemBean);
        if (linkedList.size() == 1) {
            show();
        }
    }

    /**
     * Clears the shared list, which drops entries queued through any instance; a playing
     * hand-in-hand banner's finish callback then finds the list empty and returns.
     */
    public void destroy() {
        LogUtils.iTag(TAG, "destroy");
        linkedList.clear();
        rootView = null;
    }

    /**
     * One queued announcement: the display text, the room a tap joins, and a type code from the
     * constants below that show branches on.
     */
    public static class PlaneSerialize {
        public static final int TYPE_GIFT = 1;
        /**
         * TYPE_CP has no branch of its own in show; it goes to the hand-in-hand path, where it
         * gets white text.
         */
        public static final int TYPE_CP = 2;
        public static final int TYPE_GUARD = 3;
        public static final int TYPE_APPOINTED_GIFT = 4;

        public CharSequence charSequence;
        String roomId;
        public int type;

        public PlaneSerialize(CharSequence charSequence, int type) {
            this.charSequence = charSequence;
            this.type = type;
        }

        public PlaneSerialize(CharSequence charSequence, int type, String roomId) {
            this.charSequence = charSequence;
            this.roomId = roomId;
            this.type = type;
        }
    }


    /**
     * Precondition: the list is not empty, because get(0) on an empty LinkedList throws
     * IndexOutOfBoundsException; every caller here checks the size first.
     */
    public void show() {
        LogUtils.iTag(TAG, "show---队列长度为=" + linkedList.size());
        // Entries leave the queue through the finish callbacks, or the error callbacks when a
        // load fails.
        PlaneSerialize planeSerialize = linkedList.get(0);
        // A null head can exist only if null was queued; it is dropped, and the method returns
        // without starting another entry.
        if (planeSerialize == null) {
            LogUtils.iTag(TAG, "飞机对象为null");
            linkedList.remove(0);
            return;
        }
        if (planeSerialize.type == PlaneSerialize.TYPE_APPOINTED_GIFT) {
            // The appointed-gift view receives the shared list and this helper along with the
            // entry; the list is not changed here.
            new AnimateAppointedView((AppointedGiftPlane) planeSerialize, rootView, linkedList, this).showAnimatePlane();
            return;
        }

        // Gift and guard entries share the banner layout and the "gfitPlane" frame set.
        if (planeSerialize.type == PlaneSerialize.TYPE_GIFT || planeSerialize.type == PlaneSerialize.TYPE_GUARD) {
            handleGiftPlane(rootView, planeSerialize, "gfitPlane");
            return;
        }

        // All remaining types use the "handInHand" frames; observeOn moves the callbacks to the
        // main thread so views can be touched there.
        FileObservable
                .getGiftFiles("handInHand")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MSubscriber<File[]>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.iTag(TAG, "飞机动画失败" + e.getMessage());
                        // Removes the entry only if it is still the head, so a list that destroy
                        // emptied, or that now starts with another entry, is left alone.
                        if (!linkedList.isEmpty() && linkedList.get(0) == planeSerialize) {
                            linkedList.remove(0);
                            if (!linkedList.isEmpty()) {
                                show();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(File[] files) {
                        // destroy sets the field to null; the entry is then neither shown nor
                        // removed.
                        if (rootView == null) {
                            LogUtils.iTag(TAG, "Activity销毁，直接return");
                            return;
                        }


                        // Passing rootView with attachToRoot false applies the layout's size
                        // attributes for that parent without adding the view yet.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.view_chatroom_plane, rootView, false);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IApp.getInstance().roomEngine.joinRoom(planeSerialize.roomId);
                            }
                        });
                        TextView see = view.findViewById(R.id.tv_see);
                        see.setBackground(DrawableUtils.buildPaintDrawable("#FF9C00", 10));

                        ImageFrameView imageView = view.findViewById(R.id.iv_pic);
                        TextView viewById = view.findViewById(R.id.text_view);
                        if (planeSerialize.type == 2) {
                            viewById.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                        viewById.setText(planeSerialize.charSequence);
                        imageView.setLoop(false);

                        imageView.loadImage(files, 15, new ImageFrameHandler.OnImageLoadListener() {
                            @Override
                            public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                ViewCompat.setBackground(imageView, bitmapDrawable);
                            }

                            @Override
                            public void onPlayFinish() {
                                // Posting to the main looper makes the list and view changes run
                                // on the main thread, whichever thread reports the end of
                                // playback.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If this entry is no longer the head, the queue has moved
                                        // on without it, so only its view is removed and the list
                                        // is left untouched.
                                        if (linkedList == null || linkedList.isEmpty() || linkedList.get(0) != planeSerialize) {
                                            if (rootView != null) {
                                                rootView.removeView(view);
                                            }
                                            return;
                                        }
                                        // The head is removed before show is called, so show picks
                                        // up the next entry instead of replaying this one.
                                        if (linkedList != null && linkedList.size() > 0) {
                                            //将当前执行完毕移除
                                            linkedList.remove(0);
                                        }
                                        if (rootView != null) {
                                            rootView.removeView(view);
                                        }
                                        if (linkedList != null && linkedList.size() > 0) {
                                            show();
                                        }
                                    }
                                });
                            }
                        });
                        // Here the view is attached after loadImage is called; handleGiftPlane
                        // attaches its banner before calling loadImage.
                        rootView.addView(view);
                    }
                });
    }

    /**
     * Shows a gift or guard banner whose text pops in and fades out in step with the frame
     * sequence; its queue handling matches the hand-in-hand path in show.
     */
    private void handleGiftPlane(ViewGroup rootView, final PlaneSerialize planeSerialize, String giftName) {
        FileObservable.getGiftFiles(giftName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MSubscriber<File[]>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.iTag(TAG, "飞机动画失败" + e.getMessage());
                        if (!linkedList.isEmpty() && linkedList.get(0) == planeSerialize) {
                            linkedList.remove(0);
                            if (!linkedList.isEmpty()) {
                                show();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(File[] files) {
                        // This checks the rootView parameter passed by show, not the field, so a
                        // destroy after that call does not stop the banner from being added or
                        // removed.
                        if (rootView == null) {
                            LogUtils.iTag(TAG, "Activity销毁，直接return");
                            return;
                        }
                        View view = LayoutInflater.from(mContext).inflate(R.layout.view_chat_room_gift_banner, rootView, false);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IApp.getInstance().roomEngine.joinRoom(planeSerialize.roomId);
                            }
                        });

                        TextView see = view.findViewById(R.id.tv_see);

                        TextView content = view.findViewById(R.id.tv_content);
                        content.setText(planeSerialize.charSequence);
                        // The text starts at zero scale and grows as frames arrive.
                        content.setScaleX(0.0f);
                        content.setScaleY(0.0f);


                        see.setBackground(DrawableUtils.buildPaintDrawable("#FF9C00", 10));

                        ImageFrameView imageView = view.findViewById(R.id.iv_pic);

                        imageView.setLoop(false);
                        rootView.addView(view);

                        imageView.loadImage(files, 25, new ImageFrameHandler.OnImageLoadListener() {
                            // A fresh counter for each banner, starting at 0.
                            int frame = 0;

                            @Override
                            public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                frame++;

                                // Frames 1 to 10 scale the text from 0.1 to 1.0 in steps of 0.1,
                                // so frame 5 gives 0.5; after that the text stays at full size.
                                if (frame <= 10) {
                                    content.setScaleX(frame * 0.1f);
                                    content.setScaleY(frame * 0.1f);
                                }

                                // From frame 71 the alpha drops by 0.25 per frame: 0.75 at 71, 0.5
                                // at 72, 0.25 at 73 and 0 at 74.
                                if (frame > 70) {
                                    content.setAlpha(1.0f - (frame - 70) * 0.25f);
                                }

                                ViewCompat.setBackground(imageView, bitmapDrawable);
                            }

                            @Override
                            public void onPlayFinish() {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same head check as the hand-in-hand path: a banner whose
                                        // entry is no longer first removes only its own view.
                                        if (linkedList == null || linkedList.isEmpty() || linkedList.get(0) != planeSerialize) {
                                            if (rootView != null) {
                                                rootView.removeView(view);
                                            }
                                            return;
                                        }
                                        if (linkedList != null && linkedList.size() > 0) {
                                            //将当前执行完毕移除
                                            linkedList.remove(0);
                                        }
                                        if (rootView != null) {
                                            rootView.removeView(view);
                                        }
                                        if (linkedList != null && linkedList.size() > 0) {
                                            show();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
    }

}
