/*
 * Renders a fixed grid of eight play-room seats from a map of members keyed by seat number, and
 * draws mute icons, score badges and per-user countdowns on each seat. Callers push state through
 * setters, which replace or change the backing maps and then call notifyDataSetChanged. getView
 * reads every map again on each bind. Countdowns are held as whole seconds in a concurrent map,
 * and an RxJava one-second interval counts them down on the main thread. The interval is started
 * by the first countdown call and only stopped by onDestroy.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * 陪玩房座位
 */

public class PlaySeatAdapter extends BaseAdapter {

    /**
     * Keys are seat numbers "1" to "8", and list position i reads key i+1. A null value, which
     * cancelPwMic writes, renders the same as a missing key.
     */
    private Map<String, MemberInfo> micMap = new HashMap<>();
    /**
     * Holds seat numbers as strings, matched against i+1, whereas jingyinUser below holds member
     * uids.
     */
    private List<String> jingyinHost = new ArrayList<>();
    private List<String> jingyinUser = new ArrayList<>();
    private Context context;
    /**
     * Maps a uid to its score badge; a uid with no entry has its badge hidden.
     */
    private Map<String, Integer> valueMap = new HashMap<>();
    /**
     * Room type passed to notifyPwMic; 1 gives empty seats numbered mic labels and drops the
     * boss-seat placeholder.
     */
    private int type = 0;
    /**
     * Maps a uid to its remaining seconds. A concurrent map lets the timer callback put and remove
     * entries while it iterates the key set.
     */
    private ConcurrentMap<String, Integer> countMap = new ConcurrentHashMap<>();
    /**
     * Never reset to null once the timer starts, so the timer is created at most once per adapter
     * and is disposed only in onDestroy.
     */
    private Disposable timerDispos;

