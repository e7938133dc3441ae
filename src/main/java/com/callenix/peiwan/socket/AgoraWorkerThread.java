/*
 * Runs an Agora RtcEngine on a dedicated looper thread and routes join, leave and quit requests
 * onto that thread. run prepares the looper, creates the handler, builds and configures the
 * engine, sets mReady and then loops; other threads call waitForReady before they use the handler
 * or the engine. Each public action first checks whether it is already running on this thread. If
 * not, it posts a message to WorkerThreadHandler, which calls the same method again from the
 * looper, so the engine call happens on the worker thread.
 */
package com.callenix.peiwan.socket;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.callenix.peiwan.util.LogUtil;

import io.agora.rtc.RtcEngine;

import java.io.File;

/**
 * 音频聊天线程所用类
 */
public class AgoraWorkerThread extends Thread {

    private static String TAG = "AgoraWorkerThread";

    private static final int ACTION_WORKER_THREAD_QUIT = 0X1010; // quit this thread
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;

    private final Context mContext;
    private final MyEngineEventHandler mEngineEventHandler;
    private RtcEngine mRtcEngine;

    private WorkerThreadHandler mWorkerHandler;
    /**
     * Set once run has built the engine and cleared by exit; waitForReady polls it.
     */
    private boolean mReady;

    public AgoraWorkerThread(Context context) {
        mContext = context;
        mEngineEventHandler = new MyEngineEventHandler();
    }


    /**
     * Reads the Settings.Secure ANDROID_ID for the given context; it does not use any state of
     * this thread.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void run() {
        LogUtil.i(TAG, "start to run");
        // The looper must be prepared before the handler is built, because a Handler created
        // without an explicit looper binds to the current thread's looper.
        Looper.prepare();

        mWorkerHandler = new WorkerThreadHandler(this);

        ensureRtcEngineReadyLock();

        // Readiness is flagged only after the engine exists, so once waitForReady returns, both
        // mWorkerHandler and mRtcEngine are set; loop then blocks until exit quits it.
        mReady = true;

        Looper.loop();
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * Sleeps in 20 ms steps until run has finished its setup; an interrupt is printed and the wait
     * goes on.
     */
    public final void waitForReady() {
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LogUtil.i(TAG, "wait for " + AgoraWorkerThread.class.getSimpleName());
        }
    }

    /**
     * Called from another thread, it only posts a quit message. On the worker thread it clears
     * mReady, stops the looper and detaches the handler, so any message handled afterwards is
     * ignored with a log.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            LogUtil.i(TAG, "exit() - exit app thread asynchronously");
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }

        mReady = false;

        LogUtil.i(TAG, "exit() > start");

        Looper.myLooper().quit();

        mWorkerHandler.release();

        LogUtil.i(TAG, "exit() > end");
    }

    public final void joinChannel(String token, String channel, String info, int uid) {
        if (Thread.currentThread() != this) {
            LogUtil.e(TAG, "joinChannel() - worker thread asynchronously " + channel);
            // The arguments are boxed into an Object[] and unpacked in handleMessage; token and info
            // may be null.
            Message envelop = new Message();
            envelop.what = ACTION_WORKER_JOIN_CHANNEL;
            envelop.obj = new Object[]{token, channel, info, uid};
            mWorkerHandler.sendMessage(envelop);
            return;
        }

        // On this thread RtcEngine.create is called again and all settings are reapplied before
        // each join.
        ensureRtcEngineReadyLock();

        mRtcEngine.joinChannel(token, channel, info, uid);
        LogUtil.i(TAG, "joinChannel " + channel);

    }

    public final void leaveChannel() {
        if (Thread.currentThread() != this) {
            LogUtil.i(TAG, "leaveChannel() - worker thread asynchronously ");
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_LEAVE_CHANNEL);
            return;
        }
        // Leaving is skipped when no engine has been created yet.
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        LogUtil.i(TAG, "leaveChannel ");
    }


    /**
     * Creates the engine with the shared event handler's callbacks, applies fixed channel, role,
     * audio and volume-indication settings, and writes the SDK log under the package's folder on
     * external storage. A creation failure is rethrown as a RuntimeException that carries the
     * stack trace.
     */
    private void ensureRtcEngineReadyLock() {
        try {
            mRtcEngine = RtcEngine.create(mContext, "YOUR_AGORA_APP_ID", mEngineEventHandler.mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n"
                    + Log.getStackTraceString(e));
        }

        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setClientRole(2);
        mRtcEngine.setAudioProfile(0, 0);
        mRtcEngine.enableAudioVolumeIndication(500, 3, false);
        mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()+ File.separator+mContext.getPackageName()+"/log/agora-rtc.log");
    }


    /**
     * Static, so it reaches the worker only through mWorkerThread, which release sets to null.
     */
    private static final class WorkerThreadHandler extends Handler {

        private AgoraWorkerThread mWorkerThread;

        WorkerThreadHandler(AgoraWorkerThread thread) {
            this.mWorkerThread = thread;
        }

        public void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWorkerThread == null) {
                LogUtil.e(TAG, "handler is already released! " + msg.what);
                return;
            }

            switch (msg.what) {
                case ACTION_WORKER_THREAD_QUIT:
                    mWorkerThread.exit();
                    break;
                case ACTION_WORKER_JOIN_CHANNEL:
                    // Unpacks the array built in joinChannel in the same order; the uid was
                    // autoboxed to Integer.
                    Object[] data = (Object[]) msg.obj;
                    mWorkerThread.joinChannel((String) data[0], (String) data[1], (String) data[2], (Integer) data[3]);
                    break;
                case ACTION_WORKER_LEAVE_CHANNEL:
                    mWorkerThread.leaveChannel();
                    break;
            }
        }
    }
}
