/*
 * Drives one side of an eight-seat grid of mic seats with four cells, where a girl-side adapter
 * shows seats 1 to 4 and a boy-side adapter shows seats 5 to 8. Seat members, mute lists, scores,
 * selection and announcement maps come in through setters, and each setter redraws the grid.
 * getView combines these with SHOW_TYPE to choose each cell's name text, badges and buttons. Taps
 * on the choose and announce buttons only report the seat to ChooseLoveListener. The listener must
 * call setLovePosition for the highlighted choice to change.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.RippleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Two instances, one per TYPE, are expected to share the same maps so that seat keys and uids
 * agree on both sides.
 */
public class MarrySeatAdapter extends BaseAdapter {
    public static final int TYPE_GIRL = 1;
    public static final int TYPE_BOY = 2;
    private Context context;
    /**
     * Picks which half of the seat numbers this adapter covers, so a value other than TYPE_GIRL is
     * treated as the boy side.
     */
    private int TYPE = TYPE_GIRL;
    private ChooseLoveListener chooseLoveListener;
    /**
     * Keyed by one-based seat number as a string, "1" through "8", and holding the member on that
     * seat or no entry when it is empty.
     */
    private Map<String, MemberInfo> micMap = new HashMap<>();
    /**
     * Seat numbers muted by the host, compared against the same one-based string keys as micMap.
     */
    private List<String> jingyinHost = new ArrayList<>();
    /**
     * Uids of members who muted themselves; unlike jingyinHost, this list is matched by uid rather
     * than by seat.
     */
    private List<String> jingyinUser = new ArrayList<>();
    /**
     * Zero-based combined seat index, 0 to 7, of the current choice, with -1 meaning none. Only
     * setLovePosition, setSHOW_TYPE and the empty-seat branch of getView change it.
     */
    private int lovePosition = -1;// 选择的心动位置
    /**
     * Per uid, a value of 0 or a missing entry means the member has not chosen yet, and any other
     * value means they have.
     */
    private Map<String, Integer> selectMap = new HashMap<>();
    /**
     * Per uid, a missing entry or "0" means not yet announced; any other string is shown as the
     * name text itself.
     */
    private Map<String, String> publicMap = new HashMap<>();
    private Map<String, UserScoreBean> valueMap = new HashMap<>();
    /**
     * Selects the cell layout. -1 hides the value text, 5 swaps the value icon, 2 shows the choose
     * button, 1 and 2 show choosing status, 3 and 4 show chosen or announced status, and only 4
     * shows the announce button.
     */
    private int SHOW_TYPE = 0;

    /**
     * @param type 1:女神位，2：男神位
     */
    public MarrySeatAdapter(Context context, int type) {
        this.context = context;
        this.TYPE = type;
    }

    @Override
    public int getCount() {
        // Fixed count, so cells exist even for empty seats, which are drawn with placeholder text.
        return 4;// 每侧麦位数
    }

