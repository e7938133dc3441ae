// Stand-in for the cloud-game SDK (com.privilin.hmcp): the decoder's frame delay at one moment.
package com.privilin.hmcp.beans;

public class FrameDelayInfo {
    public final int delayMillis;

    public FrameDelayInfo(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public String toString() {
        return "FrameDelayInfo{delayMillis=" + delayMillis + "}";
    }
}
