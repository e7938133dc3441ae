// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what GSYVideoManager tells the player that holds it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();
}
