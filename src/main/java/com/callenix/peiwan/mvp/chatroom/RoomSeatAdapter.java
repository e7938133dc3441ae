/*
 * Renders a fixed grid of eight chat-room seats, where position 0 is a separately held member and
 * positions 1 to 7 come from a map keyed by seat number. Callers push state in through the
 * setters: the member, the seat map, the two mute lists and a label mode. Each setter stores its
 * value and calls notifyDataSetChanged. getView then reads all of that shared state to pick an
 * avatar, frame, name label and mute icon for each cell.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.widget.AvatarFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomSeatAdapter extends BaseAdapter {

    private Context context;
    /**
     * Keys are seat numbers as strings; getView reads only keys "2" to "8", and a null value is
     * drawn as a vacant seat.
     */
    private Map<String, MemberInfo> micMap = new HashMap<>();
    /**
     * Seat numbers (position + 1) muted by the host; checked in getView after every other branch.
     */
    private List<String> jingyinHost = new ArrayList<>();
    /**
     * Uids of members whose own mute icon is shown.
     */
    private List<String> jingyinUser = new ArrayList<>();
    /**
     * Occupant of position 0, held outside micMap; null means the seat is vacant.
     */
    private MemberInfo laoban;
    /**
     * When 1, vacant seats show a numbered mic label instead of the vacant text.
     */
    private int type = 0;

    public RoomSeatAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // Always eight cells, whether or not any seat is filled.
        return 8;
    }

    @Override
    public MemberInfo getItem(int i) {
        // Position 0 returns laboban's stand-alone field; position 3, for example, returns
        // micMap.get("4").
        if (i == 0)
            return laoban;
        else
            return micMap.get(String.valueOf(i + 1));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // Inflates and caches child views only for a new cell; recycled cells reuse the holder
        // stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_room_seat, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.ivSeat = view.findViewById(R.id.iv_seat);
            holder.ivJingyin = view.findViewById(R.id.iv_jingyin);
            holder.ivAnim = view.findViewById(R.id.iv_anim);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (position == 0) {
            if (laoban == null) {
                holder.ivSeat.setAvatar(R.mipmap.laoban);
                holder.ivSeat.setFrame("");
                holder.tvName.setText("虚位以待");
                if (type == 1) {
                    holder.tvName.setText("1号麦");
                }
                holder.ivJingyin.setVisibility(View.GONE);
            } else {
                // Only this occupant is drawn with the extra colour argument.
                holder.ivSeat.setAvatar(laoban.avatar, Color.parseColor("#FFEB63"));
                holder.ivSeat.setFrame(laoban.zuowei);
                // The circled numeral comes from the position, so position 0 shows "① " followed
                // by the nickname.
                holder.tvName.setText(getSeatPostion(position) + laoban.nickname);
                if (jingyinUser.contains(laoban.uid)) {
                    holder.ivJingyin.setVisibility(View.VISIBLE);
                    holder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
                } else {
                    holder.ivJingyin.setVisibility(View.GONE);
                }
            }
        } else {
            // Seat key is position + 1, so position 1 reads seat "2" and position 7 reads seat
            // "8".
            MemberInfo mic = micMap.get(String.valueOf(position + 1));
            if (mic != null) { //用户
                holder.ivSeat.setAvatar(mic.avatar);
                holder.ivSeat.setFrame(mic.zuowei);
                holder.tvName.setText(getSeatPostion(position) + mic.nickname);
                if (jingyinUser.contains(mic.uid)) {
                    holder.ivJingyin.setVisibility(View.VISIBLE);
                    holder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
                } else {
                    holder.ivJingyin.setVisibility(View.GONE);
                }
            } else { //无人
                holder.ivSeat.setAvatar(R.mipmap.index_pt);
                holder.ivSeat.setFrame("");
                holder.tvName.setText("虚位以待");
                if (type == 1) {
                    // For example position 4 shows "5号麦".
                    holder.tvName.setText(String.valueOf(position + 1) + "号麦");
                }
                holder.ivJingyin.setVisibility(View.GONE);
            }
        }

        //主持人禁言
        if (jingyinHost.contains(String.valueOf(position + 1))) {
            // Every branch above sets ivJingyin's visibility first, so a recycled view never keeps
            // a stale icon; this check runs last, so the host icon replaces a self-mute icon.
            holder.ivJingyin.setVisibility(View.VISIBLE);
            holder.ivJingyin.setImageResource(R.mipmap.zhuchi_jingyin);
        }

        return view;
    }

    public void setLaobanMic(MemberInfo memberInfo) {
        this.laoban = memberInfo;
        notifyDataSetChanged();
    }

    public void setLaobanCancel() {
        laoban = null;
        notifyDataSetChanged();
    }

    public void setJingyinByHost(List<String> uids) {
        // Keeps the caller's list itself, so later changes to it appear on the next redraw.
        jingyinHost = uids;
        notifyDataSetChanged();
    }

    public void setJingyinByUser(List<String> uids) {
        jingyinUser = uids;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole map, so a later setPwMic writes into the caller's map.
     */
    public void notifyPwMic(Map<String, MemberInfo> micMap, int type) {
        this.micMap = micMap;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setPwMic(MemberInfo memberInfo, int seat) {
        // Seat 2 appears at position 1; getView never reads seat 1 from this map.
        micMap.put(seat + "", memberInfo);
        notifyDataSetChanged();
    }

    public void cancelPwMic(int seat) {
        // Stores null rather than removing the key; getItem and getView treat both the same.
        micMap.put(seat + "", null);
        notifyDataSetChanged();
    }


    private class ViewHolder {
        ImageView ivAnim;
        TextView tvName;
        AvatarFrameView ivSeat;
        ImageView ivJingyin;
    }


    /**
     * Positions 0 to 7 map to circled numerals one to eight; any other value falls back to "① ".
     */
    private String getSeatPostion(int position) {

        switch (position) {
            case 0:
                return "① ";
            case 1:
                return "② ";
            case 2:
                return "③ ";
            case 3:
                return "④ ";
            case 4:
                return "⑤ ";
            case 5:
                return "⑥ ";
            case 6:
                return "⑦ ";
            case 7:
                return "⑧ ";
        }

        return "① ";
    }
}