    public PlaySeatAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // Always eight seats whatever the map holds; positions 0 to 7 become seat keys 1 to 8.
        return 8;
    }

    @Override
    public MemberInfo getItem(int i) {
        return micMap.get(String.valueOf(i + 1));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chatroom_play_seat, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvName = view.findViewById(R.id.tv_name);
            mHolder.tvValue = view.findViewById(R.id.tv_value);
            mHolder.tvCountDown = view.findViewById(R.id.tv_second);
            mHolder.ivSeat = view.findViewById(R.id.iv_seat);
            mHolder.ivJingyin = view.findViewById(R.id.iv_jingyin);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        MemberInfo mInfo = micMap.get(String.valueOf(i + 1));
        if (mInfo != null) {
            // Position 7 is the eighth seat: it gets a yellow avatar colour when taken and the
            // boss-seat placeholder when empty, unless type is 1.
            if (i == 7) {
                mHolder.ivSeat.setAvatar(mInfo.avatar, Color.parseColor("#FFEB63"));
            } else {
                mHolder.ivSeat.setAvatar(mInfo.avatar);
            }
            mHolder.ivSeat.setFrame(mInfo.zuowei);
            mHolder.tvName.setText(getSeatPostion(i) + mInfo.nickname);
            if (jingyinUser.contains(mInfo.uid)) {
                mHolder.ivJingyin.setVisibility(View.VISIBLE);
                mHolder.ivJingyin.setImageResource(R.mipmap.zijii_jingyin);
            } else {
                mHolder.ivJingyin.setVisibility(View.GONE);
            }
            if (valueMap.get(mInfo.uid) == null) {
                mHolder.tvValue.setVisibility(View.GONE);
            } else {
                int score = valueMap.get(mInfo.uid);
                // Scores beyond plus or minus 10000 show in thousands with one decimal: 12345
                // becomes 12.345 and prints "12.3k". Exactly 10000 still prints "10000".
                if (score > 10000 || score < -10000) {
                    DecimalFormat formatter = new DecimalFormat("#.0");
                    double dScore = Double.valueOf(score);
                    String format = formatter.format(dScore / 1000);
                    mHolder.tvValue.setVisibility(View.VISIBLE);
                    mHolder.tvValue.setText(String.valueOf(format + "k"));
                } else {
                    mHolder.tvValue.setVisibility(View.VISIBLE);
                    mHolder.tvValue.setText(String.valueOf(score));
                }
            }
        } else {
            if (i == 7 && type != 1) {
                mHolder.ivSeat.setAvatar(R.mipmap.laoban);
                mHolder.tvName.setText("老板位");
            } else {
                mHolder.ivSeat.setAvatar(R.mipmap.index_pt);
                mHolder.tvName.setText("虚位以待");
            }
            // Clearing the frame keeps a recycled row from showing the previous occupant's frame.
            mHolder.ivSeat.setFrame("");
            // Type 1 overrides the label set just above, so position 2 shows "3号麦".
            if (type == 1) {
                mHolder.tvName.setText(i + 1 + "号麦");
            }
            mHolder.ivJingyin.setVisibility(View.GONE);
            mHolder.tvValue.setVisibility(View.GONE);
        }
        // Checked after the member branch, so a host mute replaces the self-mute icon. Because it
        // is keyed by seat number, it also shows on empty seats.
        if (jingyinHost.contains(String.valueOf(i + 1))) {
            mHolder.ivJingyin.setVisibility(View.VISIBLE);
            mHolder.ivJingyin.setImageResource(R.mipmap.zhuchi_jingyin);
        }
        if (mInfo != null) {
            // Only positive seconds are shown; at 0 the text is hidden, one tick before the timer
            // removes the entry.
            if (countMap.containsKey(mInfo.uid)) {
                int aLong = countMap.get(mInfo.uid);
                if (aLong > 0) {
                    mHolder.tvCountDown.setVisibility(View.VISIBLE);
                    mHolder.tvCountDown.setText(String.valueOf(aLong + "S"));
                } else {
                    mHolder.tvCountDown.setVisibility(View.GONE);
                }
            } else {
                mHolder.tvCountDown.setVisibility(View.GONE);
            }
        } else {
            mHolder.tvCountDown.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Time is in seconds and keyed by uid, and it replaces any running count for that uid. The
     * timer starts only if none was created yet.
     */
    public void addCountDown(String id, int time) {
        countMap.put(id, time);
        notifyDataSetChanged();
        if (timerDispos == null) {
            beginTimer();
        }
    }

    /**
     * Values are end times in epoch milliseconds, turned into whole seconds left: an end 5500 ms
     * ahead gives 5. Ended times are skipped and leave existing entries untouched.
     */
    public void setCountDown(ConcurrentMap<String, Long> timeMap) {
        for (String s : timeMap.keySet()) {
            long end = timeMap.get(s);
            if (end - System.currentTimeMillis() > 0) {
                int result = (int) (end - System.currentTimeMillis()) / 1000;
                countMap.put(s, result);
            }
        }
        notifyDataSetChanged();
        if (timerDispos == null) {
            beginTimer();
        }
    }


    /**
     * Keeps the caller's list itself, so the caller's later changes show on the next redraw.
     */
    public void setJingyinByHost(List<String> jingyinHost) {
        this.jingyinHost = jingyinHost;
        notifyDataSetChanged();
    }

    public void setJingyinByUser(List<String> jingyinUser) {
        this.jingyinUser = jingyinUser;
        notifyDataSetChanged();
    }

    public void setValue(Map<String, Integer> map) {
        this.valueMap = map;
        notifyDataSetChanged();
    }

    /**
     * Positions 0 to 7 map to circled numerals; any other position falls to the default, seat one.
     */
    private String getSeatPostion(int position) {
        switch (position) {
            case 0:
            default:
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
    }

    /**
     * Because timerDispos is not cleared, later countdown calls after this will not start a new
     * timer.
     */
    public void onDestroy() {
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
    }

    /**
     * Cached in each row's tag so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        AvatarFrameView ivSeat;
        TextView tvName;
        TextView tvValue;
        TextView tvCountDown;
        ImageView ivJingyin;
    }

    private void beginTimer() {
        // Ticks every second from the io scheduler and is delivered on the main thread, so counts
        // change and refreshes happen on the UI thread. A count of 3 shows 3S, 2S and 1S, is
        // hidden at 0, and is removed on the next tick. No refresh is made once the map is empty.
        timerDispos = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        for (String s : countMap.keySet()) {
                            int time = countMap.get(s);
                            if (time > 0) {
                                countMap.put(s, time - 1);
                            } else {
                                countMap.remove(s);
                            }
                        }
                        if (countMap.size() > 0) {
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 添加陪玩麦
     *
     * @param list
     * @param room_type
     */
    public void notifyPwMic(Map<String, MemberInfo> list, int room_type) {
        // Adopts the caller's map, so later setPwMic and cancelPwMic calls write into that same
        // map.
        this.micMap = list;
        type = room_type;
        notifyDataSetChanged();
    }

    public void setPwMic(MemberInfo bean, int index) {
        // Index is the 1-based seat number used as the micMap key.
        micMap.put("" + index, bean);
        notifyDataSetChanged();
    }

    public void cancelPwMic(int index) {
        micMap.put("" + index, null);
        notifyDataSetChanged();
    }
}
