/*
 * Lists the choices for one of three small games in a grid, each shown as an image with a caption:
 * five dice counts, a single rock-paper-scissors item, or five card counts. All three lists are
 * built once in the constructor. setType swaps which list the adapter reads and redraws, so the
 * same adapter can switch between games without being recreated.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.PlayGameBean;

import java.util.ArrayList;
import java.util.List;

public class PlayGameAdapter extends BaseAdapter {
    private Context context;
    private List<PlayGameBean> list;
    private List<PlayGameBean> seziList;
    private List<PlayGameBean> shitouList;
    private List<PlayGameBean> pukeList;
    /**
     * Only 0, 1 and 2 select a list. Another value is stored, but the adapter keeps whichever list
     * it had.
     */
    private int type = 0;//0:色子 1:石头剪刀布 2:扑克牌


    public PlayGameAdapter(Context c, int type) {
        context = c;
        // initData has to run before setType, because setType only copies references to the lists
        // built here.
        initData();
        // At construction the type must be 0, 1 or 2. Otherwise list stays unassigned and getCount
        // fails on its first call.
        setType(type);
    }

    public int getType() {
        return type;
    }

    private void initData() {
        seziList = new ArrayList<>();
        // Position i here stands for i + 1 dice, so position 0 is one die.
        seziList.add(new PlayGameBean(R.mipmap.sezi_1, "1个"));
        seziList.add(new PlayGameBean(R.mipmap.sezi_2, "2个"));
        seziList.add(new PlayGameBean(R.mipmap.sezi_3, "3个"));
        seziList.add(new PlayGameBean(R.mipmap.sezi_4, "4个"));
        seziList.add(new PlayGameBean(R.mipmap.sezi_5, "5个"));

        shitouList = new ArrayList<>();
        shitouList.add(new PlayGameBean(R.mipmap.shitou, "石头剪刀布"));

        pukeList = new ArrayList<>();
        pukeList.add(new PlayGameBean(R.mipmap.puke_1, "1张"));
        pukeList.add(new PlayGameBean(R.mipmap.puke_2, "2张"));
        pukeList.add(new PlayGameBean(R.mipmap.puke_3, "3张"));
        pukeList.add(new PlayGameBean(R.mipmap.puke_4, "4张"));
        pukeList.add(new PlayGameBean(R.mipmap.puke_5, "5张"));
    }

    @Override
    public int getCount() {
        // The count follows the active list: 5 for dice or cards, and 1 for rock-paper-scissors.
        return list.size();
    }

    @Override
    public PlayGameBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_playgame, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // dra is a drawable resource id and name is the caption, both read from the active list.
        viewHolder.ivPic.setImageResource(list.get(position).dra);
        viewHolder.tvName.setText(list.get(position).name);
        return convertView;
    }

    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                // Only the reference is switched. The three lists are never rebuilt, so any
                // changes made to them would persist.
                list = seziList;
                break;
            case 1:
                list = shitouList;
                break;
            case 2:
                list = pukeList;
                break;
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public ImageView ivPic;
        public TextView tvName;
    }
}
