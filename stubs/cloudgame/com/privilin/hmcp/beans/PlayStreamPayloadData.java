// Stand-in for the cloud-game SDK (com.privilin.hmcp): the stream addresses and game-time fields of a PlayStreamPayload.
package com.privilin.hmcp.beans;

public class PlayStreamPayloadData {
    public String videoUrl;
    public String audioUrl;
    public String inputUrl;
    public String screenUrl;
    public String encryption;
    public ResolutionInfo resolutionInfo;
    public boolean finishByServer;
    public String finishTip;
    public int ahead;
    public int countDown;
    public String formatter;
    public String tip;
    public long playingTime;
    public String host;
    public int pingTimes;
    public int pingSize;
    public int traceTimes;
}
