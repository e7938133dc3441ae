/*
 * Opens the GPreview full-screen viewer for one image or a list of images. Before opening, it
 * records each thumbnail's on-screen rectangle in its ImageBean so the viewer can animate from and
 * back to it. with() stores a context, which must be an Activity because both start methods cast
 * it. It also stores a view, which must be an ImageView for startImagePre and a ViewGroup of item
 * views for startImagesPre. Both paths fill the bounds first and then start GPreviewBuilder with a
 * dot indicator, single-tap close and dragging turned off.
 */
package com.callenix.peiwan.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.callenix.peiwan.R;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: GPreview图片预览
 */
public class ImagePreManage {
    private Context mContext;
    private View view;

    /**
     * @param view 用于获取bounds，供GPreview共享动画使用
     */
    public static ImagePreManage with(Context context, View view) {
        return new ImagePreManage(context, view);
    }

    private ImagePreManage(Context mContext, View view) {
        this.mContext = mContext;
        this.view = view;
    }

    /**
     * 开始预览单个图片
     */
    public void startImagePre(String imageUrl) {
        Rect bounds = new Rect();
        ImageView imageView = (ImageView) view;
        // Fills bounds with the visible area of the thumbnail in global coordinates, which the
        // preview uses for its enter and exit transition.
        imageView.getGlobalVisibleRect(bounds);
        ImageBean imageBean = new ImageBean(imageUrl);
        imageBean.setBounds(bounds);
        List<ImageBean> images = new ArrayList<>();
        images.add(imageBean);
        GPreviewBuilder.from((Activity) mContext)
                .setData(images)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * 预览多张图片
     *
     * @param images 图片列表
     * @param index  当前图片的position
     */
    public void startImagesPre(List<ImageBean> images, int index) {
        // Bounds are written into the caller's own ImageBean objects, so the passed list is
        // changed before it reaches the builder.
        computeBoundsBackward(images, (ViewGroup) view);
        GPreviewBuilder.from((Activity) mContext)
                .setData(images)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * 遍历计算RecyclerView/ListView中View的bounds，供预览共享动画使用
     */
    private void computeBoundsBackward(List<ImageBean> urls, ViewGroup recyclerView) {
        // Entry i is matched with child i of the container. getChildAt returns null past the last
        // child, and that bean keeps an empty Rect. For example, with 9 images and 6 attached
        // children, beans 6 to 8 get empty bounds.
        for (int i = 0; i < urls.size(); i++) {
            View itemView = recyclerView.getChildAt(i);
            Rect bounds = new Rect();//Rect即矩形
            if (itemView != null) {
                // An item contributes nonzero bounds only if it contains a view with id iv_pic.
                ImageView thumbView = itemView.findViewById(R.id.iv_pic);
                if (thumbView != null) {
                    thumbView.getGlobalVisibleRect(bounds);
                }
            }
            urls.get(i).setBounds(bounds);
            urls.get(i).setUrl(urls.get(i).getUrl());
        }
    }
}
