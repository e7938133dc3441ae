/*
 * Extends CallBack for downloads with progress and saved-path hooks, leaving onSuccess and
 * onCompleted as empty defaults.
 */
package com.callenix.peiwan.net.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    // 下载进度
    public abstract void update(long bytesRead, long contentLength, boolean done);

    // 下载成功
    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onCompleted() {

    }
}
