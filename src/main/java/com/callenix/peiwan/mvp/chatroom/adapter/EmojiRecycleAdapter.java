/*
 * RecyclerView version of the emoji grid. init copies the gif emoji table and appends the shake
 * marker, and convert recognises the marker by string equality, so the two literals must stay
 * identical. The marker row shows the shake label and a fixed image instead of a GIF.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.DefXhsEmoticons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmojiRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static EmojiRecycleAdapter init(){
        ArrayList<String> datas = new ArrayList<>();
        datas.addAll(Arrays.asList(DefXhsEmoticons.gifEmojiArray));
        datas.add("摇号");
        return new EmojiRecycleAdapter(datas);
    }

    public EmojiRecycleAdapter(List<String> data) {
        super(R.layout.item_emoji,data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (item.equals("摇号")){
            holder.setText(R.id.tv_name, "摇麦序");
            holder.setImageResource(R.id.iv_pic, R.mipmap.shake_result_1);

        }else {
            try {
                // Uses the same "file,label" format: the first field names a GIF under gif-emoji
                // in assets, and the second is shown without its first and last characters. An
                // IOException is only logged.
                GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), "gif-emoji/"+item.split(",")[0]);
                GifImageView iv = (GifImageView) holder.getView(R.id.iv_pic);
                iv.setImageDrawable(gifDrawable);
                String item1 = item.split(",")[1];
                holder.setText(R.id.tv_name, item1.substring(1,item1.length()-1));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
