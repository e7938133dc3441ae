/*
 * Sets up and holds the process-wide state for the app: the Application, a single IApp instance,
 * an Agora worker thread, the chat room engine and an IExternalCall implementation. init must run
 * first, because getContext, initWorkerThread and most of its other steps read the static
 * application field, which stays null until then. init works in a fixed order: it starts the
 * worker thread, creates the file directory, opens the LitePal database before DBManage uses it,
 * and configures logging, HTTP, toasts and dialogs. It then registers activity tracking and builds
 * the ChatRoomEngine last, so the engine receives an IApp whose setup has already run.
 */
package com.callenix.peiwan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.callenix.peiwan.db.DBManage;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.socket.AgoraWorkerThread;
import com.callenix.peiwan.util.LoginUtils;
import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

public class IApp {
    private static Application application;
    /**
     * The singleton instance. getInstance creates it lazily without locking, and init overwrites
     * it with whichever instance init is called on.
     */
    private static IApp app;


    /**
     * Read only once, by initLog during init, so it must be set before init to affect the log
     * switches.
     */
    public static boolean isDebug;

    private String walleChannel;

    /**
     * Stays null until the last step of init.
     */
    public ChatRoomEngine roomEngine;

    public static IApp getInstance() {
        if (app == null)
            app = new IApp();
        return app;
    }

    /**
     * Static, although it is written through the instance method setExternalCall; getExternalCall
     * returns null until that setter has run.
     */
    private static IExternalCall externalCall;

    private AgoraWorkerThread mWorkerThread;

    /**
     * Synchronized and guarded by the null check, so repeated calls create and start the thread
     * only once. waitForReady is called before returning, so the caller continues only after that
     * call completes.
     */
    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new AgoraWorkerThread(application.getApplicationContext());
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
    }

    /**
     * Returns null if initWorkerThread has not run yet.
     */
    public synchronized AgoraWorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The parameter is stored in the static field before any other step, because initWorkerThread
     * and the later helpers read that field rather than the parameter.
     */
    public void init(Application application) {
        this.application = application;
        this.app = this;

        initWorkerThread();
        com.callenix.baselibrary.util.Utils.init(application);

        // Derived from SD_PATH. mkdir creates only the last path segment and its result is
        // ignored, so the directory exists afterwards only if SD_PATH already exists.
        Constants.FILE_DIR = Constants.SD_PATH + "/daofengdj";

        if (!new File(Constants.FILE_DIR).exists()) {
            new File(Constants.FILE_DIR).mkdir();
        }

        LoginUtils.init(application.getApplicationContext());
        LitePal.initialize(application.getApplicationContext());
        // Opens or creates the database straight after LitePal is initialized, so the DBManage
        // call on the next line has a database to work on.
        Connector.getDatabase();
        DBManage.changeSendFail();
        initLog();

        initHttp();
        // 轻量 Toast
        SmartToast.plainToast(application);

        StyledDialog.init(application);

        // Keeps ActivityStackManager in step with the activities: each one is added when created
        // and removed when destroyed. The other callbacks do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });

        roomEngine = new ChatRoomEngine(this);
    }

    /**
     * Installs one global OkHttp client. Cookies go to a persistent store tied to the application
     * context, and connect and read timeouts are 10 seconds each; the write timeout keeps OkHttp's
     * default.
     */
    private void initHttp() {
        CookieJarImpl cookieJar =
                new CookieJarImpl(new PersistentCookieStore(application.getApplicationContext()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Configures two separate logger libraries with identical settings. Both the master switch and
     * console output follow isDebug, and file logging is switched off, so the empty directory and
     * prefix values have no effect.
     */
    private void initLog() {
        LogUtils.getConfig()
                .setLogSwitch(isDebug)// 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(isDebug)// 设置是否输出到控制台开关
                .setGlobalTag("示例应用")// 设置 log 全局标签
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关
                .setDir("")
                .setFilePrefix("")
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，Verbose
                .setFileFilter(LogUtils.V)// log 文件过滤器，Verbose
                .setStackDeep(1);// log 栈深度

        //utils
        com.callenix.baselibrary.util.LogUtils.getConfig()
                .setLogSwitch(isDebug)// 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(isDebug)// 设置是否输出到控制台开关
                .setGlobalTag("示例应用")// 设置 log 全局标签
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关
                .setDir("")
                .setFilePrefix("")
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器，Verbose
                .setFileFilter(LogUtils.V)// log 文件过滤器，Verbose
                .setStackDeep(1);// log 栈深度
    }

    public void setWalleChannel(String src) {
        walleChannel = src;
    }

    public String walleChannel() {
        return walleChannel;
    }

    public static IExternalCall getExternalCall() {
        return externalCall;
    }

    public void setExternalCall(IExternalCall externalCall) {
        IApp.externalCall = externalCall;
    }
}
