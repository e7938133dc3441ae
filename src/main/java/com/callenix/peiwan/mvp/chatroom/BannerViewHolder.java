/*
 * Builds one banner page view for each BannerBean, showing either a plain image or a framed avatar
 * depending on the item's URL. Taps go to the single listener set on the holder. The click handler
 * reads the listener field when the tap happens, so a listener set after the views are built still
 * receives taps.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.adapter.ViewHolder;
import com.callenix.peiwan.widget.AvatarFrameView;

public class BannerViewHolder implements ViewHolder<BannerBean> {
    private Context context;

    public BannerViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final Context context, final int position, final BannerBean data) {
        // With a null parent, the root's layout attributes from the XML are not turned into layout
        // params.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_chatroom_banner, null);
        ImageView imageView = inflate.findViewById(R.id.item_banner);
        AvatarFrameView avatar_view = inflate.findViewById(R.id.avatar_view);
        // The URL is matched by substring. A URL containing "goldegg", or one matching neither
        // string, shows the plain image. Only a "zhouxing" URL shows the framed avatar. A URL
        // containing both strings takes this first branch, and a null URL throws here.
        if (data.getUrl().contains("goldegg")) {
            avatar_view.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(imageView, data.getPath());
        } else if (data.getUrl().contains("zhouxing")) {
            avatar_view.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            avatar_view.setFrame(R.mipmap.this_week_star);
            avatar_view.setAvatar(data.getPath());
        } else {
            avatar_view.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(imageView, data.getPath());
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position passed to getView and the page's root view, not the
                    // child that was touched.
                    listener.onItemClick(position, inflate);
                }
            }
        });
        return inflate;
    }

    // ItemClickListener接口
    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    // 点击事件回调
    private ItemClickListener listener;

    // 提供set方法
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
