// Stand-in for the cloud-game SDK (com.privilin.hmcp): the video latency report: frame delay, clock difference to the server, fps and bit rate.
package com.privilin.hmcp.beans;

public class VideoDelayInfo {
    public final FrameDelayInfo frameDelayInfo;
    public final long clockDiffTime;
    public final int clockDiffUse;
    public long videoFps;
    public long bitRate;

    public VideoDelayInfo(FrameDelayInfo frameDelayInfo, long clockDiffTime, int clockDiffUse) {
        this.frameDelayInfo = frameDelayInfo;
        this.clockDiffTime = clockDiffTime;
        this.clockDiffUse = clockDiffUse;
    }

    public void setVideoFps(long videoFps) {
        this.videoFps = videoFps;
    }

    public void setBitRate(long bitRate) {
        this.bitRate = bitRate;
    }

    @Override
    public String toString() {
        return "VideoDelayInfo{" + frameDelayInfo + ", clockDiffTime=" + clockDiffTime + ", clockDiffUse=" + clockDiffUse
                + ", videoFps=" + videoFps + ", bitRate=" + bitRate + "}";
    }
}
