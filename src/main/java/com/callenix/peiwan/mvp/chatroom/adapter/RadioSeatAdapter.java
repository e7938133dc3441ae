/*
 * Shows a fixed set of four microphone seats for a radio-style chat room, drawing each seat's
 * guard badge, its occupant's avatar and name, and any mute icon. Seat occupants live in micMap,
 * keyed by one-based seat number strings, so list position 0 reads key "1". notifyPwMic replaces
 * the whole map and the display mode, while setPwMic and cancelPwMic change a single key. The
 * host-mute list (seat keys) and user-mute list (member uids) are checked on every getView call.
 * Each of these setters calls notifyDataSetChanged so the seats redraw. In mode 1, checkGuard
 * chooses each seat's badge by matching it against listGuard.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class RadioSeatAdapter extends BaseAdapter {

    private Context context;
    /**
     * Maps a one-based seat key to its occupant, and a missing key or a null value both render as
     * an empty seat. notifyPwMic assigns the caller's map here, so later setPwMic and cancelPwMic
     * calls write into that same map object.
     */
    private Map<String, MemberInfo> micMap = new HashMap<>();
    /**
     * Holds the seat keys (the same one-based strings as micMap) muted by the host. getView checks
     * it last, so the host-mute icon replaces the user-mute icon.
     */
    private List<String> jingyinHost = new ArrayList<>();
    /**
     * Holds the uids of members who muted themselves, matched against the seated member's uid.
     */
    private List<String> jingyinUser = new ArrayList<>();
    /**
     * Display mode set by notifyPwMic: 1 selects the gold, silver and bronze guard-seat artwork
     * and labels, and any other value selects the default badges.
     */
    private int type = 0;
    /**
     * When type is 1, getView passes this list to checkGuard, which iterates it, so it must be
     * non-null in that mode. Only the two-argument constructor sets it.
     */
    private List<GuardCheckBean> listGuard;

    public RadioSeatAdapter(Context context) {
        this.context = context;
    }

    public RadioSeatAdapter(Context context, List<GuardCheckBean> listGuard) {
        this.context = context;
        this.listGuard = listGuard;
    }


    @Override
    public int getCount() {
        // The seat count is fixed at four, whatever micMap holds, so positions 0 to 3 read keys
        // "1" to "4".
        return 4;
    }

    @Override
    public MemberInfo getItem(int position) {
        // Adds one to the position to match the one-based keys, so position 2 reads key "3".
        // Returns null for an empty seat.
        return micMap.get(String.valueOf(position + 1));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and cached only for a fresh row, and recycled rows reuse the
        // holder stored in the tag. Each field below must therefore be set again on every bind so
        // no stale content from another seat remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chatroom_radio_seat, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            holder.ivSeat = (ImageView) convertView.findViewById(R.id.iv_seat);
            holder.ivShouHu = (GifImageView) convertView.findViewById(R.id.iv_shouhu);
            holder.ivJingyin = (ImageView) convertView.findViewById(R.id.iv_jingyin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 is the gold seat, 1 is silver, and every later position is bronze. In mode 1
        // the badge is enabled or disabled depending on whether listGuard holds a guard of that
        // tier.
        switch (position) {
            case 0:
                if (type == 1) {
                    if(checkGuard(listGuard, position)) {
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_gold);
                    }else {
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_gold_seat_disable);
                    }
                } else {
                    holder.ivShouHu.setImageResource(R.drawable.hjsh);
                }
                break;
            case 1:
                if (type == 1) {
                    if(checkGuard(listGuard, position)) {
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_silver_seat);
                    }else{
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_silver_seat_disable);
                    }
                } else {
                    holder.ivShouHu.setImageResource(R.drawable.bysh);
                }
                break;
            default:
                if (type == 1) {
                    if(checkGuard(listGuard, position)) {
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_bronze_seat);
                    }else{
                        holder.ivShouHu.setImageResource(R.mipmap.img_radio_guard_bronze_seat_disable);
                    }
                } else {
                    holder.ivShouHu.setImageResource(R.drawable.qtsh);
                }
                break;
        }
        MemberInfo memberInfo = micMap.get(String.valueOf(position + 1));
        if (memberInfo != null) {
            DFImage.getInstance().displayCircleImg(holder.ivSeat, memberInfo.avatar);
            holder.tvName.setText(memberInfo.nickname);
            // The else branch hides the icon because a recycled row may come from a seat that was
            // muted.
            if (jingyinUser.contains(memberInfo.uid)) {
                holder.ivJingyin.setVisibility(View.VISIBLE);
                holder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
            } else {
                holder.ivJingyin.setVisibility(View.GONE);
            }
        } else {
            holder.ivSeat.setImageResource(R.mipmap.shafa_ico);
            // Placeholder text for an empty seat, replaced by the tier label in mode 1.
            holder.tvName.setText("虚位以待");
            if (type == 1) {
                switch (position) {
                    case 0:
                        holder.tvName.setText("黄金守护位");
                        break;
                    case 1:
                        holder.tvName.setText("白银守护位");
                        break;
                    default:
                        holder.tvName.setText("青铜守护位");
                        break;
                }

            }
            holder.ivJingyin.setVisibility(View.GONE);
            // The value text is hidden for empty seats, and the occupied branch leaves its
            // visibility as it is.
            holder.tvValue.setVisibility(View.GONE);
        }
        // Runs after the user-mute logic so a host mute takes precedence. For example, key "2" in
        // jingyinHost shows the host icon at position 1 even when that seat is empty.
        if (jingyinHost.contains(String.valueOf(position + 1))) {
            holder.ivJingyin.setVisibility(View.VISIBLE);
            holder.ivJingyin.setImageResource(R.mipmap.zhuchi_jingyin);
        }
        return convertView;
    }

    /**
     * Expects seat key strings, not uids. The list is kept by reference and read on each redraw.
     */
    public void setJingyinByHost(List<String> jingyinHost) {
        this.jingyinHost = jingyinHost;
        notifyDataSetChanged();
    }

    /**
     * Expects member uids. The list is kept by reference and read on each redraw.
     */
    public void setJingyinByUser(List<String> jingyinUser) {
        this.jingyinUser = jingyinUser;
        notifyDataSetChanged();
    }


    private class ViewHolder {
        TextView tvName;
        TextView tvValue;
        GifImageView ivShouHu;
        ImageView ivSeat;
        ImageView ivJingyin;
    }

    /**
     * 手动设置麦上人
     *
     * @param member
     * @param position
     */
    public void setPwMic(MemberInfo member, int position) {
        // position here is the one-based seat key, not the adapter position, so setPwMic(m, 1)
        // fills list position 0.
        micMap.put("" + position, member);
        notifyDataSetChanged();
    }

    /**
     * 所有挂上来的麦坑
     *
     * @param mic
     */
    public void notifyPwMic(Map<String, MemberInfo> mic, int type) {
        // Keeps the map by reference and stores the display mode before triggering the redraw that
        // reads both.
        micMap = mic;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * 手动取消麦坑
     *
     * @param position
     */
    public void cancelPwMic(int position) {
        // Stores a null value instead of removing the key, and getView treats both as an empty
        // seat.
        micMap.put("" + position, null);
        notifyDataSetChanged();
    }

    /**
     * 判断  守护
     *
     * @param list
     * @param postion
     * @return
     */
    private Boolean checkGuard(List<GuardCheckBean> list, int postion) {
        // Returns true as soon as any guard's name contains the tier word for the position: "黄金"
        // for 0, "白银" for 1, "青铜" otherwise. An empty list gives false, and getName must not
        // return null because contains is called on it.
        for (GuardCheckBean gcb : list) {
            switch (postion) {
                case 0:
                    if (gcb.getName().contains("黄金")) {
                        return true;
                    }
                    break;
                case 1:
                    if (gcb.getName().contains("白银")) {
                        return true;
                    }
                    break;
                default:
                    if (gcb.getName().contains("青铜")) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
}
