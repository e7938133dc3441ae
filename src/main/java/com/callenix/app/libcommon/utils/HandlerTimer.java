/*
 * Repeats a task on a main-looper Handler. startRepeat posts this Runnable after a first delay,
 * and each run executes the task, counts it and reposts itself after the fixed interval. The chain
 * ends when stopRepeat removes the pending post or when checkRepeat finds the maximum count
 * reached. Both constructors and both control methods insist on the main looper, so mRunning,
 * mCount and the posted runs all stay on one thread.
 */
package com.callenix.app.libcommon.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 计时器工具类，基于Handler的postDelay接口实现。
 * 使用限制：只能在UI主线程中使用。
 */
public class HandlerTimer implements Runnable {

    private static final String TAG = "HandlerTimer";
    private static final int MSG_RUN_REPEAT_TASK = 0x1001;

    private final Handler mHandler;
    private final long mRepeatInterval;
    private final int mMaxRepeatCount;
    private Runnable mTask;
    private boolean mRunning = false;
    private int mCount = 0;

    /**
     * 创建一个无限次循环的计时器。
     * 该计时器将一直运行，不会自动停止，除非用户手动调用{@link #stopRepeat()}
     * @param handler 执行任务和延迟等待的Handler，只能使用UI-Thread的Handler。
     * @param interval 循环间隔(毫秒)
     */
    public HandlerTimer(Handler handler, Long interval) {
        if (handler.getLooper() != Looper.getMainLooper())
            throw new IllegalArgumentException("Only use main looper handler!");
        mHandler = handler;
        mRepeatInterval = interval;
        // -1 marks an unbounded timer, which checkRepeat always accepts.
        mMaxRepeatCount = -1;
    }

    /**
     * 创建一个给定循环次数的计时器
     * 一旦循环达到给定次数，计时器将自动停止。
     * @param handler
     * @param interval
     * @param repeatCount 最大循环次数
     */
    public HandlerTimer(Handler handler, Long interval, int repeatCount) {
        if (handler.getLooper() != Looper.getMainLooper())
            throw new IllegalArgumentException("Only use main looper handler!");
        mHandler = handler;
        mRepeatInterval = interval;
        if (repeatCount <= 0)
            throw new IllegalArgumentException("Max repeat count must > 0");
        mMaxRepeatCount = repeatCount;
    }

    /**
     * With a maximum of 3 the task runs at counts 0, 1 and 2 and then stops; mCount is never
     * reset, so a timer that reached its maximum does not run again.
     */
    public boolean checkRepeat() {
        if (mMaxRepeatCount < 0)
            return true;
        return mCount < mMaxRepeatCount;
    }

    @Override
    public void run() {
        if (mRunning && mTask != null && checkRepeat()) {
            mTask.run();
            mCount++;
            LOG.d(TAG, "run() task count" + mCount);
            // The next post is made after the task returns, so the gap between task starts is the
            // interval plus the task's own run time.
            mHandler.postDelayed(this, mRepeatInterval);
        }
    }

    /**
     * 启动循环计时器
     * @param task 到时间后执行的任务
     * @param firstDelay 第一次循环的延迟时间，可以与后续每次的延迟时间有所不同。
     * @return
     */
    public boolean startRepeat(Runnable task, long firstDelay) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalArgumentException("Only call this method in main thread!");
        // A running timer, including one that stopped by reaching its maximum, makes this return
        // false until stopRepeat is called.
        if (mRunning)
            return false;
        mTask = task;
        mHandler.postDelayed(this, firstDelay);
        mRunning = true;
        return true;
    }

    /**
     * 手动停止计时器。
     * 计时器计时到最大循环次数后也会自动停止。
     */
    public void stopRepeat() {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalArgumentException("Only call this method in main thread!");
        if (mRunning) {
            mHandler.removeCallbacks(this);
            mRunning = false;
        }
    }
}