    @Override
    public MemberInfo getItem(int position) {
        // Takes a zero-based combined seat index, not this side's list position. The click
        // handlers pass realPosition, so on the boy side position 1 gives realPosition 5 and looks
        // up key "6".
        return micMap.get(String.valueOf(position + 1));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 男神位的麦位序号在女神位之后
        final int realPosition = TYPE != TYPE_GIRL ? position + 4 : position;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chatroom_marry_seat, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivSeat = (ImageView) convertView.findViewById(R.id.iv_seat);
            viewHolder.ivPublicLove = (ImageView) convertView.findViewById(R.id.iv_public_love);
            viewHolder.ivJingyin = (ImageView) convertView.findViewById(R.id.iv_jingyin);
            viewHolder.rippleView = (RippleView) convertView.findViewById(R.id.ripple_view);
            viewHolder.ivChooseLove = (GifImageView) convertView.findViewById(R.id.iv_choose_love);
            viewHolder.ivSiwang = (GifImageView) convertView.findViewById(R.id.iv_siwang);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every visual property below is set again on each bind, because recycled cells would
        // otherwise keep the badges and texts of the seat they showed before.
        viewHolder.ivChooseLove.setTag(false);
        // This default background is applied first so that the "已选择" and "未选择" backgrounds set
        // later for modes 1 to 4 do not stay on a recycled cell.
        if (TYPE == TYPE_GIRL) {
            viewHolder.tvName.setBackgroundResource(R.mipmap.home_img_girl);
        } else {
            viewHolder.tvName.setBackgroundResource(R.mipmap.home_img_boy);
        }

        if (SHOW_TYPE == -1) {
            viewHolder.tvValue.setVisibility(View.GONE);
        } else {
            viewHolder.tvValue.setVisibility(View.VISIBLE);
        }

        if (SHOW_TYPE == 5) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.home_ico_rq);
            viewHolder.tvValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.home_ico_ml);
            viewHolder.tvValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        viewHolder.ivChooseLove.setOnClickListener(new View.OnClickListener() {// 选择心动位置
            @Override
            public void onClick(View v) {// 选中后变为已选中 取消后变为未选中
                // Tapping the seat that is already chosen reports a cancel, and tapping any other
                // seat reports a new choice. The highlight itself waits for setLovePosition.
                if (lovePosition == realPosition) {
                    if (chooseLoveListener != null) {
                        chooseLoveListener.onLoveCancel(getItem(realPosition));
                    }
                } else {
                    if (chooseLoveListener != null) {
                        chooseLoveListener.onLoveChoose(realPosition, getItem(realPosition));
                    }
                }
            }
        });
        viewHolder.ivPublicLove.setOnClickListener(new View.OnClickListener() {// 公布对象
            @Override
            public void onClick(View v) {
                if (chooseLoveListener != null) {
                    chooseLoveListener.onPublic(getItem(realPosition));
                }
            }
        });
        MemberInfo mInfo = micMap.get(String.valueOf(realPosition + 1));
        if (mInfo != null) {
            DFImage.getInstance().displayCircleImg(viewHolder.ivSeat, mInfo.avatar);
            viewHolder.tvName.setText((realPosition + 1) + " " + mInfo.nickname);

            // The self-mute icon is set here, but the host-mute check after the if/else can
            // replace its image, so a host mute takes visual priority.
            if (jingyinUser.contains(mInfo.uid)) {
                viewHolder.ivJingyin.setVisibility(View.VISIBLE);
                viewHolder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
            } else {
                viewHolder.ivJingyin.setVisibility(View.GONE);
            }

            // A member with no score entry shows "0" and no status badge.
            if (valueMap.get(mInfo.uid) == null) {
                viewHolder.tvValue.setText("0");
                viewHolder.ivSiwang.setVisibility(View.GONE);
            } else {
                int a = 10000;
                // Scores strictly beyond plus or minus 10000 are shortened. For example, 15000
                // becomes 15.0 and is shown as "15.0k", and -25000 becomes "-25.0k". A score of
                // exactly 10000 is shown as "10000".
                if (valueMap.get(mInfo.uid).score > a | valueMap.get(mInfo.uid).score < -a) {
                    float b = (float) valueMap.get(mInfo.uid).score / 1000;//除以1000
                    DecimalFormat df = new DecimalFormat("#.0");
                    String tempS = df.format(b);
                    viewHolder.tvValue.setText(String.valueOf(tempS + "k"));
                } else {
                    viewHolder.tvValue.setText(String.valueOf(valueMap.get(mInfo.uid).score));
                }
                UserScoreBean tempBean = valueMap.get(mInfo.uid);
                // before and after must be non-null strings here. after "1" always gives the
                // tombstone. before "1" with after "0" and a positive score plays the revive
                // animation. before "0" with after "0" and a negative score plays the near-death
                // animation, and any other combination hides the badge.
                if (tempBean.after.equals("1")) {//死亡
                    viewHolder.ivSiwang.setVisibility(View.VISIBLE);
                    viewHolder.ivSiwang.setImageResource(R.mipmap.mubei);
                } else if (tempBean.before.equals("1") && tempBean.after.equals("0") && tempBean.score > 0) {//复活
                    viewHolder.ivSiwang.setVisibility(View.VISIBLE);
                    viewHolder.ivSiwang.setImageResource(R.drawable.fuhuo_frame_anim);
                    // The frame animation drawable has to be started explicitly, or it stays on
                    // its first frame.
                    final AnimationDrawable anim = (AnimationDrawable) viewHolder.ivSiwang.getDrawable();
                    anim.start();
                } else
                if (tempBean.before.equals("0") && tempBean.after.equals("0") && tempBean.score < 0) {//濒死
                    viewHolder.ivSiwang.setVisibility(View.VISIBLE);
                    viewHolder.ivSiwang.setImageResource(R.drawable.binsi_frame_anim);
                    final AnimationDrawable anim = (AnimationDrawable) viewHolder.ivSiwang.getDrawable();
                    anim.start();
                } else {
                    viewHolder.ivSiwang.setVisibility(View.GONE);
                }
            }

            if (SHOW_TYPE == 2) {
                // The logged-in user cannot pick their own seat, and getUid must return non-null
                // for this comparison.
                if (LoginUtils.getUid().equals(mInfo.uid)) {
                    viewHolder.ivChooseLove.setVisibility(View.GONE);
                } else {
                    viewHolder.ivChooseLove.setVisibility(View.VISIBLE);
                }
                if (lovePosition == realPosition) {
                    viewHolder.ivChooseLove.setImageResource(R.mipmap.xindong_xuanze);
                } else {
                    viewHolder.ivChooseLove.setImageResource(R.mipmap.xindong_weixuan);
                }
            } else {
                viewHolder.ivChooseLove.setVisibility(View.GONE);
            }

            // In modes 1 and 2 the name text is replaced by a status with the seat number in
            // front, such as "3 选择中". The nickname set earlier is then not shown.
            if ((SHOW_TYPE == 1 | SHOW_TYPE == 2)) {
                if (selectMap.get(mInfo.uid) == null) {
                    viewHolder.tvName.setText((realPosition + 1) + " " + "选择中");
                } else if (selectMap.get(mInfo.uid) == 0) {
                    viewHolder.tvName.setText((realPosition + 1) + " " + "选择中");
                } else {
                    viewHolder.tvName.setText((realPosition + 1) + " " + "已选择");
                    viewHolder.tvName.setBackgroundResource(R.mipmap.yixuan_img);
                }
            }

            // In modes 3 and 4, a chosen but unannounced member shows "待公布" without a seat number
            // prefix, and an announced member's name text becomes the publicMap value.
            if ((SHOW_TYPE == 3 | SHOW_TYPE == 4)) {
                if (selectMap.get(mInfo.uid) == null) {
                    viewHolder.tvName.setText((realPosition + 1) + " " + "未选择");
                    viewHolder.tvName.setBackgroundResource(R.mipmap.weixuan_img);
                    viewHolder.ivPublicLove.setVisibility(View.GONE);
                } else if (selectMap.get(mInfo.uid) == 0) {
                    viewHolder.tvName.setText((realPosition + 1) + " " + "未选择");
                    viewHolder.tvName.setBackgroundResource(R.mipmap.weixuan_img);
                    viewHolder.ivPublicLove.setVisibility(View.GONE);
                } else {
                    if (publicMap.get(mInfo.uid) == null) {
                        viewHolder.tvName.setText("待公布");
                        if (SHOW_TYPE == 4) {
                            viewHolder.ivPublicLove.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.ivPublicLove.setVisibility(View.GONE);
                        }
                    } else if (publicMap.get(mInfo.uid).equals("0")) {
                        viewHolder.tvName.setText("待公布");
                        if (SHOW_TYPE == 4) {
                            viewHolder.ivPublicLove.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.ivPublicLove.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.ivPublicLove.setVisibility(View.GONE);
                        viewHolder.tvName.setText(publicMap.get(mInfo.uid));
                    }
                }
            } else {
                viewHolder.ivPublicLove.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivSiwang.setVisibility(View.GONE);
            viewHolder.ivChooseLove.setVisibility(View.GONE);
            viewHolder.ivPublicLove.setVisibility(View.GONE);

            // When the chosen seat is found empty during drawing, the choice is dropped without
            // calling the listener and without a further redraw.
            if (lovePosition == realPosition) {
                lovePosition = -1;
            }
            // 用户头像
            viewHolder.ivSeat.setImageResource(R.mipmap.index_pt);
            if (TYPE == TYPE_GIRL) {
                viewHolder.tvName.setText("女神位");
            } else {
                viewHolder.tvName.setText("男神位");
            }
            viewHolder.ivJingyin.setVisibility(View.GONE);
            viewHolder.tvValue.setText("0");
        }

        // This check runs for occupied and empty seats alike, so a host mute also marks an empty
        // seat.
        if (jingyinHost.contains(String.valueOf(realPosition + 1))) {// 被主持禁麦的位置
            //麦位闭麦
            viewHolder.ivJingyin.setVisibility(View.VISIBLE);
            viewHolder.ivJingyin.setImageResource(R.mipmap.zhuchi_jingyin);
        }
        return convertView;
    }

    /**
     * Each setter stores the passed collection as given, without copying, and redraws. Passing
     * null would fail in getView, which calls get or contains on each one.
     */
    public void setJingyinByHost(List<String> secondList) {
        jingyinHost = secondList;
        notifyDataSetChanged();
    }

    public void setJingyinByUser(List<String> jingYinUser) {
        jingyinUser = jingYinUser;
        notifyDataSetChanged();
    }

    public void notifyPwMic(Map<String, MemberInfo> data) {//通知麦上有人
        micMap = data;
        notifyDataSetChanged();
    }

    public void setSelectMap(Map<String, Integer> selectMap) {
        this.selectMap = selectMap;
        notifyDataSetChanged();
    }

    public void setPublicMap(Map<String, String> publicMap) {
        this.publicMap = publicMap;
        notifyDataSetChanged();
    }

    /**
     * Changing the mode always clears the current choice.
     */
    public void setSHOW_TYPE(int SHOW_TYPE) {
        this.SHOW_TYPE = SHOW_TYPE;
        lovePosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Expects the same combined zero-based index that onLoveChoose reports.
     */
    public void setLovePosition(int position) {
        lovePosition = position;
        notifyDataSetChanged();
    }

    public void setValue(Map<String, UserScoreBean> valueMap) {
        this.valueMap = valueMap;
        notifyDataSetChanged();
    }

    public void setChooseLoveListener(ChooseLoveListener chooseLoveListener) {
        this.chooseLoveListener = chooseLoveListener;
    }

    private class ViewHolder {
        public ImageView ivSeat;
        public TextView tvName;
        public TextView tvValue;
        public GifImageView ivChooseLove;// 心动选择
        public GifImageView ivSiwang;// 死亡/复活状态
        public ImageView ivPublicLove; // 公布对象
        public ImageView ivJingyin;
        public RippleView rippleView;//音波
    }

    /**
     * Callbacks receive the MemberInfo from getItem, which is null if the seat is empty at tap
     * time.
     */
    public interface ChooseLoveListener {
        void onLoveChoose(final int position, MemberInfo info);

        void onLoveCancel(MemberInfo info);

        void onPublic(MemberInfo info);
    }

    /**
     * 根据 uid 返回麦位
     */
    private String findSeat(Map<String, MemberInfo> data, String uid) {
        String poisition = null;
        for (String a : data.keySet()) {
            if (data.get(a) == null) {
                continue;
            }
            if (data.get(a).uid.equals(uid)) {
                poisition = a;
            }
        }
        return poisition;
    }
}
