// Stand-in for the cloud-game SDK (com.privilin.hmcp): one stream resolution level (bit rates in bit/s, as text).
package com.privilin.hmcp.beans;

public class ResolutionInfo {
    public String id;
    public String resolution;
    public String bitRate;
    public String peakBitRate;
    public String defaultChoice;
}
