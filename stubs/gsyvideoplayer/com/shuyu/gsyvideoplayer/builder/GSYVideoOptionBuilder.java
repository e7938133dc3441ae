// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects options and applies them to a player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private boolean isTouchWiget = true, cacheWithPlay, showFullAnimation = true;
    private int dismissControlTime = 2500;
    private String url, videoTitle = "", playTag = "";
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    /** Applies the options; with a url set, also sets the player up for it. */
    public void build(GSYVideoPlayer player) {
        // Only these settings reach the player here, while the library's builder also carries
        // options such as the cover, looping, speed and request headers into build.
        player.setIsTouchWiget(isTouchWiget);
        player.setDismissControlTime(dismissControlTime);
        player.setShowFullAnimation(showFullAnimation);
        player.setPlayTag(playTag);
        player.setVideoAllCallBack(videoAllCallBack);
        if (!TextUtils.isEmpty(url)) player.setUp(url, cacheWithPlay, videoTitle);
    }
}
