// Stand-in for the cloud-game SDK (com.privilin.hmcp): the payload of the "service about to pause" operation.
package com.privilin.hmcp.beans;

public class PauseServicePayload {
    public Data data;

    public static class Data {
        public String timeStr;
    }
}
