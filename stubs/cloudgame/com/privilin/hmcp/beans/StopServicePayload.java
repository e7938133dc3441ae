// Stand-in for the cloud-game SDK (com.privilin.hmcp): the payload of the "service paused" operation.
package com.privilin.hmcp.beans;

public class StopServicePayload {
    public Data data;

    public static class Data {
        public String endTimeText;
    }
}
