/*
 * Tracks a daily free-gift countdown as a lazily created singleton. joinRoom reads the first
 * config entry, restores the remaining time from shared preferences (reset to the full interval on
 * a new day) and starts a one-second CountDownTimer. Each tick saves the remaining time and
 * notifies the registered listeners, and finishing makes the gift available. useFreeGift counts
 * one use and restarts the countdown, while exitRoom stops the timer and drops all listeners. When
 * num reaches 5, the state moves to STATE_OVER.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.TimeUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.SharedPreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * Description:免费礼物管理
 * </p >
 */

public class FreeGiftHelper {
    /**
     * 保存剩余时间。不做退出房间保存
     */
    private static final String SP_SURPLUS_TIME = "sp_surplus_time";
    /**
     * 保存上一次计算时的日期
     */
    private static final String SP_DAY_OF_YEAR = "sp_day_of_year";

    public static final int STATE_OVER = 0;
    public static final int STATE_AVAILABLE = 1;
    public static final int STATE_WAIT = 2;

    /**
     * getInstance has no locking.
     */
    private static FreeGiftHelper instance;
    /**
     * exitRoom clears this list, so screens must add their listeners again after the next
     * joinRoom.
     */
    private List<Consumer<Long>> countDownListenerList = new ArrayList<>();

    /**
     * Both timeInterval and surplusTime are in milliseconds.
     */
    private long timeInterval;
    private long surplusTime;
    private FGCountDownTimer countDownTimer;
    /**
     * 可发放的数量
     */
    private int num;
    /**
     * 免费礼物状态，
     * 0 :全部时间都用完了，结束了，
     * 1:可使用，
     * 2:倒计时中，
     * 默认为2。
     */
    private int state = STATE_WAIT;

    private SharedPreferencesUtils sharedPreferences = SharedPreferencesUtils.getInstance(IApp.getInstance()
            .getContext());

    /**
     * 单例
     *
     * @return {@link FreeGiftHelper}
     */
    public static FreeGiftHelper getInstance() {
        if (instance == null) {
            instance = new FreeGiftHelper();
        }
        return instance;
    }

    private FreeGiftHelper() {
    }

    /**
     * 加入房间
     */
    public void joinRoom(RoomBean roomBean) {

        // With no config list, num is set to 5 and the state to over, so no countdown runs.
        if (roomBean.freeGiftConfigList == null) {
            num = 5;
            state = STATE_OVER;
            return;
        }

        // Only the first entry is used, and the list must not be empty.
        RoomBean.FreeGiftConfig freeGiftConfig = roomBean.freeGiftConfigList.get(0);
        num = freeGiftConfig.num;

        //倒计时时间
        timeInterval = freeGiftConfig.time_interval * 1000;

        // Converted from seconds, so a config of 300 gives 300000.
        long config_time_interval = timeInterval;
        //剩余时间先从本地获取
        surplusTime = sharedPreferences.get(SP_SURPLUS_TIME, config_time_interval);

        int dayOfYear = TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.DAY_OF_YEAR);

        // A missing stored day counts as a new day, so the day is saved on the first run; on a new
        // day the full interval is restored.
        if (dayOfYear != sharedPreferences.get(SP_DAY_OF_YEAR, -1)) {
            //换日期，重新计算剩余时间
            sharedPreferences.put(SP_DAY_OF_YEAR, dayOfYear);
            surplusTime = config_time_interval;
        } else {
            // For example, a stored 600000 with a config of 300000 is cut to 300000.
            if (surplusTime > config_time_interval) {
                //当前日期，剩余时间不超过间隔时间
                surplusTime = config_time_interval;
            }
        }

        // Reaching 5 ends the cycle even if time remains.
        if (num == 5) {
            state = STATE_OVER;
        } else if (surplusTime > 0) {
            state = STATE_WAIT;
            // The old timer is cancelled before it is replaced, so two timers never write the same
            // fields.
            if (countDownTimer != null && countDownTimer.running) {
                countDownTimer.cancelExtend();
            }
            countDownTimer = new FGCountDownTimer(surplusTime, 1000);

            countDownTimer.startExtend();
        } else {
            state = STATE_AVAILABLE;
        }
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        if (countDownTimer != null && countDownTimer.running) {
            countDownTimer.cancelExtend();
        }
        countDownListenerList.clear();
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public int getFreeGiftState() {
        return state;
    }

    /**
     * 当使用一次免费礼物后
     */
    public void useFreeGift(int time_interval) {
        // Each use raises num by one, and reaching 5 stops the cycle.
        num++;
        if (num == 5) {
            state = STATE_OVER;
        } else {
            state = STATE_WAIT;

            timeInterval = time_interval * 1000;
            surplusTime = timeInterval;
            // Saved right away, so a join before the first tick restores the full interval on the
            // same day.
            sharedPreferences.put(SP_SURPLUS_TIME, surplusTime);

            if (countDownTimer != null && countDownTimer.running) {
                countDownTimer.cancelExtend();
            }
            countDownTimer = new FGCountDownTimer(surplusTime, 1000);
            countDownTimer.startExtend();
        }
    }

    public void addCountDownListener(Consumer<Long> countDownListener) {
        countDownListenerList.add(countDownListener);
    }

    public void removeCountDownListener(Consumer<Long> countDownListener) {
        countDownListenerList.remove(countDownListener);
    }


    /**
     * An inner class, so each tick writes the helper's own surplusTime and state.
     */
    class FGCountDownTimer extends CountDownTimer {
        boolean running;

        FGCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        void startExtend() {
            start();
            running = true;
        }

        void cancelExtend() {
            cancel();
            running = false;
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            try {
                // A listener that throws skips the remaining listeners, and the time is not saved
                // for that tick.
                for (Consumer<Long> countDownListener : countDownListenerList) {
                    countDownListener.accept(millisUntilFinished);
                }

                // Saved on every tick, so rejoining on the same day resumes from here.
                surplusTime = millisUntilFinished;
                sharedPreferences.put(SP_SURPLUS_TIME, surplusTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            try {
                // The state is set before listeners are called, so getFreeGiftState already
                // reports available inside them.
                state = STATE_AVAILABLE;
                for (Consumer<Long> countDownListener : countDownListenerList) {
                    countDownListener.accept(0L);
                }
                surplusTime = 0;
                sharedPreferences.put(SP_SURPLUS_TIME, surplusTime);

                running = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
