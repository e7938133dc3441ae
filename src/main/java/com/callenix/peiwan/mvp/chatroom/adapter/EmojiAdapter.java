/*
 * ListView adapter over the gif emoji table plus one trailing entry for the mic-order shake. Each
 * table entry is split on commas: the first field names a GIF in the gif-emoji assets folder and
 * the second holds the label. Views are recycled through a ViewHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.DefXhsEmoticons;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmojiAdapter extends BaseAdapter {

  private Context context;
  private int page=1;
  public EmojiAdapter(Context context) {
    this.context = context;

  }

  @Override
  public int getCount() {
    // Adds one to the table length so that the last position is the shake entry.
    return DefXhsEmoticons.gifEmojiArray.length+1;
  }

  @Override
  public String getItem(int position) {
    // The last position returns the shake marker. Other positions return the entry's second field
    // unchanged, including the characters that getView strips from the shown label.
    if (position==getCount()-1){
      return "摇号";
    }
    return DefXhsEmoticons.gifEmojiArray[position].split(",")[1];
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
      holder = new ViewHolder();
      holder.ivPic = convertView.findViewById(R.id.iv_pic);
      holder.tvName = convertView.findViewById(R.id.tv_name);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    if (position==getCount()-1){
      holder.tvName.setText("摇麦序");
      holder.ivPic.setImageResource(R.mipmap.shake_result_1);

    }else {
      try {
        // Each bind decodes a new GifDrawable from assets, and an IOException is only logged.
        GifDrawable gifDrawable = new GifDrawable(context.getAssets(), "gif-emoji/"+DefXhsEmoticons.gifEmojiArray[position].split(",")[0]);
        holder.ivPic.setImageDrawable(gifDrawable);
        // The label drops the first and last characters of the second field, so a field like
        // "[ab]" shows "ab". An entry must have a second field of at least two characters, or this
        // line throws.
        holder.tvName.setText(DefXhsEmoticons.gifEmojiArray[position].split(",")[1].substring(1,DefXhsEmoticons.gifEmojiArray[position].split(",")[1].length()-1));

      } catch (IOException e) {
        e.printStackTrace();
      }
    }


    return convertView;
  }

  private class ViewHolder {
    GifImageView ivPic;
    TextView tvName;
  }
}
