/*
 * Renders an eight-seat music-room grid from an ordered member list. The member at index i takes
 * seat i, and positions past the end of the list show an empty-seat placeholder. Setters swap in
 * the mute lists and the member list and refresh the view, and getView reads them again on each
 * bind.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐房座位
 */

public class ReceptionRoomSeatAdapter extends BaseAdapter {

    /**
     * List order decides the seat. Members beyond the eighth are never shown, since getCount stays
     * 8.
     */
    private List<MemberInfo> memberList = new ArrayList<>();
    /**
     * Unlike the play-room adapter, both mute lists here are matched against member uids.
     */
    private List<String> jingyinHost = new ArrayList<>();
    private List<String> jingyinUser = new ArrayList<>();
    private Context context;

    public ReceptionRoomSeatAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public MemberInfo getItem(int i) {
        // Positions with no member return null rather than throwing.
        if (i >= memberList.size()) {
            return null;
        }
        return memberList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chatroom_seat, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvName = view.findViewById(R.id.tv_name);
            mHolder.ivSeat = view.findViewById(R.id.iv_seat);
            mHolder.ivJingyin = view.findViewById(R.id.iv_jingyin);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        if (i >= memberList.size()) {
            mHolder.ivSeat.setImageResource(R.mipmap.index_pt);
            mHolder.tvName.setText("虚位以待");
            mHolder.ivJingyin.setVisibility(View.GONE);
        } else {
            MemberInfo mInfo = memberList.get(i);
            DFImage.getInstance().displayCircleImg(mHolder.ivSeat, mInfo.avatar);
            mHolder.tvName.setText(mInfo.nickname);
            if (jingyinUser.contains(mInfo.uid)) {
                mHolder.ivJingyin.setVisibility(View.VISIBLE);
                mHolder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
            } else {
                mHolder.ivJingyin.setVisibility(View.GONE);
            }
            // Checked after the user mute, so the host-mute icon wins when both apply.
            if (jingyinHost.contains(mInfo.uid)) {
                mHolder.ivJingyin.setVisibility(View.VISIBLE);
                mHolder.ivJingyin.setImageResource(R.mipmap.zhuchi_jingyin);
            }
        }
        return view;
    }

    public void setJingyinByHost(List<String> jingyinHost) {
        this.jingyinHost = jingyinHost;
        notifyDataSetChanged();
    }

    public void setJingyinByUser(List<String> jingyinUser) {
        this.jingyinUser = jingyinUser;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView ivSeat;
        TextView tvName;
        ImageView ivJingyin;
    }

    /**
     * 通知麦序改变
     *
     * @param list
     */
    public void notifyMicMember(List<MemberInfo> list) {
        // Keeps the caller's list itself, so the caller's later edits show on the next refresh.
        this.memberList = list;
        notifyDataSetChanged();
    }
}
